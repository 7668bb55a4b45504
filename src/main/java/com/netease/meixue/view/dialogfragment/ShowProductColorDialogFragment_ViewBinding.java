/*
 * Fills the fragment's tag flow layout and scroll view fields from source by id; each lookup fails
 * if the view is missing or of the wrong type. unbind nulls both fields and the target reference,
 * and it throws if called a second time.
 */
package com.netease.meixue.view.dialogfragment;

import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.flowlayout.TagFlowLayout;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ShowProductColorDialogFragment_ViewBinding<T extends com.netease.meixue.view.dialogfragment.ShowProductColorDialogFragment> implements Unbinder {
  protected T target;

  public ShowProductColorDialogFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mFlSkus = finder.findRequiredViewAsType(source, R.id.fl_skus, "field 'mFlSkus'", TagFlowLayout.class);
    target.mScrollView = finder.findRequiredViewAsType(source, R.id.scr_sku, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFlSkus = null;
    target.mScrollView = null;

    this.target = null;
  }
}
