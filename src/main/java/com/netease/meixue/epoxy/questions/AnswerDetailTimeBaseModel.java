/*
 * Epoxy model base for an answer's timestamp row: it inflates vh_answer_detail_time into a new
 * AnswerDetailTimeHolder and binds by passing only createTime to the holder.
 */
package com.netease.meixue.epoxy.questions;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;
import com.netease.meixue.utils.RxBus;

public class AnswerDetailTimeBaseModel extends EpoxyModelWithHolder<AnswerDetailTimeHolder> {

    RxBus rxBus;

    long createTime;

    @Override
    protected AnswerDetailTimeHolder createNewHolder() {
        return new AnswerDetailTimeHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_answer_detail_time;
    }

    @Override
    public void bind(AnswerDetailTimeHolder holder) {
        holder.bind(createTime);
    }
}
