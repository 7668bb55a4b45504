/*
 * Finds the channel link row's views in a source and stores them in a
 * ProductCardChannelLinkHolder's fields; unbind nulls the same six fields and releases the target.
 */
package com.netease.meixue.epoxy.productcard;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class ProductCardChannelLinkHolder_ViewBinding<T extends ProductCardChannelLinkHolder> implements Unbinder {
    protected T target;

    public ProductCardChannelLinkHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // The first three lookups are optional and leave their field null when the id is absent,
        // while the last three throw if their view is missing.
        target.channelLinkLayout = finder.findOptionalView(source, R.id.channel_link_layout);
        target.divider = finder.findOptionalView(source, R.id.divider);
        target.channelIcon = finder.findOptionalViewAsType(source, R.id.channel_icon, "field 'channelIcon'", BeautyImageView.class);
        target.channelName = finder.findRequiredViewAsType(source, R.id.channel_name, "field 'channelName'", TextView.class);
        target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.priceStatus = finder.findRequiredViewAsType(source, R.id.price_status, "field 'priceStatus'", TextView.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // A second unbind fails here, since target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.channelLinkLayout = null;
        target.divider = null;
        target.channelIcon = null;
        target.channelName = null;
        target.price = null;
        target.priceStatus = null;

        this.target = null;
    }
}
