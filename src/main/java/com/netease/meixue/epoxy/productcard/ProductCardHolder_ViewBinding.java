/*
 * Fills a ProductCardHolder's three text views and its text info container from the source, then
 * nulls all four on unbind. Each lookup is required and typed, so a missing id or a view of the
 * wrong class fails when the card binds.
 */
package com.netease.meixue.epoxy.productcard;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ProductCardHolder_ViewBinding<T extends ProductCardHolder> implements Unbinder {
    protected T target;

    public ProductCardHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.tvProductName = finder.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvSkuName = finder.findRequiredViewAsType(source, R.id.tv_sku_name, "field 'tvSkuName'", TextView.class);
        target.tvNoteCount = finder.findRequiredViewAsType(source, R.id.tv_note_count, "field 'tvNoteCount'", TextView.class);
        target.llTextInfoContainer = finder.findRequiredViewAsType(source, R.id.ll_text_info, "field 'llTextInfoContainer'", LinearLayout.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // Throws on a repeat unbind, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvProductName = null;
        target.tvSkuName = null;
        target.tvNoteCount = null;
        target.llTextInfoContainer = null;

        this.target = null;
    }
}
