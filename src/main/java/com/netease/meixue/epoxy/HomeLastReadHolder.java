/*
 * Holds the title and icon views of a last-read row. When Epoxy hands it the item view, it binds
 * them itself with ButterKnife and keeps that root view.
 */
package com.netease.meixue.epoxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;

public class HomeLastReadHolder extends EpoxyHolder {
    @BindView(R.id.vh_home_last_read_title)
    TextView mTitleText;

    @BindView(R.id.vh_home_last_read_icon)
    ImageView mIcon;

    private View mRootView;

    @Override
    protected void bindView(View view) {
        // Fills mTitleText and mIcon from view; a missing id throws here, before mRootView is
        // assigned.
        ButterKnife.bind(this, view);
        mRootView = view;
    }
}
