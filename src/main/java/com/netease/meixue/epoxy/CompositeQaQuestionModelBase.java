package com.netease.meixue.epoxy;

import com.airbnb.epoxy.m;
import com.airbnb.epoxy.p;
import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.model.QaItem;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.RxBus;

public class CompositeQaQuestionModelBase extends p {
    RxBus rxBus;

    AccountManager accountManager;

    ActivityNavigator navigator;

    Object currentPage;

    boolean cardMode;

    int position;

    QaItem qaItem;

    /**
     * Both overloads cast to CompositeQaQuestionHolder, so a holder of any other type throws
     * ClassCastException.
     */
    @Override
    public void a(m holder) {
        bind((CompositeQaQuestionHolder) holder);
    }

    @Override
    public void a(Object holder) {
        bind((CompositeQaQuestionHolder) holder);
    }

    @Override
    protected m l() {
        return createHolder();
    }

    /**
     * Overridable holder factory. l() returns whatever this builds.
     */
    protected CompositeQaQuestionHolder createHolder() {
        return new CompositeQaQuestionHolder();
    }

    @Override
    protected int d() {
        return R.layout.vh_composite_qa_question_2;
    }

    /**
     * All fields are passed through unchecked, so a null field reaches the holder as null.
     */
    public void bind(CompositeQaQuestionHolder holder) {
        holder.bind(qaItem, position, cardMode, rxBus, accountManager, navigator, currentPage);
    }
}
