/*
 * Fills the twelve view fields of a HomeVideoHolder from the source and sets all of them to null
 * on unbind. The three views declared as plain View (the VIP icon, the feedback action and the
 * video icon) are found with findRequiredView. The others are fetched as their declared types. Any
 * missing id stops binding with an error that names the field. The binding holds its target until
 * unbind and refuses a second unbind.
 */
package com.netease.meixue.epoxy;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class HomeVideoHolder_ViewBinding<T extends HomeVideoHolder> implements Unbinder {
  protected T target;

  public HomeVideoHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mAvatar = finder.findRequiredViewAsType(source, R.id.vh_home_video_avatar, "field 'mAvatar'", BeautyImageView.class);
    // No type is requested because mVipIcon is declared as View, so any view with this id fits.
    target.mVipIcon = finder.findRequiredView(source, R.id.vh_home_video_vip, "field 'mVipIcon'");
    target.mUsernameText = finder.findRequiredViewAsType(source, R.id.vh_home_video_username, "field 'mUsernameText'", TextView.class);
    target.userSourceImage = finder.findRequiredViewAsType(source, R.id.vh_home_video_user_source, "field 'userSourceImage'", BeautyImageView.class);
    target.mFeedBackAction = finder.findRequiredView(source, R.id.vh_home_video_feedback, "field 'mFeedBackAction'");
    // The container is fetched as a ViewGroup, and HomeVideoHolder reads and resets its layout
    // params to size the cover.
    target.mCoverContainer = finder.findRequiredViewAsType(source, R.id.vh_home_video_cover_container, "field 'mCoverContainer'", ViewGroup.class);
    target.mHorizontalCoverImage = finder.findRequiredViewAsType(source, R.id.vh_home_video_cover_horizontal, "field 'mHorizontalCoverImage'", BeautyImageView.class);
    target.mVerticalCoverImage = finder.findRequiredViewAsType(source, R.id.vh_home_video_cover_vertical, "field 'mVerticalCoverImage'", BeautyImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.vh_home_video_title, "field 'mTitle'", TextView.class);
    target.mDurationText = finder.findRequiredViewAsType(source, R.id.vh_home_video_duration_text, "field 'mDurationText'", TextView.class);
    target.mPlayCountText = finder.findRequiredViewAsType(source, R.id.vh_home_video_play_count_text, "field 'mPlayCountText'", TextView.class);
    target.mVideoIcon = finder.findRequiredView(source, R.id.vh_home_video_icon, "field 'mVideoIcon'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind has already run, since target was set to null then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAvatar = null;
    target.mVipIcon = null;
    target.mUsernameText = null;
    target.userSourceImage = null;
    target.mFeedBackAction = null;
    target.mCoverContainer = null;
    target.mHorizontalCoverImage = null;
    target.mVerticalCoverImage = null;
    target.mTitle = null;
    target.mDurationText = null;
    target.mPlayCountText = null;
    // Every field assigned in the constructor is cleared here, so a field added to one list has to
    // be added to the other.
    target.mVideoIcon = null;

    this.target = null;
  }
}
