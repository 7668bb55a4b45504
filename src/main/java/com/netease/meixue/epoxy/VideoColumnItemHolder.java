/*
 * Fills one video-column row from a ComposeVideo: cover, title and duration always, and avatar,
 * name, VIP badge and source icon only when the video has an author. With no author, bind clears
 * or hides all four author views, so a reused row never keeps the previous video's author. A click
 * on the row posts a CategoryItem holding the video id to the RxBus passed to bind.
 */
package com.netease.meixue.epoxy;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.ComposeVideo;
import com.netease.meixue.event.CategoryItem;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

public class VideoColumnItemHolder extends ButterKnifeEpoxyHolder {

    @BindView(R.id.vh_video_column_cover)
    BeautyImageView coverImage;
    @BindView(R.id.vh_video_column_title)
    TextView titleText;
    @BindView(R.id.vh_video_column_avatar)
    BeautyImageView avatarImage;
    @BindView(R.id.vh_video_column_vip)
    View vipIcon;
    @BindView(R.id.vh_video_column_author_name)
    TextView authorNameText;
    @BindView(R.id.vh_video_column_duration)
    TextView durationText;
    @BindView(R.id.vh_video_column_user_source)
    BeautyImageView userSource;

    public void bind(final ComposeVideo video, final RxBus rxBus) {
        coverImage.setImage(video.coverImg);
        titleText.setText(video.title);
        if (video.author != null) {
            avatarImage.setImage(video.author.avatarUrl);
            authorNameText.setText(video.author.name);
            // The badge follows AuthType.isVip on each bind, so it is set back to GONE for non-VIP
            // authors as well as shown for VIP ones.
            if (AuthType.isVip(video.author.authType)) {
                vipIcon.setVisibility(View.VISIBLE);
            } else {
                vipIcon.setVisibility(View.GONE);
            }
            // The icon shows only when the source exists, has a non-empty icon and its sourceType
            // is neither 0 nor -1; for example, sourceType 0 with an icon set still hides it.
            if (video.author.source != null && !TextUtils.isEmpty(video.author.source.icon) && video.author.source.sourceType != 0 && video.author.source.sourceType != -1) {
                userSource.setVisibility(View.VISIBLE);
                userSource.setResizeType(2);
                userSource.setImage(video.author.source.icon);
            } else {
                userSource.setVisibility(View.GONE);
            }
        } else {
            // This branch resets what the author branch may have set on an earlier bind.
            userSource.setVisibility(View.GONE);
            avatarImage.clearImage();
            vipIcon.setVisibility(View.GONE);
            authorNameText.setText(null);
        }
        durationText.setText(StringUtils.formatDurationText(video.duration));

        // video and rxBus are final so the listener can capture the values given at bind time; the
        // posted event carries only video.id.
        RxView.clicks(view).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                rxBus.post(new CategoryItem(video.id));
            }
        });
    }
}
