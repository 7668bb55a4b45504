/*
 * Binds the ingredient or product-info header row. Its title falls back to a string resource when
 * the ingredient is empty. The click subscription is replaced on each bind, so a tap posts one
 * NamedCount(2, null) on the bus.
 */
package com.netease.meixue.epoxy.product;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.model2.NamedCount;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils2;

public class DetailsProductIngredientHolder extends EpoxyHolder {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    private View rootView;
    /**
     * Kept so the next bind can cancel the previous click listener on the same root view.
     */
    private rx.Subscription clickSubscription;

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
        rootView = view;
    }

    public void bindIngredient(String ingredient, final RxBus rxBus) {
        // Non-empty text becomes the title and the info view is shown; empty or null text falls
        // back to the product_info string and hides the info view.
        if (StringUtils2.isNotEmpty(ingredient)) {
            tvTitle.setText(ingredient);
            tvInfo.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText(AndroidApplication.me.getString(R.string.product_info));
            tvInfo.setVisibility(View.GONE);
        }
        // Unsubscribing first means a reused holder posts one event per tap, not one for each past
        // bind.
        if (clickSubscription != null) {
            clickSubscription.unsubscribe();
        }
        clickSubscription = com.jakewharton.rxbinding.view.RxView.clicks(rootView)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (rxBus != null) {
                            rxBus.post(new NamedCount(2, null));
                        }
                    }
                });
    }
}
