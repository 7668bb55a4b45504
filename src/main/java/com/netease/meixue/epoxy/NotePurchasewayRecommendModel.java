/*
 * Model for one purchase-way recommendation row in holder_recommend_purchase_way; on bind it
 * passes the purchase way, its position, a flag and the click listener to
 * NotePurchasewayRecommendHolder.bindWay.
 */
package com.netease.meixue.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.PurchaseWay;

public class NotePurchasewayRecommendModel extends EpoxyModelWithHolder<NotePurchasewayRecommendHolder> {

    PurchaseWay purchaseWay;

    int position;

    boolean hasNext;

    View.OnClickListener onClickListener;

    @Override
    protected NotePurchasewayRecommendHolder createNewHolder() {
        return new NotePurchasewayRecommendHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_recommend_purchase_way;
    }

    @Override
    public void bind(NotePurchasewayRecommendHolder holder) {
        // The third argument is the inverse of hasNext: it is true only when hasNext is false.
        holder.bindWay(purchaseWay, position, !hasNext, onClickListener);
    }
}
