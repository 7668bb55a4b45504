/*
 * Connects the five annotated views of a PhotoChooseImageHolder to views under source in the
 * constructor, and unbind sets them and target to null. Every lookup is required, so a missing id
 * throws during construction.
 */
package com.netease.meixue.adapter.holder;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class PhotoChooseImageHolder_ViewBinding<T extends PhotoChooseImageHolder> implements Unbinder {
  protected T target;

  public PhotoChooseImageHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImageView = finder.findRequiredViewAsType(source, R.id.holder_photo_choose_image, "field 'mImageView'", BeautyImageView.class);
    // The mask and the GIF label are fetched with findRequiredView and no class check, since their
    // fields are plain View.
    target.mMask = finder.findRequiredView(source, R.id.holder_photo_choose_mask, "field 'mMask'");
    target.mCountTextView = finder.findRequiredViewAsType(source, R.id.holder_photo_choose_image_count, "field 'mCountTextView'", TextView.class);
    target.mCountContainer = finder.findRequiredViewAsType(source, R.id.holder_photo_choose_count_container, "field 'mCountContainer'", FrameLayout.class);
    target.mGifLabel = finder.findRequiredView(source, R.id.holder_photo_choose_gif_label, "field 'mGifLabel'");
  }

  @Override public void unbind() {
    T target = this.target;
    // A repeated unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    target.mMask = null;
    target.mCountTextView = null;
    target.mCountContainer = null;
    target.mGifLabel = null;

    this.target = null;
  }
}
