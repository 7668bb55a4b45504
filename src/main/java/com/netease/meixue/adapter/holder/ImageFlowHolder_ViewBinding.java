/*
 * Binds an ImageFlowHolder's one image view by id, failing at construction if the layout lacks it
 * or it is not a BeautyImageView, and nulls it on the first unbind; a second unbind throws.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class ImageFlowHolder_ViewBinding<T extends ImageFlowHolder> implements Unbinder {
  protected T target;

  public ImageFlowHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImage = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'mImage'", BeautyImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImage = null;

    this.target = null;
  }
}
