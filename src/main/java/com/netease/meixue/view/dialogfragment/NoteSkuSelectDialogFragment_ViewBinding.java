/*
 * Fills NoteSkuSelectDialogFragment's view fields from a view and clears them on unbind. Only
 * fields are bound, with no listeners; the fragment sets up its own clicks after binding. Each
 * lookup is required and cast to the field's type, so a missing id or a wrong widget class fails
 * during binding rather than later.
 */
package com.netease.meixue.view.dialogfragment;

import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.flowlayout.TagFlowLayout;

public class NoteSkuSelectDialogFragment_ViewBinding<T extends NoteSkuSelectDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Must finish before the fragment uses its fields, since onCreateDialog reads them right after
   * binding.
   */
  public NoteSkuSelectDialogFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mDummybtnCancel =finder.findRequiredViewAsType(source, R.id.dummybtn_cancel, "field 'mDummybtnCancel'", TextView.class);
    target.mTvManualinput =finder.findRequiredViewAsType(source, R.id.tv_manualinput, "field 'mTvManualinput'", TextView.class);
    target.mTvSkuReviewed =finder.findRequiredViewAsType(source, R.id.tv_sku_reviewed, "field 'mTvSkuReviewed'", TextView.class);
    target.mFlReviewedSkus =finder.findRequiredViewAsType(source, R.id.fl_reviewed_skus, "field 'mFlReviewedSkus'", TagFlowLayout.class);
    target.mTvSkuNoreview =finder.findRequiredViewAsType(source, R.id.tv_sku_noreview, "field 'mTvSkuNoreview'", TextView.class);
    target.mFlNoreviewSkus =finder.findRequiredViewAsType(source, R.id.fl_noreview_skus, "field 'mFlNoreviewSkus'", TagFlowLayout.class);
    target.mTvTitle =finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mScrollView =finder.findRequiredViewAsType(source, R.id.scr_sku, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDummybtnCancel = null;
    target.mTvManualinput = null;
    target.mTvSkuReviewed = null;
    target.mFlReviewedSkus = null;
    target.mTvSkuNoreview = null;
    target.mFlNoreviewSkus = null;
    target.mTvTitle = null;
    target.mScrollView = null;

    this.target = null;
  }

}
