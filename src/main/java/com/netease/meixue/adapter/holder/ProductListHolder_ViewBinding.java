/*
 * Fills the seven view fields of a ProductListHolder from a view source and clears them again on
 * unbind. The constructor must run before the holder touches its views; unbind may run once, after
 * which every one of the holder's view fields is null.
 */
package com.netease.meixue.adapter.holder;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.click.GrowGrassView;

public class ProductListHolder_ViewBinding<T extends ProductListHolder> implements Unbinder {
    protected T target;

    public ProductListHolder_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name goes into that error message.
        target.mBivCover = finder.findRequiredViewAsType(source, R.id.biv_cover, "field 'mBivCover'", BeautyImageView.class);
        target.mTvProductZhname = finder.findRequiredViewAsType(source, R.id.tv_product_zhname, "field 'mTvProductZhname'", TextView.class);
        target.mTvProductEnname = finder.findRequiredViewAsType(source, R.id.tv_product_enname, "field 'mTvProductEnname'", TextView.class);
        target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mGrassIcon = finder.findRequiredViewAsType(source, R.id.grass_icon, "field 'mGrassIcon'", GrowGrassView.class);
        target.mGrassLabel = finder.findRequiredViewAsType(source, R.id.grass_label, "field 'mGrassLabel'", TextView.class);
        target.mGrassLayout = finder.findRequiredViewAsType(source, R.id.grass_layout, "field 'mGrassLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target is set to null at the end of the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mBivCover = null;
        target.mTvProductZhname = null;
        target.mTvProductEnname = null;
        target.mTvTime = null;
        target.mGrassIcon = null;
        target.mGrassLabel = null;
        target.mGrassLayout = null;

        this.target = null;
    }
}
