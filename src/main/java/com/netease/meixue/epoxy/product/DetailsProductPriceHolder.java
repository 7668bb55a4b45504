/*
 * Fills a price row. It sets the price text and shows a more indicator when channel links exist.
 * It shows at most three channel logos and shows a promotion label when
 * Product.hasChannelInPromotion reports a promoted channel. Tapping the whole row posts a Footer
 * event on the RxBus. bindView must run before bindPriceInfo, which uses the bound views and the
 * stored root view for its context.
 */
package com.netease.meixue.epoxy.product;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.model.ChannelLink;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.model2.Footer;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class DetailsProductPriceHolder  extends EpoxyHolder {

    @BindView(R.id.tv_price)
    TextView mIvPrice;

    @BindView(R.id.iv_more)
    View mIvMore;

    @BindView(R.id.ll_channel_icons)
    LinearLayout llChannelIcons;

    @BindView(R.id.tv_price_reduction)
    TextView tvPriceReductionLabel;

    /**
     * Kept from bindView so that bindPriceInfo can inflate icons with its context and attach the
     * click listener to the whole row.
     */
    private View rootView;

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
        rootView = view;
    }

    public void bindPriceInfo(final String priceString, final List<ChannelLink> channelLinks, final RxBus rxBus) {
        mIvPrice.setText(priceString);
        // INVISIBLE rather than GONE keeps the indicator's space in the row when there are no
        // channel links.
        mIvMore.setVisibility(StringUtils2.isNotEmpty(channelLinks) ? View.VISIBLE : View.INVISIBLE);
        // Emptied before the loop so that a reused holder does not keep logos from an earlier
        // bind.
        llChannelIcons.removeAllViews();
        tvPriceReductionLabel.setVisibility(Product.hasChannelInPromotion(channelLinks) ? View.VISIBLE : View.GONE);
        if (StringUtils2.isNotEmpty(channelLinks)) {
            // Only logos actually added count toward the limit: with links [a, null, b, c, d] the
            // null is skipped, a, b and c are shown, and the loop stops before d.
            int channelIconLimit = 3;
            int channelIconCount = 0;
            for (int i = 0; i < channelLinks.size(); i++) {
                if (channelIconCount >= channelIconLimit) {
                    break;
                }
                ChannelLink channelLink = channelLinks.get(i);
                if (channelLink != null) {
                    // Inflated against the row with attachToRoot false, so the row's layout params
                    // apply, and then added explicitly on the next lines.
                    BeautyImageView imageView = (BeautyImageView) LayoutInflater.from(rootView.getContext()).inflate(R.layout.view_fav_icon, llChannelIcons, false);
                    imageView.setImage(channelLink.logoImageUrl);
                    llChannelIcons.addView(imageView);
                    channelIconCount ++;
                }
            }
        }

        // throttleFirst passes only the first tap in each 300 ms window, so a quick double tap
        // posts one Footer.
        RxView.clicks(rootView)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (rxBus != null) {
                            rxBus.post(new Footer());
                        }
                    }
                });
    }
}
