/*
 * Resolves each card view of a VideoItemHolder from the item view by resource id, assigns it, and
 * nulls every field on unbind. All lookups but one are required and type-checked. A repeated
 * unbind throws, because target is nulled at the end of the first.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class VideoItemHolder_ViewBinding<T extends VideoItemHolder> implements Unbinder {
  protected T target;

  public VideoItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mCoverHorizontalView = finder.findRequiredViewAsType(source, R.id.vh_video_item_cover_horizontal, "field 'mCoverHorizontalView'", BeautyImageView.class);
    target.mCoverVerticalView = finder.findRequiredViewAsType(source, R.id.vh_video_item_cover_vertical, "field 'mCoverVerticalView'", BeautyImageView.class);
    target.mTitleTextView = finder.findRequiredViewAsType(source, R.id.vh_video_item_title, "field 'mTitleTextView'", TextView.class);
    target.mAuthorAvatarImageView = finder.findRequiredViewAsType(source, R.id.vh_video_item_author_avatar, "field 'mAuthorAvatarImageView'", BeautyImageView.class);
    // mAuthorVipView is only shown or hidden, and it is taken as a plain View without a type
    // check.
    target.mAuthorVipView = finder.findRequiredView(source, R.id.vh_video_item_author_vip, "field 'mAuthorVipView'");
    target.mAuthorNameTextView = finder.findRequiredViewAsType(source, R.id.vh_video_item_author_name, "field 'mAuthorNameTextView'", TextView.class);
    target.mPlayCountTextView = finder.findRequiredViewAsType(source, R.id.vh_video_item_play_count, "field 'mPlayCountTextView'", TextView.class);
    target.mDurationTextView = finder.findRequiredViewAsType(source, R.id.vh_video_item_duration, "field 'mDurationTextView'", TextView.class);
    // videoSource is the only optional lookup: it yields null when the layout has no
    // R.id.video_source, which is why VideoItemHolder.bind tests it before adding the source name.
    target.videoSource = finder.findOptionalViewAsType(source, R.id.video_source, "field 'videoSource'", BeautyImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCoverHorizontalView = null;
    target.mCoverVerticalView = null;
    target.mTitleTextView = null;
    target.mAuthorAvatarImageView = null;
    target.mAuthorVipView = null;
    target.mAuthorNameTextView = null;
    target.mPlayCountTextView = null;
    target.mDurationTextView = null;
    target.videoSource = null;

    this.target = null;
  }
}
