/*
 * Shows one fixed video entry: a background image, title and subtitle, in a container sized to the
 * screen. bindView binds the views, sets the container height and stores the root view. bind must
 * run after bindView, because the click listener is attached to that stored root. Clicks are
 * throttled to one per 300 ms and post a KeyedItem with the entry's local URL, id, type and row
 * position.
 */
package com.netease.meixue.epoxy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.model.ComposeVideoFixed;
import com.netease.meixue.event.KeyedItem;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

import java.util.concurrent.TimeUnit;

public class VideoComposeFixedItemHolder extends EpoxyHolder {

    @BindView(R.id.video_compose_fixed_image_container)
    ViewGroup mImageContainer;
    @BindView(R.id.video_compose_fixed_image)
    BeautyImageView mImageView;
    @BindView(R.id.video_compose_fixed_title)
    TextView mTitleText;
    @BindView(R.id.video_compose_fixed_subtitle)
    TextView mSubtitleText;
    @BindView(R.id.video_compose_fixed_top_line)
    View mTopLine;
    @BindView(R.id.video_compose_fixed_top_space)
    View mTopSpace;

    private View rootView;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        // The height depends only on screen width, so it is set once per view when it is bound,
        // not on each bind.
        updateImageHeight(itemView.getContext());
        rootView = itemView;
    }

    private void updateImageHeight(Context context) {
        // 345 : 206
        int imageWidth = DeviceUtils.getScreenWidth(context) - DeviceUtils.dpToPx(context, 30.0F);
        // The height keeps a 345:206 ratio to a width of screen width minus 30dp. For example, a
        // 1080px screen where 30dp is 90px gives width 990 and height 990*206/345 = 591 after
        // integer division.
        int imageHeight = imageWidth * 206 / 345;

        ViewGroup.LayoutParams layoutParams = mImageContainer.getLayoutParams();
        layoutParams.height = imageHeight;
        mImageContainer.setLayoutParams(layoutParams);
    }

    public void bind(final ComposeVideoFixed video, final RxBus rxBus, final int position, boolean hideFirstTopSpace, boolean hideTop) {
        mImageView.setImage(video.backgroundUrl);
        mTitleText.setText(video.title);
        mSubtitleText.setText(video.subTitle);

        // The first row always hides its top line and shows the top space unless hideFirstTopSpace
        // is set. Later rows show or hide the line and the space together, according to hideTop.
        if (position == 0) {
            mTopLine.setVisibility(View.GONE);
            mTopSpace.setVisibility(hideFirstTopSpace ? View.GONE : View.VISIBLE);
        } else {
            mTopLine.setVisibility(hideTop ? View.GONE : View.VISIBLE);
            mTopSpace.setVisibility(hideTop ? View.GONE : View.VISIBLE);
        }

        // throttleFirst drops any further clicks for 300 ms after one is passed on, so a quick
        // double tap posts once.
        RxView.clicks(rootView).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // With a null bus the click does nothing.
                if (rxBus != null) {
                    KeyedItem keyedItem = new KeyedItem(video.localUrl);
                    keyedItem.label = video.id;
                    // The entry's type and row position travel in the event's x and y fields.
                    keyedItem.x = video.type;
                    keyedItem.y = position;
                    rxBus.post(keyedItem);
                }
            }
        });
    }
}
