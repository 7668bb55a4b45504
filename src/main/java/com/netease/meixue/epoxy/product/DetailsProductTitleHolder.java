/*
 * Fills the product title block. The name, sub-name and star score come from the default SKU when
 * one is given, or from the product otherwise. The rating text and its visibility always come from
 * the product's userRating. Tapping the rating posts a Header on the RxBus, and tapping the used
 * area posts a Spacer. product must not be null even when a SKU is given, because userRating is
 * read from it.
 */
package com.netease.meixue.epoxy.product;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.SkuDetail;
import com.netease.meixue.data.model.product.ProductV2;
import com.netease.meixue.model2.Header;
import com.netease.meixue.model2.Spacer;
import com.netease.meixue.utils.RxBus;

import rx.functions.Action1;

public class DetailsProductTitleHolder extends EpoxyHolder {

    @BindView(R.id.tv_product_score)
    TextView mTvProductScore;

    @BindView(R.id.tv_product_used)
    TextView mTvProductUsed;

    @BindView(R.id.tv_product_name)
    TextView mTvProductName;

    @BindView(R.id.tv_product_sub_name)
    TextView mTvProductSubName;

    @BindView(R.id.ll_product_used)
    ViewGroup mLLProductUsed;

    @BindView(R.id.ll_star_container)
    ViewGroup mLlStarContainer;

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
    }

    public void bind(ProductV2 product, final RxBus rxBus, SkuDetail defaultSku) {
        // Defaults used when the chosen source has no user resource context; the name fields are
        // overwritten in both branches.
        int score = 0;
        String name = "";
        String subName = "";

        if (defaultSku != null) {
            name = defaultSku.getDisplayName(0);
            subName = defaultSku.getDisplayName(1);
            // The cast drops the fraction, so a note score of 4.7 becomes 4 stars' worth of score.
            score = (defaultSku.getUserResContext() == null ? 0 : (int) defaultSku.getUserResContext().noteScore);
        } else {
            name = product.getDisplayName(0);
            subName = product.getDisplayName(1);
            score = (product.userResContext == null ? 0 : (int) product.userResContext.noteScore);
        }

        updateStars(score);

        // Any positive score switches the label from product_unused to product_used.
        mTvProductUsed.setText(score > 0 ? R.string.product_used : R.string.product_unused);

        mTvProductName.setText(name);
        // Fake bold draws the name bold through the text paint without a bold typeface.
        mTvProductName.getPaint().setFakeBoldText(true);

        mTvProductSubName.setText(subName);

        // An empty name or sub-name is hidden entirely, so it takes no space.
        mTvProductName.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
        mTvProductSubName.setVisibility(TextUtils.isEmpty(subName) ? View.GONE : View.VISIBLE);
        mTvProductScore.setText(AndroidApplication.me.getString(R.string.product_title_score, product.userRating));
        // Hidden when userRating is 0 or less, though the text is set either way.
        mTvProductScore.setVisibility(product.userRating > 0 ? View.VISIBLE : View.GONE);

        // Nothing is posted when rxBus is null, so the rating tap does nothing without a bus.
        RxView.clicks(mTvProductScore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (rxBus != null) {
                    rxBus.post(new Header());
                }
            }
        });

        // Tapping anywhere in the used area posts a Spacer, unless rxBus is null.
        RxView.clicks(mLLProductUsed).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (rxBus != null) {
                    rxBus.post(new Spacer());
                }
            }
        });
    }

    /**
     * Marks stars active when their index is at most 5 minus score. Score 1 lights all five, 3
     * lights three and 5 lights one. Score 0, a negative score or one above 5 leaves all five
     * inactive. The container must hold at least five ImageView children.
     */
    private void updateStars(int score) {
        int fullStars = score - 1;
        if (fullStars >= 0) {
            fullStars = 4 - fullStars;
        }
        for (int i = 0; i < 5; i ++) {
            ImageView starView = (ImageView) mLlStarContainer.getChildAt(i);
            if (i <= fullStars) {
                starView.setImageResource(R.drawable.star_active);
            } else {
                starView.setImageResource(R.drawable.star_inactive);
            }
        }
    }
}
