/*
 * Shows two products side by side in one row. bindView finds the left and right containers and
 * wraps each in a ProductItemHolder that binds its own child views inside that container.
 * bindProducts then fills both halves with the same EventBus, each with its own position. A null
 * product makes its half invisible rather than gone, so its space in the row is kept.
 */
package com.netease.meixue.goods.viewholder.item;

import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.goods.GoodsProduct;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.goods.event.SaleClickEvent;
import com.netease.meixue.utils.EventBus;
import com.netease.meixue.view.widget.BeautyImageView;

public class GoodsMoreItemHolder extends EpoxyHolder {

    @BindView(R.id.layout_left)
    View itemViewLeft;
    @BindView(R.id.layout_right)
    View itemViewRight;

    /**
     * Null until bindView runs; bindProducts checks for this and skips a half that has no holder.
     */
    ProductItemHolder leftItem;
    ProductItemHolder rightItem;

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
        // Each half is bound against its own container, so shared ids such as iv_product and
        // tv_price resolve separately for left and right.
        leftItem = new ProductItemHolder(itemViewLeft);
        rightItem = new ProductItemHolder(itemViewRight);
    }

    public void bindProducts(EventBus eventBus, int leftPosition, int rightPosition, GoodsProduct leftProduct, GoodsProduct rightProduct) {
        if (leftItem != null) {
            leftItem.bindProduct(eventBus, leftPosition, leftProduct);
        }
        if (rightItem != null) {
            rightItem.bindProduct(eventBus, rightPosition, rightProduct);
        }
    }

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
        @BindView(R.id.iv_shipping)
        ImageView tvShipping;

        private View itemView;

        public ProductItemHolder(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void bindProduct(EventBus eventBus, final int position, final GoodsProduct product) {
            if (product == null) {
                // INVISIBLE keeps the empty half's space, so when rightProduct is null, the left
                // card stays where it is.
                itemView.setVisibility(View.INVISIBLE);
            } else {
                tvShipping.setVisibility(product.isFreeShipping ? View.VISIBLE : View.GONE);

                itemView.setVisibility(View.VISIBLE);
                ivProduct.setImage(product.imageUrl);
                tvDesc.setText(product.description);
                tvTitle.setText(product.name);
                // The 12dp span covers character 0 to 1 and needs at least one character, so an
                // empty or null price clears the text instead.
                if (TextUtils.isEmpty(product.salePrice)) {
                    tvPrice.setText("");
                } else {
                    SpannableString priceSpan = new SpannableString(product.salePrice);
                    priceSpan.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    tvPrice.setText(priceSpan);
                }
                tvSize.setText(product.spec);
                // Sold out is checked before pre-sale and flash sale. Letter spacing is set in
                // every branch that shows the label, so a reused view does not keep the 0.18 set
                // for an earlier sold-out product. setLetterSpacing exists only from API 21, hence
                // the version checks.
                if (product.isSaleOut()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        tvSaleState.setLetterSpacing(0.18f);
                    }
                    tvSaleState.setVisibility(View.VISIBLE);
                    tvSaleState.setText(R.string.goods_sale_out);
                    tvSaleState.setBackgroundResource(R.drawable.bg_goods_state_sell_out);
                } else if (product.isPreSale()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        tvSaleState.setLetterSpacing(0f);
                    }
                    tvSaleState.setVisibility(View.VISIBLE);
                    tvSaleState.setText(R.string.goods_pre_sale);
                    tvSaleState.setBackgroundResource(R.drawable.bg_goods_state_pre_sale);
                } else if (product.isOnFlashSale()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        tvSaleState.setLetterSpacing(0f);
                    }
                    tvSaleState.setVisibility(View.VISIBLE);
                    tvSaleState.setText(R.string.goods_on_flash_sale);
                    tvSaleState.setBackgroundResource(R.drawable.bg_goods_state_on_flash_sale);
                } else {
                    tvSaleState.setVisibility(View.GONE);
                }
                // onNext casts the emitted item to Void and hands it to handleClick. That posts a
                // SaleClickEvent with the product's id, url and skuId, the position given to
                // bindProduct, and a fixed 4.
                com.jakewharton.rxbinding.view.RxView.clicks(itemView).subscribe(new LoggingSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleClick((Void) o);
                    }

                    public void handleClick(Void aVoid) {
                        if (eventBus != null) {
                            eventBus.post(new SaleClickEvent(product.id, product.url, product.skuId, position, 4));
                        }
                    }
                });
            }
        }
    }

}
