/*
 * Looks up the fragment's three bound views in source when constructed and writes them into its
 * fields; unbind nulls those fields and the stored target.
 */
package com.netease.meixue.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.ClearableEditText;

public class FeedBackMissingFragment_ViewBinding<T extends FeedBackMissingFragment> implements Unbinder {
  protected T target;

  public FeedBackMissingFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field text when an id is absent or has another
    // type, so the layout must hold all three views.
    target.mEtProductName = finder.findRequiredViewAsType(source,
        R.id.et_feedback_missing_product_name, "field 'mEtProductName'", ClearableEditText.class);
    target.mEtDescription = finder.findRequiredViewAsType(source,
        R.id.et_feedback_missing_description, "field 'mEtDescription'", EditText.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source,
        R.id.rv_feedback_missing_pictures, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mEtProductName = null;
    target.mEtDescription = null;
    target.mRecyclerView = null;
    this.target = null;
  }
}
