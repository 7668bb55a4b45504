package com.netease.meixue.view.dialogfragment;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.netease.meixue.R;

/**
 * Fills the dialog's three view fields from source and clears them again on unbind.
 */
public class RepoSkuSelectDialogFragment_ViewBinding<T extends RepoSkuSelectDialogFragment> implements Unbinder {
  protected T target;

  public RepoSkuSelectDialogFragment_ViewBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.mTvManualinput = finder.findRequiredViewAsType(source, R.id.tv_manualinput, "field 'mTvManualinput'", TextView.class);
    target.mDummybtnCancel = finder.findRequiredViewAsType(source, R.id.dummybtn_cancel, "field 'mDummybtnCancel'", TextView.class);
    target.mRvSku = finder.findRequiredViewAsType(source, R.id.rv_sku, "field 'mRvSku'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works only once: target is already null on a second call, so it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvManualinput = null;
    target.mDummybtnCancel = null;
    target.mRvSku = null;

    this.target = null;
  }
}
