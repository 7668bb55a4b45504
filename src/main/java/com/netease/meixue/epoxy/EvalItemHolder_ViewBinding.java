/*
 * Assigns the EvalItemHolder's views from source by id and clears them all on unbind. The four
 * text and image views are required and type-checked, so a missing or mistyped one makes the
 * lookup throw.
 */
package com.netease.meixue.epoxy;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class EvalItemHolder_ViewBinding<T extends EvalItemHolder> implements Unbinder {
    protected T target;

    public EvalItemHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.tvTag = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvTagTitle = finder.findRequiredViewAsType(source, R.id.tv_tag_title, "field 'tvTagTitle'", TextView.class);
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivCover = finder.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", BeautyImageView.class);
        // These two are looked up as optional: a layout without them leaves the fields null
        // instead of throwing, which is why the holder tests productList for null.
        target.productIndicator = finder.findOptionalView(source, R.id.product_indicator);
        target.productList = finder.findOptionalViewAsType(source, R.id.product_list, "field 'productList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target null and throws.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTag = null;
        target.tvTagTitle = null;
        target.tvTitle = null;
        target.ivCover = null;
        target.productIndicator = null;
        target.productList = null;

        this.target = null;
    }
}
