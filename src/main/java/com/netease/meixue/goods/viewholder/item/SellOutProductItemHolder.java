/*
 * Holds the views of one flash-sale item row and fills them from a GoodsFlashSale.Item. bindView
 * binds the annotated views and keeps the root view. bindItem then sets the title, price, spec and
 * image, and on each root-view click posts a GoodsItemClickEvent on the RxBus carrying the item
 * id, url and position.
 */
package com.netease.meixue.goods.viewholder.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.goods.GoodsFlashSale;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.goods.event.GoodsItemClickEvent;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.BeautyImageView;

public class SellOutProductItemHolder extends EpoxyHolder {

    @BindView(R.id.iv_product)
    BeautyImageView ivProduct;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_size)
    TextView tvSize;

    View rootView;

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
        rootView = view;
    }

    public void bindItem(RxBus rxBus, GoodsFlashSale.Item item, int position) {
        // A null item leaves the row showing whatever the previous bind set.
        if (item != null) {
            tvTitle.setText(item.title);
            tvPrice.setText(item.salePrice);
            tvPrice.setVisibility(TextUtils.isEmpty(item.salePrice) ? View.GONE : View.VISIBLE);
            tvSize.setText(item.spec);
            // The thumbnail is used when it is non-empty and imageUrl otherwise. For example, a
            // null thumbnail with imageUrl set loads imageUrl.
            if (!TextUtils.isEmpty(item.thumbnail)) {
                ivProduct.setImage(item.thumbnail);
            } else {
                ivProduct.setImage(item.imageUrl);
            }

            // Posts a click event for this item on the bus when the item view is clicked
            com.jakewharton.rxbinding.view.RxView.clicks(rootView).subscribe(new LoggingSubscriber<Void>() {
                @Override
                public void onNext(Void aVoid) {
                    // With no bus the click is dropped. Unlike the topic row, this event sets no
                    // extra fields and passes 2 as its last argument.
                    if (rxBus != null) {
                        rxBus.post(new GoodsItemClickEvent(item.id, 22,
                                item.url, position, 2));
                    }
                }
            });
        }
    }
}
