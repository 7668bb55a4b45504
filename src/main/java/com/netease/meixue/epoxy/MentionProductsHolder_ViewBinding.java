/*
 * Finds the title, the toggle arrow and the three product image views of a MentionProductsHolder
 * by id in source, and assigns them to its fields. unbind nulls all five fields and the target,
 * and throws IllegalStateException if it is called again.
 */
package com.netease.meixue.epoxy;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class MentionProductsHolder_ViewBinding<T extends MentionProductsHolder> implements Unbinder {
    protected T target;

    public MentionProductsHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, so a layout that
        // lacks any of these five views fails at bind time.
        target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mMoreToggle = finder.findRequiredViewAsType(source, R.id.iv_more_toggle, "field 'mMoreToggle'", ImageView.class);
        target.mProduct1 = finder.findRequiredViewAsType(source, R.id.iv_product_1, "field 'mProduct1'", BeautyImageView.class);
        target.mProduct2 = finder.findRequiredViewAsType(source, R.id.iv_product_2, "field 'mProduct2'", BeautyImageView.class);
        target.mProduct3 = finder.findRequiredViewAsType(source, R.id.iv_product_3, "field 'mProduct3'", BeautyImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitle = null;
        target.mMoreToggle = null;
        target.mProduct1 = null;
        target.mProduct2 = null;
        target.mProduct3 = null;

        this.target = null;
    }
}
