/*
 * Shows the drafts entry card, made of a cover sized from the screen width and a draft count.
 * bindView sizes the cover once. bindDraft sets the count text, shows either the given image or a
 * placeholder, and posts a DraftClickEvent to the bus when the card is tapped.
 */
package com.netease.meixue.epoxy.content;

import static com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.event.DraftClickEvent;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.utils.EventBus;
import com.netease.meixue.utils.ImageSourceUtils;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

public class DraftContentHolder extends EpoxyHolder {

    @BindView(R.id.draft_cover)
    BeautyImageView cover;
    @BindView(R.id.draft_count)
    TextView count;

    private View rootView;

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
        rootView = view;

        // cover height is 2/3 of half the screen width minus margins
        int w = (int) ((DeviceUtils.getScreenWidth(AndroidApplication.me) - DeviceUtils.dpToPx(AndroidApplication.me, 45)) / 2) * 2 / 3;
        ViewGroup.LayoutParams params = cover.getLayoutParams();
        // Without layout params the cover keeps its layout height.
        if (params != null) {
            params.height = w;
            cover.setLayoutParams(params);
        }
    }

    public void bindDraft(int counts, int isGlobal, String imgUrl, final EventBus bus) {

        Context context = rootView.getContext();
        // The count is formatted with a limit of 1000 before it is placed into the template.
        String countText = StringUtils.formatLimitedCount(context, counts, 1000);
        count.setText(context.getString(R.string.my_draft_count_template, countText));

        // An empty URL gets a centered placeholder on the flow background color. Otherwise the
        // background is cleared so a reused card keeps no placeholder color, and isGlobal is
        // passed to ImageSourceUtils along with the loaded image.
        if (TextUtils.isEmpty(imgUrl)) {
            cover.setBackgroundColor(ContextCompat.getColor(context, R.color.contentFlowBackground));
            cover.setImage(R.drawable.ic_draft_empty);
            cover.getHierarchy().setActualImageScaleType(CENTER);
        } else {
            cover.setBackground(null);
            cover.setImage(imgUrl);
            ImageSourceUtils.applySource(cover, isGlobal);
        }

        RxView.clicks(rootView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (bus != null) {
                    bus.post(new DraftClickEvent());
                }
            }
        });
    }

}
