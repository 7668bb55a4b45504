/*
 * Fills HomePersonalFragment's three view fields from the inflated layout and routes the toolbar
 * menu and search clicks to its methods. unbind undoes both.
 */
package com.netease.meixue.view.fragment.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class HomePersonalFragment_ViewBinding<T extends HomePersonalFragment> implements Unbinder {
  /**
   * Kept until unbind; null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View menuView;

  private View searchView;

  public HomePersonalFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is missing from the layout or the view has
    // the wrong type.
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.home_personal_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.home_personal_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mNoticeCountTextView = finder.findRequiredViewAsType(source, R.id.home_personal_notice_count_text, "field 'mNoticeCountTextView'", TextView.class);
    menuView = finder.findRequiredView(source, R.id.home_personal_toolbar_menu, "method 'drawerIconClick'");
    // The debouncing listener drops clicks that come in while an earlier click is still being
    // handled, so one tap runs drawerIconClick once.
    menuView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.drawerIconClick();
      }
    });
    searchView = finder.findRequiredView(source, R.id.home_personal_toolbar_search, "method 'searchIconClick'");
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.searchIconClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mNoticeCountTextView = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    menuView.setOnClickListener(null);
    menuView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    this.target = null;
  }
}
