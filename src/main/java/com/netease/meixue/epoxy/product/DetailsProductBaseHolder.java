/*
 * Holder for rows whose views need only Butter Knife injection, which runs once when Epoxy hands
 * it the inflated item view.
 */
package com.netease.meixue.epoxy.product;

import android.view.View;

import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;

public class DetailsProductBaseHolder extends EpoxyHolder {

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
    }

}
