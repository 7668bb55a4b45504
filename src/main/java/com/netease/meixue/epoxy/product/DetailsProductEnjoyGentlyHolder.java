/*
 * Binds one EnjoyGently product entry: its display name, its price and an optional tip label. A
 * tap on the whole row posts a LabelHolder carrying the entry's url on the bus.
 */
package com.netease.meixue.epoxy.product;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.R;
import com.netease.meixue.data.model.product.EnjoyGently;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.epoxy.ButterKnifeEpoxyHolder;
import com.netease.meixue.model2.LabelHolder;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils2;

public class DetailsProductEnjoyGentlyHolder extends ButterKnifeEpoxyHolder {

    @BindView(R.id.tv_enjoy_gently)
    TextView tvEnjoyGently;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    public void bindEnjoyGently(final EnjoyGently enjoyGently, final RxBus rxBus) {
        // A null entry returns at once, so the views keep whatever text they showed before.
        if (enjoyGently == null) return;

        tvEnjoyGently.setText(enjoyGently.displayName);
        tvPrice.setText(enjoyGently.price);
        // The tip view is hidden when iconContent is empty. The text is still set, so it is
        // already in place if a later bind shows the view.
        tvTip.setVisibility(StringUtils2.isNotEmpty(enjoyGently.iconContent) ? View.VISIBLE : View.GONE);
        tvTip.setText(enjoyGently.iconContent);

        // A click posts LabelHolder(url) through onClick; nothing is posted when rxBus is null.
        com.jakewharton.rxbinding.view.RxView.clicks(this.view).subscribe(new LoggingSubscriber() {
            @Override
            public void onNext(Object o) {
                onClick((Void) o);
            }

            public void onClick(Void ignore) {
                if (rxBus != null) {
                    rxBus.post(new LabelHolder(enjoyGently.url));
                }
            }

        });
    }
}
