/*
 * Holder for a spacer row that keeps the item view and resizes it in place.
 */
package com.netease.meixue.epoxy;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public class SpaceHolder extends com.airbnb.epoxy.EpoxyHolder {

    private View view;

    @Override
    protected void bindView(final View itemView) {
        ButterKnife.bind(this, itemView);
        view = itemView;
    }

    public void applyLayout(int height, int backgroundRes, int marginTop, int marginBottom) {
        // When present, the item's layout params must be MarginLayoutParams or this cast throws;
        // with none, new params fill the parent's width.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = height;
        } else {
            layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }

        layoutParams.setMargins(0, marginTop, 0, marginBottom);
        // A resource id of 0 leaves the current background as it is.
        if (backgroundRes != 0) {
            view.setBackgroundResource(backgroundRes);
        }
        // Setting the params again makes the view lay itself out with the new height and margins.
        view.setLayoutParams(layoutParams);
    }

}
