/*
 * Assigns the seven bound fields of RecoVideoOneHolder by resource id and nulls them on unbind.
 * Each lookup throws when its view is missing, and the typed ones also require the stated class,
 * BeautyImageView for the cover and avatar and TextView for the texts.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class RecoVideoOneHolder_ViewBinding<T extends RecoVideoOneHolder> implements Unbinder {
  protected T target;

  public RecoVideoOneHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mCoverView = finder.findRequiredViewAsType(source, R.id.vh_reco_one_video_cover, "field 'mCoverView'", BeautyImageView.class);
    target.mAuthorAvatarView = finder.findRequiredViewAsType(source, R.id.vh_reco_one_video_author_avatar, "field 'mAuthorAvatarView'", BeautyImageView.class);
    // The vip mark is a plain View, so it is looked up without a class check.
    target.mAuthorVipView = finder.findRequiredView(source, R.id.vh_reco_one_video_author_vip, "field 'mAuthorVipView'");
    target.mAuthorNameText = finder.findRequiredViewAsType(source, R.id.vh_reco_one_video_author_name, "field 'mAuthorNameText'", TextView.class);
    target.mPlayCountText = finder.findRequiredViewAsType(source, R.id.vh_reco_one_video_author_play_count, "field 'mPlayCountText'", TextView.class);
    target.mTitleText = finder.findRequiredViewAsType(source, R.id.vh_reco_one_video_author_title, "field 'mTitleText'", TextView.class);
    target.mDurationText = finder.findRequiredViewAsType(source, R.id.vh_reco_one_video_duration, "field 'mDurationText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding works only once: it clears all seven fields and then target, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCoverView = null;
    target.mAuthorAvatarView = null;
    target.mAuthorVipView = null;
    target.mAuthorNameText = null;
    target.mPlayCountText = null;
    target.mTitleText = null;
    target.mDurationText = null;

    this.target = null;
  }
}
