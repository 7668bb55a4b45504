/*
 * Epoxy model base for a follow-question row: it inflates vh_follow_question into a new
 * FollowQuestionHolder and, on bind, hands both the Question and the RxBus to holder.bindQuestion,
 * so the holder receives the bus along with the data.
 */
package com.netease.meixue.epoxy.questions;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Question;
import com.netease.meixue.utils.RxBus;

public class FollowQuestionBaseModel extends EpoxyModelWithHolder<FollowQuestionHolder> {

    Question question;

    RxBus rxBus;

    @Override
    protected FollowQuestionHolder createNewHolder() {
        return new FollowQuestionHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_follow_question;
    }

    @Override
    public void bind(FollowQuestionHolder holder) {
        holder.bindQuestion(question, rxBus);
    }
}
