/*
 * Describes one QA answer row for an Epoxy list: on bind, the holder receives the stored item,
 * bus, position and card flag and does its own drawing. No shown code writes these package-private
 * fields, so code in this package has to set them before the model is bound.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.QaItem;
import com.netease.meixue.utils.RxBus;

/**
 * QA answer row built from vh_composite_qa_answer_2. bindItem gets qaItem, rxBus, position and
 * cardMode, in that order.
 */
public class CompositeQaAnswerModel extends EpoxyModelWithHolder<CompositeQaAnswerHolder> {
    RxBus rxBus;
    Object currentPage;
    boolean cardMode;
    QaItem qaItem;
    int position;

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_composite_qa_answer_2;
    }

    @Override
    public void bind(CompositeQaAnswerHolder epoxyHolder) {
        bindHolder(epoxyHolder);
    }

    protected CompositeQaAnswerHolder createNewHolder() {
        return new CompositeQaAnswerHolder();
    }

    public void bindHolder(CompositeQaAnswerHolder holder) {
        holder.bindItem(this.qaItem, this.rxBus, this.position, this.cardMode);
    }
}
