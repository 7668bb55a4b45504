/*
 * Holds the views of a question row in the composed Q&A list: a hot label, the title and an answer
 * count. bindView fills them through ButterKnife and keeps the item view; no content is set here.
 */
package com.netease.meixue.epoxy;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;

public class ComposeQaQuestionHolder extends EpoxyHolder {

    @BindView(R.id.cqa_question_hot_label)
    View mHotLabel;
    @BindView(R.id.cqa_question_title)
    TextView mTitleText;
    @BindView(R.id.cqa_question_ans_count_text)
    TextView mAnsCountText;
    private View rootView;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        this.rootView = itemView;
    }
}
