package com.netease.meixue.epoxy;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base for info rows (note info, answer content, brand content sections): injects the
 * ButterKnife fields of the subclass and keeps the bound view and its context.
 */
public abstract class BaseInfoHolder extends com.airbnb.epoxy.EpoxyHolder {
    protected Context context;
    protected View itemView;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
        context = itemView.getContext();
    }
}
