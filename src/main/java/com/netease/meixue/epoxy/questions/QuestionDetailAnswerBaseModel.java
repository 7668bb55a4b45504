/*
 * Epoxy model base for one answer in a question's answer list: it inflates
 * vh_question_detail_answer into a new QuestionDetailAnswerHolder and, on bind, passes the answer
 * together with the bus, navigator, account manager, position and currentPage to
 * holder.bindAnswer.
 */
package com.netease.meixue.epoxy.questions;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Answer;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.RxBus;

public class QuestionDetailAnswerBaseModel extends EpoxyModelWithHolder<QuestionDetailAnswerHolder> {

    RxBus rxBus;
    ActivityNavigator navigator;
    AccountManager accountManager;
    Object currentPage;
    Answer answer;
    /**
     * Item position set by the caller and passed to bindAnswer; it is separate from the adapter
     * position Epoxy hands to the bind hooks.
     */
    int position;

    @Override
    protected QuestionDetailAnswerHolder createNewHolder() {
        return new QuestionDetailAnswerHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_question_detail_answer;
    }

    @Override
    public void bind(QuestionDetailAnswerHolder holder) {
        holder.bindAnswer(answer, rxBus, navigator, accountManager, position, currentPage);
    }
}
