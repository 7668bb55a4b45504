/*
 * Finds the views of a VideoComposeFixedItemHolder by id and assigns them to its fields, then
 * nulls them on unbind. The holder's bindView relies on this running first, since it reads the
 * container's layout params right after binding. A required view missing from the layout makes the
 * finder fail in the constructor. A second unbind throws because target is already null.
 */
package com.netease.meixue.epoxy;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class VideoComposeFixedItemHolder_ViewBinding<T extends VideoComposeFixedItemHolder> implements Unbinder {
  protected T target;

  public VideoComposeFixedItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The container is found as a ViewGroup, which the holder resizes through its layout params.
    target.mImageContainer = finder.findRequiredViewAsType(source, R.id.video_compose_fixed_image_container, "field 'mImageContainer'", ViewGroup.class);
    target.mImageView = finder.findRequiredViewAsType(source, R.id.video_compose_fixed_image, "field 'mImageView'", BeautyImageView.class);
    target.mTitleText = finder.findRequiredViewAsType(source, R.id.video_compose_fixed_title, "field 'mTitleText'", TextView.class);
    target.mSubtitleText = finder.findRequiredViewAsType(source, R.id.video_compose_fixed_subtitle, "field 'mSubtitleText'", TextView.class);
    // The line and space are plain Views, found without a type check, because the holder only
    // toggles their visibility.
    target.mTopLine = finder.findRequiredView(source, R.id.video_compose_fixed_top_line, "field 'mTopLine'");
    target.mTopSpace = finder.findRequiredView(source, R.id.video_compose_fixed_top_space, "field 'mTopSpace'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mImageContainer = null;
    target.mImageView = null;
    target.mTitleText = null;
    target.mSubtitleText = null;
    target.mTopLine = null;
    target.mTopSpace = null;

    // Nulling target is what makes a repeat unbind throw.
    this.target = null;
  }
}
