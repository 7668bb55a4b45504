/*
 * Renders one evaluation entry in a list: tag label, issue title, title text, cover picture and,
 * in layouts that have one, a horizontal product strip. bindView sizes the cover and title from
 * the screen width once per view, and bindItem fills the views for each entry and sends row clicks
 * to the bus. The holder is also the cover's load listener, so a finished load colors the title
 * from the picture, or white when no color can be taken. Color changes always reach the title on
 * the main thread.
 */
package com.netease.meixue.epoxy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImageInfo;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.model.EvalItem;
import com.netease.meixue.epoxy.controllers.EvalProductsController;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.EvaluateBackgrounds;
import com.netease.meixue.utils.PaletteUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

public class EvalItemHolder extends EpoxyHolder implements BeautyImageView.ImageLoadListener {
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_tag_title)
    TextView tvTagTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_cover)
    BeautyImageView ivCover;
    /**
     * Optional views: both are null in layouts that lack them, and bindItem checks productList
     * before it touches either one.
     */
    @BindView(R.id.product_indicator)
    View productIndicator;
    @BindView(R.id.product_list)
    RecyclerView productList;

    /**
     * The item view, kept for its context and as the click target in bindItem.
     */
    private View rootView;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        // Runs after the bind because the cover height depends on whether productList was found.
        updateCoverSize();

        // The content width is the screen width minus 30dp. At 1080px and a density of 3 that is
        // 990px, so the title gets 594px, which is 60%.
        int itemWidth = DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(30f);
        ViewGroup.LayoutParams lp = tvTitle.getLayoutParams();
        if (lp != null) {
            lp.width = itemWidth * 60 / 100;
        }
        if (productList != null) {
            productList.setLayoutManager(new LinearLayoutManager(productList.getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
        }

        if (productIndicator != null) {
            // The cast requires the indicator's parent to be a RelativeLayout. The left margin is
            // 13% of the content width, so 990px gives 128px, and the bottom margin is -2px.
            RelativeLayout.LayoutParams positionLayoutParams = (RelativeLayout.LayoutParams) productIndicator
                    .getLayoutParams();
            positionLayoutParams.setMargins(itemWidth * 13 / 100, 0, 0, -2);
        }

        rootView = itemView;
    }

    /**
     * Needs bindView to have run first. Each field is set in every branch, so a reused holder
     * keeps nothing from the previous entry.
     */
    public void bindItem(final EvalItem item, final RxBus bus) {
        Context context = this.rootView.getContext();

        String tagName = item.displayTagName;
        String mainTagName = tagName;
        // With columns, the first column's name picks the background, and the label joins both
        // names through the template. Without columns, displayTagName is used for both.
        if (item.columnList != null && item.columnList.size() > 0) {
            mainTagName = item.columnList.get(0).name;
            tagName = context.getString(R.string.evaluate_tag_name_template, tagName, mainTagName);
        }
        tvTag.setText(tagName);
        tvTag.setBackgroundResource(EvaluateBackgrounds.getBackgroundRes(mainTagName));

        if (TextUtils.isEmpty(item.timesName)) {
            tvTagTitle.setText("");
        } else {
            tvTagTitle.setText(context.getString(R.string.evaluate_vol_title, item.timesName));
        }

        tvTitle.setText(StringUtils.removeLineBreaks(item.title));
        // Passing this as the listener lets the loaded picture decide the title color. With no
        // URL, the image is cleared and the title goes back to white at once.
        if (!TextUtils.isEmpty(item.coverImg)) {
            ivCover.loadUrl(item.coverImg, this);
        } else {
            ivCover.loadUrl((String)null, (BeautyImageView.ImageLoadListener) null);
            resetTitleColor();
        }

        // A click posts this entry to the bus; if the bus is null, the click does nothing.
        RxView.clicks(rootView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (bus != null) {
                    bus.post(item);
                }
            }
        });

        if (productList != null) {
            if (item.productList == null || item.productList.size() == 0) {
                productList.setVisibility(View.GONE);
                assert productIndicator != null;
                productIndicator.setVisibility(View.GONE);
            } else {
                productList.setVisibility(View.VISIBLE);
                assert productIndicator != null;
                productIndicator.setVisibility(View.VISIBLE);

                // A new controller is made on each bind, tagged with the entry's resType and id.
                // It is set as the adapter before the products are handed to it.
                EvalProductsController pc = new EvalProductsController(bus, item.resType, item.id);
                productList.setAdapter(pc);
                pc.setProducts(item.productList);
            }
        }
    }

    /**
     * The cover height keeps a ratio to the content width: 140/345 without a product list and
     * 90/345 with one. For example, 990px gives 401px or 258px, because integer division rounds
     * down.
     */
    private void updateCoverSize() {
        Context context = ivCover.getContext();
        int screenWidth = DeviceUtils.getScreenWidth(context);
        int totalWidth = screenWidth - DeviceUtils.dpToPx(context, 30f);
        int height;
        if (productList == null) {
            height = totalWidth * 140 / 345;
        } else {
            height = totalWidth * 90 / 345;
        }

        ViewGroup.LayoutParams lp = ivCover.getLayoutParams();
        lp.height = height;
        ivCover.setLayoutParams(lp);
    }

    private void resetTitleColor() {
        setTitleColor(Color.WHITE);
    }

    /**
     * Off the main thread, the change is posted to the title view and applied later.
     */
    private void setTitleColor(final int color) {
        // views may only be updated on the main thread
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            tvTitle.setTextColor(color);
        } else {
            tvTitle.post(new Runnable() {
                @Override
                public void run() {
                    EvalItemHolder.this.tvTitle.setTextColor(color);
                }
            });
        }
    }

    /**
     * Only a CloseableStaticBitmap source with a non-null bitmap sets the title color from the picture. Anything
     * else, like onFailure, resets it to white.
     */
    @Override
    public void onSuccess(ImageInfo imageInfo) {
        if (imageInfo != null && (imageInfo instanceof CloseableStaticBitmap)) {
            CloseableStaticBitmap staticBitmap = (CloseableStaticBitmap) imageInfo;
            Bitmap referenceBitmap = staticBitmap.getUnderlyingBitmap();
            int color;
            if (referenceBitmap == null) {
                resetTitleColor();
            } else {
                // The title takes the color that PaletteUtils derives from the bitmap when given
                // the arguments 0, 0, 10, 10.
                color = PaletteUtils.getAdjustedColor(referenceBitmap, 0, 0, 10, 10);
                setTitleColor(color);
            }
        } else {
            resetTitleColor();
        }
    }

    @Override
    public void onFailure() {
        resetTitleColor();
    }
}
