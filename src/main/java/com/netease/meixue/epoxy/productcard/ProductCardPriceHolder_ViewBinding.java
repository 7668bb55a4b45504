/*
 * Fills the price area's four view fields in a ProductCardPriceHolder from the source and nulls
 * them on unbind. All four lookups are required; the two layouts are taken as plain views, while
 * the button and container are cast to TextView and ViewGroup, so a missing id or wrong type fails
 * at bind.
 */
package com.netease.meixue.epoxy.productcard;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ProductCardPriceHolder_ViewBinding<T extends ProductCardPriceHolder> implements Unbinder {
    protected T target;

    public ProductCardPriceHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.productPriceLayout = finder.findRequiredView(source, R.id.product_price_layout, "field 'productPriceLayout'");
        target.comparePriceLayout = finder.findRequiredView(source, R.id.compare_price_layout, "field 'comparePriceLayout'");
        target.compareBtn = finder.findRequiredViewAsType(source, R.id.price_cmp_btn, "field 'compareBtn'", TextView.class);
        target.channelLinkContainer = finder.findRequiredViewAsType(source, R.id.channel_link_container, "field 'channelLinkContainer'", ViewGroup.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.productPriceLayout = null;
        target.comparePriceLayout = null;
        target.compareBtn = null;
        target.channelLinkContainer = null;

        this.target = null;
    }
}
