/*
 * Assigns the holder's cover and two name views from the view source, throwing if any id is
 * missing or the view has the wrong type, and nulls all three in unbind.
 */
package com.netease.meixue.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class SearchBrandHolder_ViewBinding<T extends SearchBrandHolder> implements Unbinder {
    protected T target;

    public SearchBrandHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mBivCover = finder.findRequiredViewAsType(source, R.id.biv_cover, "field 'mBivCover'", BeautyImageView.class);
        target.mTvBrandZhname = finder.findRequiredViewAsType(source, R.id.tv_brand_zhname, "field 'mTvBrandZhname'", TextView.class);
        target.mTvBrandEnname = finder.findRequiredViewAsType(source, R.id.tv_brand_enname, "field 'mTvBrandEnname'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, since the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mBivCover = null;
        target.mTvBrandZhname = null;
        target.mTvBrandEnname = null;

        this.target = null;
    }
}
