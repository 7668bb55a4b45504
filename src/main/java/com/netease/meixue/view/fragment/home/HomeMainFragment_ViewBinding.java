/*
 * Finds HomeMainFragment's pager, tabs, app bar, badge and three toolbar views by id and assigns
 * them to its fields. Clicks on the menu, search and debug views go to drawerIconClick,
 * searchIconClick and debugIconClick. The clickable views are kept in fields so unbind can remove
 * their listeners before dropping every reference.
 */
package com.netease.meixue.view.fragment.home;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class HomeMainFragment_ViewBinding<T extends HomeMainFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listeners from these exact views.
   */
  private View menuView;
  private View searchView;
  private View debugView;

  public HomeMainFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mViewPager = finder.findRequiredViewAsType(source, R.id.home_main_viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.home_main_tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mAppBarLayout = finder.findRequiredViewAsType(source, R.id.home_main_appBar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mNoticeCountTextView = finder.findRequiredViewAsType(source, R.id.home_main_notice_count_text, "field 'mNoticeCountTextView'", TextView.class);

    // findRequiredView followed by castView lets one view serve as both a typed field and a click
    // target. The description names both, for the error raised when the id is missing.
    View view = finder.findRequiredView(source, R.id.home_main_toolbar_menu, "field 'mHomeMainToolbarMenu' and method 'drawerIconClick'");
    target.mHomeMainToolbarMenu = finder.castView(view, R.id.home_main_toolbar_menu, "field 'mHomeMainToolbarMenu'", FrameLayout.class);
    menuView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap does
    // not open the drawer or a screen twice.
    menuView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener uses the constructor's target parameter. unbind removes the listener before
        // this.target is cleared.
        target.drawerIconClick();
      }
    });

    view = finder.findRequiredView(source, R.id.home_main_toolbar_search, "field 'mHomeMainToolbarSearch' and method 'searchIconClick'");
    target.mHomeMainToolbarSearch = finder.castView(view, R.id.home_main_toolbar_search, "field 'mHomeMainToolbarSearch'", ImageView.class);
    searchView = view;
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchIconClick();
      }
    });

    view = finder.findRequiredView(source, R.id.home_main_toolbar_debug, "field 'mHomeMainToolbarDebug' and method 'debugIconClick'");
    target.mHomeMainToolbarDebug = finder.castView(view, R.id.home_main_toolbar_debug, "field 'mHomeMainToolbarDebug'", TextView.class);
    debugView = view;
    debugView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.debugIconClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After one unbind, target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mAppBarLayout = null;
    target.mNoticeCountTextView = null;
    target.mHomeMainToolbarMenu = null;
    target.mHomeMainToolbarSearch = null;
    target.mHomeMainToolbarDebug = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the click
    // handlers.
    menuView.setOnClickListener(null);
    menuView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    debugView.setOnClickListener(null);
    debugView = null;

    this.target = null;
  }
}
