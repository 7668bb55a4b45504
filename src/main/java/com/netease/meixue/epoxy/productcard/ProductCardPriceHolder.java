/*
 * Shows a product's channel links with prices, in one of two forms that a tap on the compare
 * layout switches between. bindView binds the views and creates one channel link holder over the
 * compare layout. bindProduct then shows or hides the price area depending on whether the product
 * has links. It draws either the first link alone in that summary row or every link inflated into
 * the container, each row posting a ChannelLinkItem with its link and index when tapped.
 */
package com.netease.meixue.epoxy.productcard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.model.ChannelLink;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.model2.ChannelLinkItem;
import com.netease.meixue.utils.RxBus;

import rx.functions.Action1;

import java.util.concurrent.TimeUnit;

public class ProductCardPriceHolder extends EpoxyHolder {

    @BindView(R.id.compare_price_layout)
    View comparePriceLayout;

    @BindView(R.id.price_cmp_btn)
    TextView compareBtn;

    @BindView(R.id.channel_link_container)
    ViewGroup channelLinkContainer;

    @BindView(R.id.product_price_layout)
    View productPriceLayout;

    private Product product;
    private RxBus eventBus;
    private ProductCardChannelLinkHolder channelLinkHolder;
    /**
     * Records whether the last bound product had links, so setPriceVisible never shows an empty
     * price area.
     */
    private boolean hasChannelLinks;

    ProductCardPriceHolder(RxBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        // This holder renders the summary row inside comparePriceLayout; inflated rows get holders
        // of their own.
        channelLinkHolder = new ProductCardChannelLinkHolder();
        channelLinkHolder.bindView(comparePriceLayout);
    }

    void bindProduct(Product product, boolean collapsed, CompareStateListener listener) {
        this.product = product;
        if (product != null && product.getChannelLinks() != null && !product.getChannelLinks().isEmpty()) {
            hasChannelLinks = true;
            productPriceLayout.setVisibility(View.VISIBLE);
            // A new click subscription is added on every bindProduct that has links, each
            // capturing that call's product and listener.
            RxView.clicks(comparePriceLayout).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {

                    int childCount = channelLinkContainer.getChildCount();
                    // An empty container means only the summary row is drawn, so state is true and
                    // the tap opens the full list; otherwise the rows animate back and the summary
                    // returns.
                    boolean state = childCount == 0;

                    if (listener != null) {
                        listener.onCompareStateChanged(state);
                    }

                    if (state) {
                        bindChannelLinks(product, true, true);
                    } else {
                        for (int i = 0; i < childCount; i++) {
                            // Each inflated row carries its holder as the view tag, set in
                            // bindChannelLinks, so rows can be animated without rebinding.
                            ProductCardChannelLinkHolder holder = (ProductCardChannelLinkHolder) channelLinkContainer.getChildAt(i).getTag();
                            holder.animateRotation(false);
                        }

                        // Rebuild only after the closing animation has had time to run
                        productPriceLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                bindChannelLinks(product, false, false);
                            }
                        }, 300);
                    }
                }
            });

            // Draws the initial state without animation; later taps redraw through the handler
            // above.
            bindChannelLinks(product, collapsed, false);
        } else {
            productPriceLayout.setVisibility(View.GONE);
            hasChannelLinks = false;
        }
    }

    private void bindChannelLinks(Product product, boolean collapsed, boolean shouldAnimate) {

        // Both call paths run only after bindProduct found a non-empty list, so get(0) below has
        // an element.
        boolean singleLink = product.getChannelLinks().size() == 1;

        // With exactly one link there is nothing to compare, so the compare row is hidden and that
        // link is inflated into the container instead.
        comparePriceLayout.setVisibility(singleLink ? View.GONE : View.VISIBLE);

        channelLinkHolder.setTextVisibility(collapsed ? View.GONE : View.VISIBLE);

        // Clearing first makes each call rebuild the rows from scratch, so a rebind never
        // duplicates them.
        channelLinkContainer.removeAllViews();
        final LayoutInflater inflater = LayoutInflater.from(channelLinkContainer.getContext());

        final ChannelLink hero = product.getChannelLinks().get(0);

        // For example, three links with collapsed false draw only the first link in the summary
        // row and leave the container empty; collapsed true, or a single link, inflates one row
        // per link.
        if (!collapsed && !singleLink) {
            // Only the first link is shown, flagged when any link has price trend 4
            boolean cheapest = false;
            for (ChannelLink link : product.getChannelLinks()) {
                if (link.priceTrend == 4) {
                    cheapest = true;
                    break;
                }
            }
            channelLinkHolder.bindChannelLink(hero, cheapest, false);
        } else {
            int i = 0;
            for (final ChannelLink channelLink : product.getChannelLinks()) {
                // Copied into a final local so each click handler posts its own index; e.g. the
                // third row posts 2.
                final int position = i;

                View itemView = inflater.inflate(R.layout.layout_product_channel_link, channelLinkContainer, false);
                final ProductCardChannelLinkHolder holder = new ProductCardChannelLinkHolder();
                holder.bindView(itemView);
                holder.bindChannelLink(channelLink, channelLink.priceTrend == 4, channelLink != hero);
                if (shouldAnimate) {
                    holder.animateRotation(true);
                }
                itemView.setTag(holder);
                RxView.clicks(itemView).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (eventBus != null) {
                            eventBus.post(new ChannelLinkItem(channelLink, position));
                        }
                    }
                });
                channelLinkContainer.addView(itemView);
                i++;
            }
        }

        // The compare icon reflects collapsed and is only updated while the compare row can be
        // visible.
        if (!singleLink) {
            int drawableRes = collapsed ? R.drawable.icon_price_compare_closed : R.drawable.icon_price_compare_open;
            compareBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
        }
    }

    void setPriceVisible(boolean visible) {
        // Shows the area only if the last bound product had links, e.g. setPriceVisible(true)
        // still hides it for a product without any.
        productPriceLayout.setVisibility(visible && hasChannelLinks ? View.VISIBLE : View.GONE);
    }

    /**
     * Told the new state before the list is redrawn: true when a tap is about to open the full
     * list.
     */
    public interface CompareStateListener {
        void onCompareStateChanged(boolean state);
    }
}
