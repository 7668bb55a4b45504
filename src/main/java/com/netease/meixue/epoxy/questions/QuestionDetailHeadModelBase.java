/*
 * Holds the question, bus and page values for the question-detail header, inflates
 * vh_question_detail_head and passes all three to QuestionDetailHeadHolder.bindQuestion on each
 * bind.
 */
package com.netease.meixue.epoxy.questions;

import com.netease.meixue.R;
import com.netease.meixue.data.model.Question;
import com.netease.meixue.utils.RxBus;

public class QuestionDetailHeadModelBase extends com.airbnb.epoxy.EpoxyModelWithHolder<QuestionDetailHeadHolder> {
    /**
     * Package-private so the setters in QuestionDetailHeadModel can write it directly.
     */
    Question question;

    RxBus rxBus;

    Object currentPage;

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_question_detail_head;
    }

    @Override
    protected QuestionDetailHeadHolder createNewHolder() {
        return createHolder();
    }

    protected QuestionDetailHeadHolder createHolder() {
        return new QuestionDetailHeadHolder();
    }

    @Override
    public void bind(QuestionDetailHeadHolder holder) {
        holder.bindQuestion(question, rxBus, currentPage);
    }
}
