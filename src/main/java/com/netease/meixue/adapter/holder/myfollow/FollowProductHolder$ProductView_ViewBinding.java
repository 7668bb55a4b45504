/*
 * Fills the three views of a FollowProductHolder.ProductView when constructed and nulls them on
 * unbind. Each lookup is required, so a layout missing any id fails at bind time.
 */
package com.netease.meixue.adapter.holder.myfollow;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class FollowProductHolder$ProductView_ViewBinding<T extends FollowProductHolder.ProductView> implements Unbinder {
    protected T target;

    public FollowProductHolder$ProductView_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mBivCover = finder.findRequiredViewAsType(source, R.id.biv_cover, "field 'mBivCover'", BeautyImageView.class);
        target.mTvProductTitle = finder.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mTvProductTitle'", TextView.class);
        target.mTvProductContent = finder.findRequiredViewAsType(source, R.id.tv_product_content, "field 'mTvProductContent'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The first unbind nulls target, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mBivCover = null;
        target.mTvProductTitle = null;
        target.mTvProductContent = null;

        this.target = null;
    }
}
