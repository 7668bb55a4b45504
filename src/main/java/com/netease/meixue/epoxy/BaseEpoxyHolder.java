/*
 * Base holder for list rows: binding a row view injects its annotated view fields through
 * ButterKnife, then caches the view, its context and its layout params for subclasses.
 */
package com.netease.meixue.epoxy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseEpoxyHolder extends com.airbnb.epoxy.EpoxyHolder {

    protected Context context;

    protected View view;

    protected ViewGroup.LayoutParams layoutParams;

    @Override
    public void bindView(View view) {
        ButterKnife.bind(this, view);
        context = view.getContext();
        this.view = view;
        layoutParams = view.getLayoutParams();
    }

}
