/*
 * Fills InternalShareActivity's five view fields from source and clears them on unbind. No click
 * listeners are attached here, so unbind only nulls the fields and the target reference.
 */
package com.netease.meixue.view.activity;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class InternalShareActivity_ViewBinding<T extends InternalShareActivity> implements Unbinder {
  protected T target;

  public InternalShareActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so a layout
    // mismatch shows up as soon as bind runs.
    target.mInput = finder.findRequiredViewAsType(source, R.id.internal_share_input, "field 'mInput'", EditText.class);
    target.mContentImageView = finder.findRequiredViewAsType(source, R.id.internal_share_content_image, "field 'mContentImageView'", BeautyImageView.class);
    target.mTitleTextView = finder.findRequiredViewAsType(source, R.id.internal_share_content_title, "field 'mTitleTextView'", TextView.class);
    target.mDescTextView = finder.findRequiredViewAsType(source, R.id.internal_share_content_desc, "field 'mDescTextView'", TextView.class);
    target.mImageContainer = finder.findRequiredViewAsType(source, R.id.internal_share_content_image_container, "field 'mImageContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mInput = null;
    target.mContentImageView = null;
    target.mTitleTextView = null;
    target.mDescTextView = null;
    target.mImageContainer = null;

    this.target = null;
  }
}
