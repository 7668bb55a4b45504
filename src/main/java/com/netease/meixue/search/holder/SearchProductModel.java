/*
 * Epoxy model for one product row in search results. bind attaches the views, then fills the
 * cover, the first two names from productNameList and a line combining note count and price. Taps
 * post a type 4 SearchFilter carrying the product id on listener. unbind, and each new
 * bindProduct, cancel the previous tap subscription, so a reused view reports only the current
 * product.
 */
package com.netease.meixue.search.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyModel;
import com.netease.meixue.R;
import com.netease.meixue.adapter.SearchProductAdapter;
import com.netease.meixue.data.entity.NameMapEntity;
import com.netease.meixue.data.entity.ProductSummaryEntity;
import com.netease.meixue.search.b.SearchFilter;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.BeautyImageView;

public class SearchProductModel extends EpoxyModel<View> {
    private View rootView;
    private rx.Subscription clickSubscription;
    /**
     * When null, bind attaches the views but changes nothing and sets no tap handler.
     */
    ProductSummaryEntity product;
    RxBus listener;

    @BindView(R.id.biv_cover)
    BeautyImageView mBivCover;
    @BindView(R.id.tv_product_zhname)
    TextView mTvProductZhname;
    @BindView(R.id.tv_product_enname)
    TextView mTvProductEnname;
    @BindView(R.id.ll_detail)
    LinearLayout mLlDetail;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    @BindView(R.id.tv_note_count)
    TextView mTvNoteCount;

    @Override
    protected int getDefaultLayout() {
        return R.layout.saerch_match_product;
    }

    @Override
    public void bind(View view) {
        super.bind(view);
        rootView = view;
        // Views must be bound before bindProduct writes to them.
        ButterKnife.bind(this, view);
        if (product != null) {
            // Taps are reported through the listener field, not through the second argument.
            bindProduct(product, null);
        }
    }

    @Override
    public void unbind(View view) {
        super.unbind(view);
        // Cancelling here stops a recycled view from posting this product's id.
        if (clickSubscription != null) {
            clickSubscription.unsubscribe();
            clickSubscription = null;
        }
    }


    private String getZhName(NameMapEntity nameMap) {
        String ret = "";
        // Returns the first name, or "" when the map, the list or its first entry is missing; for
        // example, ["X"] gives "X" here and "" from getEnName.
        if (nameMap != null && nameMap.productNameList != null && nameMap.productNameList.size() > 0) {
            ret = nameMap.productNameList.get(0);
        }
        return ret;
    }

    private String getEnName(NameMapEntity nameMap) {
        String ret = "";
        if (nameMap != null && nameMap.productNameList != null && nameMap.productNameList.size() > 1) {
            ret = nameMap.productNameList.get(1);
        }
        return ret;
    }

    private void bindProduct(final ProductSummaryEntity product, final SearchProductAdapter.ProductClickListener clickListener) {
        if (product != null) {
            if (!TextUtils.isEmpty(product.imageUrl)) {
                // Requested at 500 by 500; an empty URL clears the image instead.
                mBivCover.loadResizedUrl(product.imageUrl, 500, 500);
            } else {
                mBivCover.setImage("");
            }

            String zhName = getZhName(product.nameMap);
            if (!TextUtils.isEmpty(zhName)) {
                mTvProductZhname.setText(zhName);
                mTvProductZhname.setVisibility(View.VISIBLE);
            } else {
                // Only hidden, so the old text stays in the view until a name is set again.
                mTvProductZhname.setVisibility(View.GONE);
            }

            String enName = getEnName(product.nameMap);
            if (!TextUtils.isEmpty(enName)) {
                mTvProductEnname.setText(enName);
                mTvProductEnname.setVisibility(View.VISIBLE);
            } else {
                mTvProductEnname.setVisibility(View.GONE);
            }

            // The line is hidden only when there are no notes and no price.
            if (product.noteCount <= 0 && TextUtils.isEmpty(product.showChannelPrice)) {
                mTvNoteCount.setVisibility(View.GONE);
            } else {
                // The separator goes before the price only when a note count precedes it. For
                // example, noteCount 3 with price P gives "3" plus the fixed suffix, then " · P".
                // noteCount 0 with price P gives just "P", and noteCount 3 with no price gives "3"
                // with the suffix.
                String seperator = product.noteCount > 0 ? " · " : "";
                String price = TextUtils.isEmpty(product.showChannelPrice) ? "" :  seperator + product.showChannelPrice;
                String star = product.noteCount <= 0 ? "" : product.noteCount + "篇心得";
                mTvNoteCount.setText(star + price);
                mTvNoteCount.setVisibility(View.VISIBLE);
            }
            // Shown on every bind with a non-null product.
            mLlDetail.setVisibility(View.VISIBLE);
            if (clickSubscription != null) {
                // Drops the tap subscription from an earlier bind so only one handler posts per
                // tap.
                clickSubscription.unsubscribe();
            }
            clickSubscription = com.jakewharton.rxbinding.view.RxView.clicks(rootView).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // listener is checked at tap time; when null the tap is ignored.
                    if (listener != null) {
                        SearchFilter filter = new SearchFilter();
                        // Type 4 is the value BestMatchHolder routes to the product page;
                        // sortOrder is not set here.
                        filter.type = 4;
                        filter.keyword = product.id;
                        listener.post(filter);
                    }
                }
            });
        }
    }
}
