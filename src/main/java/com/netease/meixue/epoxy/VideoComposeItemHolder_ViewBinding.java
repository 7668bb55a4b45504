/*
 * Assigns each view field of a VideoComposeItemHolder by finding its id in the source view, and
 * clears those fields on unbind. The holder's bindView uses this binding before it reads the
 * container and play icon layout params, so all lookups must succeed first. A required view
 * missing from the layout, or of the wrong class, makes the finder fail in the constructor instead
 * of leaving a null field for bind to hit. Unbind works once only: it nulls every field and then
 * target.
 */
package com.netease.meixue.epoxy;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class VideoComposeItemHolder_ViewBinding<T extends VideoComposeItemHolder> implements Unbinder {
  protected T target;

  public VideoComposeItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImageContainer = finder.findRequiredViewAsType(source, R.id.video_compose_image_container, "field 'mImageContainer'", ViewGroup.class);
    target.mImageView = finder.findRequiredViewAsType(source, R.id.video_compose_image, "field 'mImageView'", BeautyImageView.class);
    // The play icon is looked up as an ImageView, and the holder resizes it through its layout
    // params.
    target.mPlayIcon = finder.findRequiredViewAsType(source, R.id.video_compose_play_icon, "field 'mPlayIcon'", ImageView.class);
    target.mTitleText = finder.findRequiredViewAsType(source, R.id.video_compose_title, "field 'mTitleText'", TextView.class);
    target.mAvatar = finder.findRequiredViewAsType(source, R.id.video_compose_avatar, "field 'mAvatar'", BeautyImageView.class);
    // The VIP badge and the top space are plain Views, found without a type check, because the
    // holder only changes their visibility.
    target.mVipIcon = finder.findRequiredView(source, R.id.video_compose_vip, "field 'mVipIcon'");
    target.mUserNameText = finder.findRequiredViewAsType(source, R.id.video_compose_username, "field 'mUserNameText'", TextView.class);
    target.mDurationText = finder.findRequiredViewAsType(source, R.id.video_compose_duration_text, "field 'mDurationText'", TextView.class);
    target.mPlayCountText = finder.findRequiredViewAsType(source, R.id.video_compose_play_count_text, "field 'mPlayCountText'", TextView.class);
    target.mTopSpace = finder.findRequiredView(source, R.id.video_compose_top_space, "field 'mTopSpace'");
    target.userSourceImage = finder.findRequiredViewAsType(source, R.id.video_compose_user_source, "field 'userSourceImage'", BeautyImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check with target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mImageContainer = null;
    target.mImageView = null;
    target.mPlayIcon = null;
    target.mTitleText = null;
    target.mAvatar = null;
    target.mVipIcon = null;
    target.mUserNameText = null;
    target.mDurationText = null;
    target.mPlayCountText = null;
    target.mTopSpace = null;
    target.userSourceImage = null;

    // Clearing target last leaves the binding unusable, so it cannot be unbound again.
    this.target = null;
  }
}
