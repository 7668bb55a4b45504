/*
 * Holds the views of a two-sided entrance row: for each of left and right, a container, an icon, a
 * title and a scrolling content text, plus a divider. bindView only binds these fields to the
 * layout and sets no content.
 */
package com.netease.meixue.epoxy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.ScrollTextView;

public class RecoEntranceHolder extends EpoxyHolder {

    @BindView(R.id.vh_reco_entrance_left)
    ViewGroup mLeft;

    @BindView(R.id.vh_reco_entrance_l_icon)
    BeautyImageView mLeftIcon;

    @BindView(R.id.vh_reco_entrance_l_title)
    TextView mLTitle;

    @BindView(R.id.vh_reco_entrance_l_content)
    ScrollTextView mLContent;

    @BindView(R.id.vh_reco_entrance_right)
    ViewGroup mRight;

    @BindView(R.id.vh_reco_entrance_r_icon)
    BeautyImageView mRightIcon;

    @BindView(R.id.vh_reco_entrance_r_title)
    TextView mRTitle;

    @BindView(R.id.vh_reco_entrance_r_content)
    ScrollTextView mRContent;

    @BindView(R.id.vh_reco_entrance_divider)
    View mDivider;

    @Override
    protected void bindView(View view) {

        ButterKnife.bind(this, view);
    }

}
