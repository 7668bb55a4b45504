/*
 * Holds the data for one question row and, on bind, hands the question, bus, position and last-row
 * flag to an AllQuestionsItemHolder inflated from vh_all_questions_item.
 */
package com.netease.meixue.epoxy.questions;

import com.netease.meixue.R;
import com.netease.meixue.data.model.Question;
import com.netease.meixue.utils.RxBus;

public class AllQuestionsItemModel extends com.airbnb.epoxy.EpoxyModelWithHolder<AllQuestionsItemHolder> {

    /**
     * Package-private so the generated subclass can assign these fields through its setters and
     * compare them in equals.
     */
    RxBus rxBus;

    Question question;

    int position;

    boolean isLast;

    @Override
    protected AllQuestionsItemHolder createNewHolder() {
        return new AllQuestionsItemHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_all_questions_item;
    }

    @Override
    public void bind(AllQuestionsItemHolder holder) {
        holder.bindQuestion(question, rxBus, position, isLast);
    }
}
