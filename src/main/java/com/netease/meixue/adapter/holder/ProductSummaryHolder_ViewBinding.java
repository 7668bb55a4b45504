/*
 * Assigns the holder's cover and title views from the view source, throwing if either id is
 * missing or the view has the wrong type, and nulls both fields again in unbind.
 */
package com.netease.meixue.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class ProductSummaryHolder_ViewBinding<T extends ProductSummaryHolder> implements Unbinder {
    protected T target;

    public ProductSummaryHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mBivCover = finder.findRequiredViewAsType(source, R.id.biv_cover, "field 'mBivCover'", BeautyImageView.class);
        target.mTvProductTitle = finder.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mTvProductTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mBivCover = null;
        target.mTvProductTitle = null;

        this.target = null;
    }
}
