/*
 * Base holder that binds a subclass's ButterKnife-annotated fields to the item view, then keeps
 * that view, its context and its layout params for subclasses to use.
 */
package com.netease.meixue.epoxy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class ButterKnifeEpoxyHolder extends com.airbnb.epoxy.EpoxyHolder {
    protected Context context;
    protected View view;
    protected ViewGroup.LayoutParams layoutParams;

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
        context = view.getContext();
        this.view = view;
        layoutParams = view.getLayoutParams();
    }
}
