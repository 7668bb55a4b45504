/*
 * Binds the title and answer count views of an answer detail header and keeps a reference to the
 * root view; no method here sets their content.
 */
package com.netease.meixue.epoxy.questions;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;

public class AnswerDetailHeadHolder extends EpoxyHolder {
    @BindView(R.id.vh_answer_detail_head_title)
    TextView mTitleText;
    @BindView(R.id.vh_answer_detail_head_answer_count)
    TextView mCountText;

    private View rootView;

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
        rootView = view;
    }
}
