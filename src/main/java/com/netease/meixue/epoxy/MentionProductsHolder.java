/*
 * Shows up to three product images with a count title and a toggle arrow. A tap fades the images,
 * turns the arrow 180 degrees and posts a FlagHolder with the new expanded state. bindView stores
 * the root view first; bindProducts then resets animation state left from a previous item, fills
 * the image slots and attaches the tap handler. The expanded flag is shared by the tap handler and
 * the animator's update listener, which reads it to choose the fade direction.
 */
package com.netease.meixue.epoxy;

import static com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER;
import static com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_CENTER;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Media;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.ProductMedia;
import com.netease.meixue.data.model.ProductType;
import com.netease.meixue.event.FlagHolder;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class MentionProductsHolder extends EpoxyHolder {

    @BindView(R.id.iv_more_toggle)
    ImageView mMoreToggle;

    @BindView(R.id.iv_product_1)
    BeautyImageView mProduct1;

    @BindView(R.id.iv_product_2)
    BeautyImageView mProduct2;

    @BindView(R.id.iv_product_3)
    BeautyImageView mProduct3;

    @BindView(R.id.tv_title)
    TextView mTitle;

    private View rootView;
    /**
     * True while the images are faded out; it flips on each accepted tap and is reset to false on
     * bind.
     */
    private boolean expanded = false;
    /**
     * Holds the last animator started, so a bind can cancel it and a tap can be ignored while it
     * runs.
     */
    private ValueAnimator animator;

    /**
     * Each element of products is cast to ProductMedia, so any other Media type throws
     * ClassCastException. A null or empty list leaves the slots, title and tap handler as they
     * were, after the reset below.
     */
    public void bindProducts(List<Media> products, final RxBus rxBus) {
        // A recycled holder may still be expanded from the item it showed before.
        if (animator != null) {
            animator.cancel();
        }
        expanded = false;
        mProduct1.setAlpha(1f);
        mProduct2.setAlpha(1f);
        mProduct3.setAlpha(1f);
        mMoreToggle.setRotation(0f);
        if (products != null && products.size() > 0) {
            BeautyImageView[] productViews = new BeautyImageView[]{mProduct1, mProduct2, mProduct3};
            // Slot i shows product i. With two products the third slot becomes INVISIBLE, so it
            // still keeps its space.
            for (int i = 0; i < productViews.length; i++) {
                if (i < products.size()) {
                    Product product = ((ProductMedia) products.get(i)).product;
                    productViews[i].setVisibility(View.VISIBLE);
                    // User-defined products always get the empty_common placeholder, centered.
                    // Other products show their image URL fit-centered, or are cleared and
                    // centered when the URL is empty.
                    if (product.getProductType() != ProductType.USER_DEFINED) {
                        if (TextUtils.isEmpty(product.getImageUrl())) {
                            productViews[i].getHierarchy().setActualImageScaleType(CENTER);
                            productViews[i].clearImage();
                        } else {
                            productViews[i].getHierarchy().setActualImageScaleType(FIT_CENTER);
                            productViews[i].setImageURI(product.getImageUrl());
                        }
                    } else {
                        productViews[i].getHierarchy().setActualImageScaleType(CENTER);
                        productViews[i].setImage(R.drawable.empty_common);
                    }
                } else {
                    productViews[i].setVisibility(View.INVISIBLE);
                }
            }
            mTitle.setText(rootView.getContext().getString(R.string.mention_products, products.size()));
            // throttleFirst drops further taps within 500 ms of one that passed, so a double tap
            // toggles only once.
            RxView.clicks(rootView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            toggleExpanded(rxBus);
                        }
                    });
        }
    }

    private void toggleExpanded(final RxBus rxBus) {
        // Taps during a running animation are dropped, so expanded never flips mid-fade.
        if (animator == null || !animator.isRunning()) {
            expanded = !expanded;
            if (rxBus != null) {
                rxBus.post(new FlagHolder(expanded));
            }

            // The rotation is added to the starting angle, so each toggle turns the arrow a
            // further 180 degrees: 0 to 180, then 180 to 360.
            final float startRotation = mMoreToggle.getRotation();
            animator = ValueAnimator.ofFloat(0f, 180f);
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The fields are nulled on unbind, so an update that arrives after that does
                    // nothing.
                    if (mMoreToggle != null) {
                        float value = (float) animation.getAnimatedValue();
                        // value runs from 0 to 180, so alpha runs from 0 to 1. Expanding fades the
                        // images from 1 to 0, and collapsing fades them from 0 to 1; at value 90
                        // both give 0.5.
                        float alpha = value / 180f;
                        mProduct1.setAlpha(expanded ? 1f - alpha : alpha);
                        mProduct2.setAlpha(expanded ? 1f - alpha : alpha);
                        mProduct3.setAlpha(expanded ? 1f - alpha : alpha);
                        mMoreToggle.setRotation(startRotation + value);
                    }
                }
            });
            animator.start();
        }
    }

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
        this.rootView = view;
        expanded = false;
    }
}
