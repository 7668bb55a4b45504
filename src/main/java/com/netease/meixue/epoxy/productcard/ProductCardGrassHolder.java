/*
 * Drives the grass toggle on a product card: a layout holding an icon and a label. bindProduct
 * stores the host and product and draws the current state. A throttled click on the layout flips
 * that state and reports it on the event bus as a CollectionDisplayEvent carrying the product id,
 * SKU id and image URL. updateGrassState hides the whole toggle for a null product, an empty id or
 * a user-defined product.
 */
package com.netease.meixue.epoxy.productcard;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.ProductType;
import com.netease.meixue.model2.CollectionDisplayEvent;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.click.GrowGrassView;

import rx.functions.Action1;

import java.util.concurrent.TimeUnit;

public class ProductCardGrassHolder extends EpoxyHolder {

    @BindView(R.id.ll_grass_layout)
    LinearLayout llGrowGrass;

    @BindView(R.id.grass_icon)
    GrowGrassView grassView;

    @BindView(R.id.tv_grass_label)
    TextView tvGrassLabel;

    /**
     * product and host are set by bindProduct and read later by the click handler, so a click acts
     * on whatever was bound last.
     */
    private Product product;
    private RxBus eventBus;
    private AccountManager host;

    ProductCardGrassHolder(RxBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);

        // throttleFirst passes the first click and drops any others within 300 ms, so a double tap
        // counts once; the subscription is made once per bindView, not once per bindProduct.
        RxView.clicks(llGrowGrass).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (product != null && eventBus != null) {
                    // selected is the state to move to, e.g. an already grassed product yields
                    // false.
                    boolean selected = !product.isGrassed();

                    // Toggle the state locally only when the host allows it; the event is posted regardless
                    if(host!=null && host.shouldRefresh()) {
                        updateGrassState(selected, true);
                        product.setGrassed(selected);
                    }

                    String skuId = (product.getSku() == null) ? null : product.getSku().getId();
                    eventBus.post(new CollectionDisplayEvent(product.getId(), skuId, product.getImageUrl(), selected));
                }
            }
        });
    }

    void bindProduct(AccountManager host, Product product, boolean shouldAnimate) {
        this.host = host;
        this.product = product;
        if (product != null) {
            updateGrassState(product.isGrassed(), shouldAnimate);
        }
    }

    void updateGrassState(boolean selected, boolean shouldAnimate) {
        // The early return leaves icon and label untouched while the layout is hidden.
        if (product == null || TextUtils.isEmpty(product.getId()) || product.getProductType() == ProductType.USER_DEFINED) {
            llGrowGrass.setVisibility(View.GONE);
            return;
        } else {
            llGrowGrass.setVisibility(View.VISIBLE);
        }

        grassView.setGrassed(selected, shouldAnimate);
        if (selected) {
            tvGrassLabel.setText(R.string.grassed_label);
        } else {
            tvGrassLabel.setText(R.string.grass_label);
        }
    }

    void setGrassVisible(boolean visible) {
        llGrowGrass.setVisibility(visible?View.VISIBLE:View.GONE);
    }
}
