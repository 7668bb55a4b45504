/*
 * Holds the views for a video row in Epoxy. bindView() binds the ButterKnife fields and keeps the
 * root view; bindVideo() then fills cover, title, duration and author details from a VideoSimple
 * and subscribes to clicks on the root. A click sends an "OnVideo" tracking event with the video
 * id, then opens that video's details through the ActivityNavigator given at construction, passing
 * sender along. bindVideo() needs bindView() to have run first, because it uses the bound fields
 * and rootView.
 */
package com.netease.meixue.tag.adapter.holders;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.VideoSimple;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.tag.TrackBuilder;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.BeautyImageView;

public class TagVideoContentHolder extends EpoxyHolder {

  @BindView(R.id.vh_video_item_cover_horizontal)
  BeautyImageView mCoverHorizontalView;

  @BindView(R.id.vh_video_item_title)
  TextView mTitleTextView;

  @BindView(R.id.vh_video_item_author_avatar)
  BeautyImageView mAuthorAvatarImageView;

  @BindView(R.id.vh_video_item_author_vip)
  View mAuthorVipView;

  @BindView(R.id.vh_video_item_author_name)
  TextView mAuthorNameTextView;

  @BindView(R.id.vh_video_item_duration)
  TextView mDurationTextView;

  @BindView(R.id.video_source)
  BeautyImageView sourceIcon;

  private View rootView;

  /**
   * Supplied by the model when the holder is created and fixed for the holder's life.
   */
  private final ActivityNavigator actionHandler;

  public TagVideoContentHolder(ActivityNavigator actionHandler) {
    this.actionHandler = actionHandler;
  }

  @Override
  protected void bindView(View rootView) {
    ButterKnife.bind(this, rootView);
    this.rootView = rootView;
  }

  public void bindVideo(final Object sender, final VideoSimple video) {
    // A null video leaves every view and click handler as it was.
    if (video != null) {
      // A null or empty cover shows the default video cover drawable.
      if (TextUtils.isEmpty(video.cover)) {
        mCoverHorizontalView.setImage(R.drawable.video_cover_default);
      } else {
        mCoverHorizontalView.setImage(video.cover);
      }

      mTitleTextView.setText(video.title);

      mDurationTextView.setText(StringUtils.formatDurationText(video.duration));

      // Without an author, the name, avatar and VIP views keep their previous values; the source
      // icon is cleared and hidden.
      if (video.author != null) {
        mAuthorNameTextView.setText(video.author.name);
        if (video.author.source != null) {
          sourceIcon.setVisibility(View.VISIBLE);
          sourceIcon.setResizeType(2);
          sourceIcon.setImage(video.author.source.icon);
        } else {
          sourceIcon.setImage("");
          sourceIcon.setVisibility(View.GONE);
        }
        mAuthorAvatarImageView.setImage(video.author.avatarUrl);
        mAuthorVipView.setVisibility(AuthType.isVip(video.author.authType)
                ? View.VISIBLE
                : View.GONE);
      } else {
        sourceIcon.setImage("");
        sourceIcon.setVisibility(View.GONE);
      }

      // The subscriber captures sender and video from this call, so the tracking event and
      // navigation use those values.
      RxView.clicks(rootView)
              .subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                  // The tracking context comes from the root view, and the video id goes in both
                  // the source tag and the "id" parameter.
                  TrackBuilder.create()
                          .fromResource(TagVideoContentHolder.this.rootView.getContext())
                          .fromSource(sender)
                          .setEventName("OnVideo")
                          .setSourceTag(video.id)
                          .setEventIndex(20)
                          .putParam("type", String.valueOf(20))
                          .putParam("id", video.id)
                          .send();
                  actionHandler.openVideoDetailsById(sender, video.id, true);
                }
              });
    }
  }
}
