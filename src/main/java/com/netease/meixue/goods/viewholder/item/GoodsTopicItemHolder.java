/*
 * Holds the views of one topic product row and fills them from a GoodsProduct. bindView runs
 * first, binding the annotated view fields through ButterKnife and keeping the root view.
 * bindProduct then writes the image, title, description, spec, price and sold-out label, and ties
 * clicks on the root view to a GoodsItemClickEvent posted on the given RxBus. The position, group
 * position and topic name travel in that event.
 */
package com.netease.meixue.goods.viewholder.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.goods.GoodsProduct;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.goods.event.GoodsItemClickEvent;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.BeautyImageView;

public class GoodsTopicItemHolder extends EpoxyHolder {

    @BindView(R.id.iv_product)
    BeautyImageView ivProduct;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_sell_state)
    TextView tvSaleState;

    @BindView(R.id.tv_size)
    TextView tvSize;

    /**
     * Set only in bindView, and bindProduct subscribes to its clicks, so bindView must have run
     * before any bind.
     */
    View rootView;

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
        rootView = view;
    }

    public void bindProduct(RxBus rxBus, GoodsProduct product, int position, int groupPosition, String topicName) {
        // A null product leaves every view as the previous bind left it and adds no click handler.
        if (product != null) {
            ivProduct.setImage(product.imageUrl);
            tvTitle.setText(product.name);
            tvDesc.setText(product.description);
            tvSize.setText(product.spec);
            // The price is hidden when salePrice is null or empty. For example, null gives GONE
            // and "99.00" gives VISIBLE.
            tvPrice.setVisibility(TextUtils.isEmpty(product.salePrice) ? View.GONE : View.VISIBLE);
            tvPrice.setText(product.salePrice);
            tvSaleState.setVisibility(product.isSaleOut() ? View.VISIBLE : View.GONE);
            tvSaleState.setSelected(false);
            // The label text is reset when the product is not sold out, so a reused row does not
            // keep the label from an earlier product.
            String stateString = product.isSaleOut() ? tvSaleState.getContext().getString(R.string.goods_sale_out_vertical) : "";
            tvSaleState.setText(stateString);
            // Posts a click event for this product on the bus when the item view is clicked
            com.jakewharton.rxbinding.view.RxView.clicks(rootView).subscribe(new LoggingSubscriber<Void>() {
                @Override
                public void onNext(Void aVoid) {
                    if (rxBus != null) {
                        GoodsItemClickEvent event = new GoodsItemClickEvent(product.id,
                                22, product.url, position, 3);
                        event.extraCount = groupPosition;
                        event.extraText = topicName;
                        rxBus.post(event);
                    }
                }
            });
        }
    }
}
