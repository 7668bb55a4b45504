/*
 * Epoxy model base for an empty question-detail row: it inflates vh_question_detail_empty into a
 * new QuestionDetailEmptyHolder and overrides no bind, so rxBus is not handed to the holder here.
 */
package com.netease.meixue.epoxy.questions;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;
import com.netease.meixue.utils.RxBus;

public class QuestionDetailEmptyBaseModel extends EpoxyModelWithHolder<QuestionDetailEmptyHolder> {

    RxBus rxBus;

    @Override
    protected QuestionDetailEmptyHolder createNewHolder() {
        return new QuestionDetailEmptyHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_question_detail_empty;
    }
}
