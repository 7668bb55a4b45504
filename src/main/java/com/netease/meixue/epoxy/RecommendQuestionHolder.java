/*
 * Holds the background image, title and answer count views of one item, bound from the item view,
 * and keeps that root view after binding.
 */
package com.netease.meixue.epoxy;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class RecommendQuestionHolder extends EpoxyHolder {
    private View rootView;

    @BindView(R.id.background_image)
    BeautyImageView backgroundImage;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.answer_count)
    TextView answerCount;

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
        rootView = view;
    }
}
