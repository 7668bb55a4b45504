package com.netease.meixue.epoxy.questions;

import android.view.View;

import com.netease.meixue.R;
import com.netease.meixue.utils.RxBus;

public class QuestionDetailSortModelBase extends com.airbnb.epoxy.p<QuestionDetailSortHolder> {
    int answerCount;

    int sortType;

    View menuHideMask;

    RxBus rxBus;

    @Override
    protected int d() {
        return R.layout.vh_question_detail_sort;
    }

    @Override
    protected QuestionDetailSortHolder l() {
        return createHolder();
    }

    protected QuestionDetailSortHolder createHolder() {
        return new QuestionDetailSortHolder();
    }

    @Override
    public void a(QuestionDetailSortHolder holder) {
        holder.bindSortOptions(rxBus, menuHideMask, answerCount, sortType);
    }
}
