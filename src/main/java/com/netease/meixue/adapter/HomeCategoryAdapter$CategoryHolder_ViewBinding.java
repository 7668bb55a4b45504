/*
 * Looks up the six views a CategoryHolder needs in source by id and stores them in its fields;
 * unbind nulls the fields again and can run only once.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class HomeCategoryAdapter$CategoryHolder_ViewBinding<T extends HomeCategoryAdapter.CategoryHolder> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required, so the layout must contain all six ids with matching view types or
   * binding fails; the holder skips this for its hidden placeholder.
   */
  public HomeCategoryAdapter$CategoryHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.name = finder.findRequiredViewAsType(source, R.id.category_name, "field 'name'", TextView.class);
    target.gridLayout = finder.findRequiredViewAsType(source, R.id.home_category_tag_group, "field 'gridLayout'", GridLayout.class);
    target.mLlMoreToggle = finder.findRequiredViewAsType(source, R.id.ll_more_toggle, "field 'mLlMoreToggle'", LinearLayout.class);
    target.mTvMoreToggle = finder.findRequiredViewAsType(source, R.id.tv_more_toggle, "field 'mTvMoreToggle'", TextView.class);
    target.mIvMoreToggle = finder.findRequiredViewAsType(source, R.id.iv_more_toggle, "field 'mIvMoreToggle'", ImageView.class);
    target.mGroupParent = finder.findRequiredViewAsType(source, R.id.home_category_tag_group_parent, "field 'mGroupParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second unbind throws here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.gridLayout = null;
    target.mLlMoreToggle = null;
    target.mTvMoreToggle = null;
    target.mIvMoreToggle = null;
    target.mGroupParent = null;

    this.target = null;
  }
}
