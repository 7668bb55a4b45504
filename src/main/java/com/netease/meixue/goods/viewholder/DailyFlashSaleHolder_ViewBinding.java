/*
 * Finds the tab container, tab strip and pager of a DailyFlashSaleHolder by id and writes them
 * into its package-visible fields. unbind later nulls those fields and drops the held target, so
 * one binding can be cleared only once.
 */
package com.netease.meixue.goods.viewholder;

import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.WrapContentViewPager;
import com.netease.meixue.view.widget.scrolltablayout.ScrollTabLayout;

public class DailyFlashSaleHolder_ViewBinding<T extends DailyFlashSaleHolder> implements Unbinder {
  protected T target;

  public DailyFlashSaleHolder_ViewBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and type-checked, and the quoted field name is used in the error
    // raised when the id is missing or has the wrong view type.
    target.flTabLayout = finder.findRequiredViewAsType(source, R.id.fl_tab_layout, "field 'flTabLayout'", FrameLayout.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", ScrollTabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", WrapContentViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flTabLayout = null;
    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
