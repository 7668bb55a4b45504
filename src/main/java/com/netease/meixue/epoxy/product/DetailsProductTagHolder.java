/*
 * Holds the tag row of a product page: bindView binds the tag LinearLayout through ButterKnife and
 * keeps the root view. No method here fills the tags.
 */
package com.netease.meixue.epoxy.product;

import com.netease.meixue.R;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;

public class DetailsProductTagHolder extends EpoxyHolder {

    @BindView(R.id.ll_tags)
    LinearLayout mLlTags;

    private View rootView;

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
        rootView = view;
    }
}
