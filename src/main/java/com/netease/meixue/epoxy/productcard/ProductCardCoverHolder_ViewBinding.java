/*
 * Fills a ProductCardCoverHolder's two image fields from the source and clears them on unbind.
 * Both lookups are required and typed, so a layout missing either id fails at bind time.
 */
package com.netease.meixue.epoxy.productcard;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class ProductCardCoverHolder_ViewBinding<T extends ProductCardCoverHolder> implements Unbinder {
    protected T target;

    public ProductCardCoverHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.ivProductCover = finder.findRequiredViewAsType(source, R.id.iv_product_cover, "field 'ivProductCover'", BeautyImageView.class);
        target.ivColorBlock = finder.findRequiredViewAsType(source, R.id.iv_color_block, "field 'ivColorBlock'", BeautyImageView.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivProductCover = null;
        target.ivColorBlock = null;

        this.target = null;
    }
}
