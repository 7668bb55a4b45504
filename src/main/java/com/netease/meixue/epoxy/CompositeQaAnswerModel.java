package com.netease.meixue.epoxy;

import com.airbnb.epoxy.m;
import com.airbnb.epoxy.p;
import com.netease.meixue.R;
import com.netease.meixue.data.model.QaItem;
import com.netease.meixue.utils.RxBus;

/**
 * QA answer row built from vh_composite_qa_answer_2. bindItem gets qaItem, bus, position and
 * isExpanded, in that order.
 */
public class CompositeQaAnswerModel extends p {
    RxBus bus;
    Object currentPage;
    boolean isExpanded;
    QaItem qaItem;
    int position;

    @Override
    protected int d() {
        return R.layout.vh_composite_qa_answer_2;
    }

    /**
     * Both bind entry points cast to CompositeQaAnswerHolder, so any other holder type throws
     * ClassCastException.
     */
    @Override
    public void a(m epoxyHolder) {
        bindHolder((CompositeQaAnswerHolder) epoxyHolder);
    }

    @Override
    public void a(Object object) {
        bindHolder((CompositeQaAnswerHolder) object);
    }

    @Override
    protected m l() {
        return createHolder();
    }

    protected CompositeQaAnswerHolder createHolder() {
        return new CompositeQaAnswerHolder();
    }

    public void bindHolder(CompositeQaAnswerHolder holder) {
        holder.bindItem(this.qaItem, this.bus, this.position, this.isExpanded);
    }
}
