/*
 * Wires HomeEntryFragment's view fields to views looked up by id in a given source, and sends
 * clicks on the tabs search icon to the fragment's clicks method. The constructor fills every
 * field at once, and each lookup is required. It also keeps the clicked view so that unbind can
 * detach its listener. unbind reverses the constructor: it nulls each field it set, removes the
 * listener and clears the target, after which a second call throws.
 */
package com.netease.meixue.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.HomeBannerView;
import com.netease.meixue.view.HomeEntriesView;
import com.netease.meixue.view.widget.scrolltablayout.ScrollTabLayout;
import com.netease.meixue.widget.TopSearchView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class HomeEntryFragment_ViewBinding<T extends HomeEntryFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.tabsSearchIcon because unbind still needs this view to remove its
   * listener after the target's fields are nulled.
   */
  private View tabsSearchIconView;

  public HomeEntryFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field when source lacks the id or
    // the view has another type, so the layout must contain every one of these ids.
    target.ptr = finder.findRequiredViewAsType(source, R.id.entry_ptr, "field 'ptr'", PtrFrameLayout.class);
    target.updateHintText = finder.findRequiredViewAsType(source, R.id.entry_update_hint_count_text, "field 'updateHintText'", TextView.class);
    target.appBarLayout = finder.findRequiredViewAsType(source, R.id.entry_appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.entry_viewPager, "field 'viewPager'", ViewPager.class);
    target.bannerView = finder.findRequiredViewAsType(source, R.id.entry_banner, "field 'bannerView'", HomeBannerView.class);
    target.entriesView = finder.findRequiredViewAsType(source, R.id.entry_entries, "field 'entriesView'", HomeEntriesView.class);
    target.tabsLayout = finder.findRequiredViewAsType(source, R.id.entry_tabs, "field 'tabsLayout'", ScrollTabLayout.class);
    target.outSearchContainer = finder.findRequiredViewAsType(source, R.id.entry_out_search_container, "field 'outSearchContainer'", LinearLayout.class);
    // outSearchSpace is bound as a plain View, so no type check is made for it.
    target.outSearchSpace = finder.findRequiredView(source, R.id.entry_out_search_space, "field 'outSearchSpace'");
    target.outSearch = finder.findRequiredViewAsType(source, R.id.entry_out_search, "field 'outSearch'", TopSearchView.class);
    target.innerSearch = finder.findRequiredViewAsType(source, R.id.entry_inner_search, "field 'innerSearch'", TopSearchView.class);
    target.topContent = finder.findRequiredViewAsType(source, R.id.entry_top_content, "field 'topContent'", ViewGroup.class);
    // One lookup serves both the field and the click listener, which is why the description names
    // both; castView then checks the type.
    view = finder.findRequiredView(source, R.id.entry_tabs_search_icon, "field 'tabsSearchIcon' and method 'clicks'");
    target.tabsSearchIcon = finder.castView(view, R.id.entry_tabs_search_icon, "field 'tabsSearchIcon'", ImageView.class);
    tabsSearchIconView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous click's
    // reset has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ptr = null;
    target.updateHintText = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.bannerView = null;
    target.entriesView = null;
    target.tabsLayout = null;
    target.outSearchContainer = null;
    target.outSearchSpace = null;
    target.outSearch = null;
    target.innerSearch = null;
    target.topContent = null;
    target.tabsSearchIcon = null;

    // Removing the listener drops the anonymous listener's reference to target, so the view no
    // longer keeps the fragment reachable.
    tabsSearchIconView.setOnClickListener(null);
    tabsSearchIconView = null;

    this.target = null;
  }
}
