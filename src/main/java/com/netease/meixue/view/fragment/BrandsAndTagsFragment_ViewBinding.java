/*
 * Finds the tab layout and view pager by id and stores them in BrandsAndTagsFragment's fields.
 * unbind sets both back to null and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.netease.meixue.view.fragment;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.scrolltablayout.ScrollTabLayout;

public class BrandsAndTagsFragment_ViewBinding<T extends BrandsAndTagsFragment> implements
    Unbinder {
  protected T target;

  public BrandsAndTagsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTblAttentionTabs = finder.findRequiredViewAsType(source, R.id.tbl_attention_tabs, "field 'mTblAttentionTabs'", ScrollTabLayout.class);
    target.mVpAttentionPager = finder.findRequiredViewAsType(source, R.id.vp_attention_pager, "field 'mVpAttentionPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTblAttentionTabs = null;
    target.mVpAttentionPager = null;

    this.target = null;
  }
}
