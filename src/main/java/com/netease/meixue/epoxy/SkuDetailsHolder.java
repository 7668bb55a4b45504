/*
 * Renders one cell in a horizontal row of product SKUs: a normal SKU, a "more" button showing a
 * count, or an "all" entry (a null sku that is not the more button). bindSku sizes and spaces the
 * cell from the screen width, chooses its text and image from SkuControlInfo, and posts a SkuState
 * on the RxBus when an unselected cell is clicked. For cells flagged isOutSide, it also follows
 * RatingHolder events on the bus and passes their rating to applyAlpha, which fades the image area
 * in while fading the name background out. bindView must run first, since bindSku reads rootView.
 */
package com.netease.meixue.epoxy;

import android.content.res.Resources;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.ImageAttributes;
import com.netease.meixue.data.model.SkuDetail;
import com.netease.meixue.data.model.product.SkuControlInfo;
import com.netease.meixue.event.SkuState;
import com.netease.meixue.model2.RatingHolder;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SkuDetailsHolder extends EpoxyHolder {

    @BindView(R.id.v_space) View mSpace;
    @BindView(R.id.fl_border) View mBorder;
    @BindView(R.id.biv_sku) BeautyImageView mImage;
    @BindView(R.id.cl_more)View mMore;
    @BindView(R.id.tv_mixname1 ) TextView mName;

    @BindView(R.id.rl_image_holder) RelativeLayout llImageHolder;
    @BindView(R.id.rl_container) RelativeLayout rlContainer;
    @BindView(R.id.rl_name) RelativeLayout rlName;

    /**
     * The item root set in bindView; bindSku uses it for context, resources and click events.
     */
    private View rootView;
    /**
     * Holds the RatingHolder subscription; bindSku clears it on every call, so only the
     * subscription from the latest bind stays active.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * When true, applyAlpha gives the name no top padding; bindSku computes it from the measured
     * width of the name.
     */
    private boolean nameTruncated;

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
        rootView = view;
        mImage.setResizeType(1);
        mBorder.setSelected(false);
    }

    public void bindSku(final SkuDetail sku, List<ImageAttributes> images, final RxBus rxBus, int count, final SkuControlInfo controlInfo) {
        Resources resources = rootView.getContext().getResources();
        // 一屏显示四个半 SKU，剩余宽度均分为每个 SKU 的左右间距
        int dimension = resources.getDimensionPixelSize(R.dimen.product_sku_size);
        // Example: on a 1080 px screen with a 200 px SKU size, (1080 - 800 - 100) / 8 = 22 px of
        // margin per side; integer division drops any remainder.
        int width = (DeviceUtils.getScreenWidth(rootView.getContext()) - dimension * 4 - dimension / 2) / 8;

        // An "all" entry shows the first of the passed images rather than a SKU's own image.
        final boolean isAllButton = sku == null && !controlInfo.isMoreButton;

        ViewGroup.MarginLayoutParams lp = ((ViewGroup.MarginLayoutParams) rlContainer.getLayoutParams());
        // The first and last cells drop their outer margin, so the row has no gap at its two ends.
        lp.leftMargin = controlInfo.isFirstItem ? 0 : width;
        lp.rightMargin = controlInfo.isLastItem ? 0 : width;
        lp.height = DeviceUtils.getDimensionPixelOffset(AndroidApplication.me, controlInfo.showWithImage ? R.dimen.product_sku_height : R.dimen.product_sku_collapse_height);
        rlContainer.setLayoutParams(lp);

        // Alpha, colour and text are reset because holders are reused; the branches below set the
        // text again. The highlight colour applies only to a selected cell that is not the more
        // button.
        mName.setAlpha(1f);
        mName.setTextColor(rootView.getResources().getColor(controlInfo.isSelected && !controlInfo.isMoreButton ? R.color.colorAssist : R.color.textPrimary));
        mName.setText("");

        llImageHolder.setVisibility(controlInfo.showWithImage ? View.VISIBLE : View.GONE);
        mImage.setVisibility(controlInfo.showWithImage ? View.VISIBLE : View.GONE);
        mMore.setVisibility(controlInfo.showWithImage ? View.INVISIBLE : View.GONE);
        mSpace.setVisibility(controlInfo.showWithImage ? View.INVISIBLE : View.GONE);
        rlName.setSelected(controlInfo.isSelected);
        // The name background starts fully transparent, and applyAlpha raises it as the image
        // fades.
        rlName.getBackground().setAlpha(0);

        // This is only a reset; the real value is computed below, once the text is set.
        nameTruncated = true;

        // 选中之后，再点无效
        RxView.clicks(rootView).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Only an unselected cell posts a SkuState; the event carries the sku, which is
                // null for the all entry, and the more-button flag.
                if (!controlInfo.isSelected) {
                    rxBus.post(new SkuState(sku, controlInfo.isMoreButton));
                }
            }
        });

        BeautyImageView.ImageLoadListener listener = new BeautyImageView.ImageLoadListener() {
            @Override
            public void onSuccess(ImageInfo imageInfo) {
                // Only the selected cell brings its border to the front, 300 ms after the image
                // loads; mBorder is null-checked because unbind may have cleared it by then.
                if (controlInfo.isSelected) {
                    // 添加边框
                    mImage.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mBorder != null) {
                                mBorder.bringToFront();
                            }
                        }
                    }, 300);
                }
            }

            @Override
            public void onFailure() {
            }
        };

        // The more button hides the image but keeps its space (INVISIBLE) when images are shown,
        // shows the more view, and formats the count with a colour or model label.
        if (controlInfo.isMoreButton) {
            mImage.setVisibility(controlInfo.showWithImage ? View.INVISIBLE : View.GONE);
            mMore.setVisibility(controlInfo.showWithImage ? View.VISIBLE : View.GONE);
            mName.setText(rootView.getContext().getString(R.string.product_sku_more,
                    rootView.getContext().getString(controlInfo.isColorType ? R.string.product_sku_color : R.string.product_sku_model), count));
        }

        else if(isAllButton) {
            mSpace.setVisibility(controlInfo.showWithImage ? View.VISIBLE : View.GONE);
            mName.setText(R.string.all);
            // Outside the row, the all entry's name fades in as the image fades out, so an alpha
            // of 0.3 gives the name 0.7; otherwise the name starts hidden.
            mName.setAlpha(controlInfo.isOutSide ? (1 - controlInfo.alpha.getAlpha()) : 0);
            // 设置图片
            if (StringUtils2.isNotEmpty(images) && images.get(0) != null && !images.get(0).noteImg && StringUtils2.isNotEmpty(images.get(0).getUrl())) {
                mImage.loadUrl(images.get(0).getUrl(), listener);
            }
            else {
                mImage.clearImage();
            }
        }
        else if(sku != null){
            mName.setText(sku.getValue());

            // Colour SKUs prefer their colour-block image; other SKUs fall back to their first
            // image, checked the same way as above.
            if (controlInfo.isColorType && StringUtils2.isNotEmpty(sku.colorBlockUrl)) {
                mImage.loadUrl(sku.colorBlockUrl, listener);
            }
            else {
                if (sku.getImages() != null && sku.getImages().length > 0 && !sku.getImages()[0].noteImg && StringUtils2.isNotEmpty(sku.getImages()[0].getUrl())) {
                    mImage.loadUrl(sku.getImages()[0].getUrl(), listener);
                } else {
                    mImage.clearImage();
                }
            }

        }

        mBorder.setSelected(controlInfo.isSelected);

        // Example: with a 200 px cell on a 3x screen, 18 dp is 54 px, so the name counts as
        // truncated when its single-line width exceeds 146 px; the more button always counts as
        // truncated.
        int nameWidth = (int) Layout.getDesiredWidth(mName.getText(), mName.getPaint());
        int skuWidth = dimension - DeviceUtils.dpToPx(AndroidApplication.me, 18f);
        nameTruncated = controlInfo.isMoreButton || nameWidth > skuWidth;

        // The image area's alpha is 0 when images are hidden, the controlInfo alpha when the cell
        // is outside, and 1 otherwise.
        applyAlpha(controlInfo.showWithImage ? (controlInfo.isOutSide ? controlInfo.alpha.getAlpha() : 1f) : 0f, isAllButton);

        this.subscriptions.clear();
        if (rxBus != null && controlInfo.isOutSide) {
            this.subscriptions.add(rxBus.toObservable(RatingHolder.class).subscribe(new Action1<RatingHolder>() {
                @Override
                public void call(RatingHolder value) {
                    // Ratings outside [0, 1] are ignored, as are updates while the holder's alpha
                    // is outside that range.
                    if (llImageHolder.getAlpha() <= 1 && llImageHolder.getAlpha() >= 0 && value.getRating() <= 1 && value.getRating() >= 0) {
                        applyAlpha(value.getRating(), isAllButton);
                    }
                }
            }));
        }

    }

    /**
     * Fades the image holder to the clamped alpha and the name background to its inverse. For the
     * all entry, it also sets the name alpha to 1 - alpha.
     */
    private void applyAlpha(float alpha, boolean changeName) {
        final float clamped = Math.max(0f, Math.min(1f, alpha));
        llImageHolder.setAlpha(clamped);

        mName.post(new Runnable() {
            @Override
            public void run() {
                // Posted so that getLineCount reflects the laid-out text; for example, at alpha
                // 0.5 with 7 dp = 21 px, a single-line, untruncated name gets (int) 10.5 = 10 px
                // of top padding, and at alpha 1 it gets none.
                int padding = mName.getLineCount() <= 1 && !nameTruncated ? (int) (DeviceUtils.dpToPx(AndroidApplication.me, 7f) * (1 - clamped)) : 0;
                mName.setPadding(0, padding, 0, 0);

            }
        });

        // Example: alpha 0.25 gives (int) (0.75 * 255) = 191 for the background.
        rlName.getBackground().setAlpha((int) ((1f - clamped) * 255));

        if (changeName) {
            mName.setAlpha(1 - alpha);
        }
    }

}
