/*
 * Holds the views of a new-question row: a title, an icon and text for creating or editing an
 * answer, and a follow-question text. bindView fills them through ButterKnife and keeps the item
 * view; this class sets no content itself.
 */
package com.netease.meixue.epoxy;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;

public class ComposeQaNewQuestionHolder extends EpoxyHolder {

    @BindView(R.id.cqa_nq_title)
    TextView mTitle;
    @BindView(R.id.cqa_nq_create_or_edit_ans_icon)
    View mCreateOrEditAnsIcon;
    @BindView(R.id.cqa_nq_create_or_edit_ans)
    TextView mCreateOrEditAnsText;
    @BindView(R.id.cqa_nq_follow_question)
    TextView mFollowQuestion;
    private View rootView;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        this.rootView = itemView;
    }
}
