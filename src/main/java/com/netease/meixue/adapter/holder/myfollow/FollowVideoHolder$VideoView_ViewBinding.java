/*
 * Binds and releases the view references of FollowVideoHolder.VideoView. The constructor looks up
 * each annotated view in source by its resource id, casts it where a type is given, and stores it
 * on target. If a view is missing, the Finder fails with the quoted field name in its message.
 * unbind() nulls each of those fields and then its own target reference, so a second call throws.
 * Both lists must stay in step with the @BindView fields of VideoView.
 */
package com.netease.meixue.adapter.holder.myfollow;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class FollowVideoHolder$VideoView_ViewBinding<T extends FollowVideoHolder.VideoView> implements Unbinder {
  protected T target;

  public FollowVideoHolder$VideoView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBivVideo = finder.findRequiredViewAsType(source, R.id.biv_video, "field 'mBivVideo'", BeautyImageView.class);
    // mVerticalVideoContainer is declared as a plain View, so it is looked up with
    // findRequiredView and no cast.
    target.mVerticalVideoContainer = finder.findRequiredView(source, R.id.vertical_video_container, "field 'mVerticalVideoContainer'");
    target.mBivVideoVertical = finder.findRequiredViewAsType(source, R.id.biv_video_vertical, "field 'mBivVideoVertical'", BeautyImageView.class);
    target.mIvPlay = finder.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    target.mTvBrowse = finder.findRequiredViewAsType(source, R.id.tv_browse, "field 'mTvBrowse'", TextView.class);
    target.mTvVideoLength = finder.findRequiredViewAsType(source, R.id.tv_video_length, "field 'mTvVideoLength'", TextView.class);
    // The view with this id must be a FrameLayout to match the field's declared type, or the typed
    // lookup fails.
    target.mRlVideoContainer = finder.findRequiredViewAsType(source, R.id.rl_video_container, "field 'mRlVideoContainer'", FrameLayout.class);
    target.mTvVideoTitle = finder.findRequiredViewAsType(source, R.id.tv_video_title, "field 'mTvVideoTitle'", TextView.class);
    target.mTvVideoTitleShare = finder.findRequiredViewAsType(source, R.id.tv_video_title_share, "field 'mTvVideoTitleShare'", TextView.class);
    target.mTvAuthorName = finder.findRequiredViewAsType(source, R.id.tv_author_name, "field 'mTvAuthorName'", TextView.class);
    target.mTvSeparator = finder.findRequiredViewAsType(source, R.id.tv_separator, "field 'mTvSeparator'", TextView.class);
    target.mIvVip = finder.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
    target.mTvAuthType = finder.findRequiredViewAsType(source, R.id.tv_auth_type, "field 'mTvAuthType'", TextView.class);
    target.mTvSkintype = finder.findRequiredViewAsType(source, R.id.tv_skintype, "field 'mTvSkintype'", TextView.class);
    target.mLlAuthorInfo = finder.findRequiredViewAsType(source, R.id.ll_author_info, "field 'mLlAuthorInfo'", LinearLayout.class);
    target.mRlAuthType = finder.findRequiredViewAsType(source, R.id.rl_authType, "field 'mRlAuthType'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, and failing here stops a double release from
    // passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBivVideo = null;
    target.mVerticalVideoContainer = null;
    target.mBivVideoVertical = null;
    target.mIvPlay = null;
    target.mTvBrowse = null;
    target.mTvVideoLength = null;
    target.mRlVideoContainer = null;
    target.mTvVideoTitle = null;
    target.mTvVideoTitleShare = null;
    target.mTvAuthorName = null;
    target.mTvSeparator = null;
    target.mIvVip = null;
    target.mTvAuthType = null;
    target.mTvSkintype = null;
    target.mLlAuthorInfo = null;
    target.mRlAuthType = null;

    // The target is dropped last, and that is what makes the guard above reject any later call.
    this.target = null;
  }
}
