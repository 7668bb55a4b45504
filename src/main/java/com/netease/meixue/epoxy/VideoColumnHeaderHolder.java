/*
 * Binds a video column header: background image, name with line breaks trimmed, and a follow
 * button whose look tracks the followed field. bind sets that field from subscribed and wires the
 * button to post a TagFollowEvent. setFollowed can be called later to change the state, and the
 * next tap reports the new value because the click handler reads the field when tapped.
 */
package com.netease.meixue.epoxy;

import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.event.TagFollowEvent;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

public class VideoColumnHeaderHolder extends ButterKnifeEpoxyHolder {

    @BindView(R.id.vh_video_column_header_bg)
    BeautyImageView bgImageView;
    @BindView(R.id.vh_video_column_header_name)
    TextView nameText;
    @BindView(R.id.vh_video_column_header_follow)
    TextView followText;

    /**
     * Read by the click handler at tap time, not captured at bind, so a tap reports the value from
     * the latest bind or setFollowed call.
     */
    private boolean followed;

    public void bind(
            final String columnId,
            String name,
            String desc,
            String cover,
            boolean subscribed,
            final RxBus rxBus
    ) {
        bgImageView.setImage(cover);
        nameText.setText(StringUtils.trimLineBreaks(name));
        this.followed = subscribed;
        setFollowed(followed);

        RxView.clicks(followText).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                rxBus.post(new TagFollowEvent(
                        6, columnId, followed));
            }
        });
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
        followText.setBackgroundResource(followed ?
                R.drawable.shape_video_column_followed_bg :
                R.drawable.shape_video_column_follow_bg);
        followText.setTextColor(followed ? Color.parseColor("#888888") : Color.parseColor("#ffffff"));
        followText.setText(followed ?
                R.string.followed : R.string.add_follow);
    }
}
