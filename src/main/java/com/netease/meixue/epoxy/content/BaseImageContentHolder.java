/*
 * Fills an image-only resource card: a caller-given title and optional subtitle, a cover built
 * from the content, and click and long-click events posted on the RxBus. bindView sizes the cover
 * once, and bind fills the views for each item. Unlike BaseContentHolder, it has no author or
 * praise row, and its click event carries no transition pairs.
 */
package com.netease.meixue.epoxy.content;

import static com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.content.ResourceContent;
import com.netease.meixue.data.model.content.ResourceContentImage;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.epoxy.ButterKnifeEpoxyHolder;
import com.netease.meixue.resource.ResourcePairHolder;
import com.netease.meixue.resource.ResourceViewHolder;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.DraweeViewUtils;
import com.netease.meixue.utils.ResourceImageUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.concurrent.TimeUnit;

public abstract class BaseImageContentHolder<T extends ResourceContent> extends ButterKnifeEpoxyHolder {
    @BindView(R.id.iv_cover)
    BeautyImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.root_container)
    RelativeLayout rlRootContainer;

    @BindView(R.id.iv_top)
    ImageView ivTop;

    @Override
    protected void bindView(View view) {
        super.bindView(view);

        ivCover.setLegacyVisibilityHandlingEnabled(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N);
        DraweeViewUtils.loadPlaceholderImage(ivCover, R.color.white, CENTER_CROP, true);

        // Cover width is half the screen width less 45 dp, and the height keeps a 165:193 ratio.
        // For a 1080 px screen at density 3, the margin is 135 px, coverWidth is (1080 - 135) / 2
        // = 472, and height is 472 * 193 / 165 = 552 px after truncation.
        int width = DeviceUtils.getScreenWidth(AndroidApplication.me);
        int margin = DeviceUtils.dpToPx(AndroidApplication.me, 45);
        int coverWidth = (width - margin) / 2;
        int height = (int) (coverWidth * 193F / 165F);

        ViewGroup.LayoutParams params = ivCover.getLayoutParams();
        // Only the height is set; if there are no layout params, the cover keeps its layout
        // height.
        if (params != null) {
            params.height = height;
            ivCover.setLayoutParams(params);
        }
    }

    /**
     * Title and subtitle come from the caller, not from the content; null content leaves every
     * view unchanged.
     */
    public void bind(T resourceContent, int position, RxBus rxBus, String title, String subTitle) {
        if (resourceContent == null) {
            return;
        }
        tvTitle.setText(title);
        // The subtitle text is set even when hidden, so the view never holds an older item's text.
        tvSubTitle.setVisibility(StringUtils2.isNotEmpty(subTitle) ? View.VISIBLE : View.GONE);
        tvSubTitle.setText(subTitle);

        // The image is built with GIF autoplay off, and a null result clears the cover so a reused
        // card shows no old picture.
        ResourceContentImage image = ResourceImageUtils.buildResourceImage(resourceContent, false);
        if (image != null) {
            ivCover.loadResizedUrl(image.originUr, image.width, image.height);
        } else {
            ivCover.clearImage();
        }

        DraweeViewUtils.setPlaceholderColor(ivCover, context, position, DeviceUtils.dpToPx(context, 8));

        // Both events drop repeats within 200 ms, and the long click is posted only while the card
        // is still pressed.
        com.jakewharton.rxbinding.view.RxView.clicks(this.view).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(new LoggingSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                if (rxBus != null) {
                    ResourcePairHolder holder = new ResourcePairHolder(resourceContent, position);
                    rxBus.post(holder);
                }
            }
        });
        com.jakewharton.rxbinding.view.RxView.longClicks(this.view).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(new LoggingSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                if (rxBus != null && BaseImageContentHolder.this.view != null && BaseImageContentHolder.this.view.isPressed()) {
                    rxBus.post(new ResourceViewHolder(rlRootContainer, resourceContent, position));
                }
            }
        });

    }
}
