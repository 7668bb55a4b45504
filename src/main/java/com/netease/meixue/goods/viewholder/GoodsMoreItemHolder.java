/*
 * Shows a row of two products side by side. bindView binds the two halves, layout_left and
 * layout_right, and builds a ProductItemHolder over each; bind passes each half its product and
 * list position. A null product hides its half but keeps its space. A click on a half posts a
 * GoodsItemClickEvent with source 4 on the RxBus.
 */
package com.netease.meixue.goods.viewholder;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.model.goods.GoodsProduct;
import com.netease.meixue.goods.event.GoodsItemClickEvent;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.BeautyImageView;

public class GoodsMoreItemHolder extends EpoxyHolder {

    @BindView(R.id.layout_left)
    View itemViewLeft;

    @BindView(R.id.layout_right)
    View itemViewRight;

    /**
     * Both are created in bindView and stay null until then, hence the null checks in bind.
     */
    ProductItemHolder leftHolder;
    ProductItemHolder rightHolder;

    @Override
    protected void bindView(View itemView) {
        // The outer fields have to be bound first, because the inner holders are built on
        // itemViewLeft and itemViewRight.
        ButterKnife.bind(this, itemView);
        leftHolder = new ProductItemHolder(itemViewLeft);
        rightHolder = new ProductItemHolder(itemViewRight);
    }

    public void bind(RxBus rxBus, int leftPosition, int rightPosition, GoodsProduct left,
                     GoodsProduct right) {
        if (leftHolder != null) {
            leftHolder.bind(rxBus, leftPosition, left);
        }

        if (rightHolder != null) {
            rightHolder.bind(rxBus, rightPosition, right);
        }
    }


    /**
     * Non-static inner class; each instance runs its own ButterKnife binding on one half view.
     */
    class ProductItemHolder {

        @BindView(R.id.iv_product)
        BeautyImageView ivProduct;

        @BindView(R.id.tv_desc)
        TextView tvDesc;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_price)
        TextView tvPrice;

        @BindView(R.id.tv_size)
        TextView tvSize;

        @BindView(R.id.tv_sell_state)
        TextView tvSaleState;

        private View rootView;

        public ProductItemHolder(View itemView) {
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void bind(final RxBus rxBus, final int position, final GoodsProduct product) {
            // 空 隐藏
            if (product == null) {
                // INVISIBLE rather than GONE keeps the half's space, so the lone left product of
                // an odd-sized list keeps its width.
                rootView.setVisibility(View.INVISIBLE);
                return;
            }
            rootView.setVisibility(View.VISIBLE);

            ivProduct.setImage(product.imageUrl);
            tvDesc.setText(product.description);
            tvTitle.setText(product.name);
            tvPrice.setText(product.salePrice);
            tvPrice.setVisibility(TextUtils.isEmpty(product.salePrice) ? View.GONE : View.VISIBLE);

            // 规格
            tvSize.setText(product.spec);

            // 售卖状态文案
            tvSaleState.setVisibility(product.isPreSale() || product.isSaleOut() ? View.VISIBLE : View.GONE);

            // A sold-out product is checked before a pre-sale one. Letter spacing needs API 21 and
            // is set in both branches because a reused view keeps the previous value.
            if (product.isSaleOut()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tvSaleState.setLetterSpacing(0.18f);
                }
                tvSaleState.setText(tvSaleState.getContext().getString(R.string.goods_sale_out));
                tvSaleState.setBackgroundResource(R.drawable.bg_goods_state_sell_out);

            } else if (product.isPreSale()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tvSaleState.setLetterSpacing(0.f);
                }
                tvSaleState.setText(tvSaleState.getContext().getString(R.string.goods_pre_sale));
                tvSaleState.setBackgroundResource(R.drawable.bg_goods_state_pre_sale);
            }

            // 是否是预售
            tvSaleState.setSelected(product.isPreSale());

            // This final setText decides the text shown; when the product is in neither state it
            // is empty, which matches the GONE visibility set above.
            String strSaleState = "";
            if (product.isPreSale()) {
                strSaleState = tvSaleState.getContext().getString(R.string.goods_pre_sale);
            } else if (product.isSaleOut()) {
                strSaleState = tvSaleState.getContext().getString(R.string.goods_sale_out);
            }
            tvSaleState.setText(strSaleState);

            // Posts without throttling; the type is always 0x16, and source 4 marks the more-goods
            // list.
            com.jakewharton.rxbinding.view.RxView.clicks(rootView).subscribe(new LoggingSubscriber<Void>() {
                @Override
                public void onNext(Void aVoid) {
                    if (rxBus != null) {
                        rxBus.post(new GoodsItemClickEvent(product.id, 0x16, product.url, position, 4)); // 更多好物
                    }
                }
            });
        }
    }
}
