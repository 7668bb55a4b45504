/*
 * Stores the sort bar's answer count, sort type, mask view and bus, inflates
 * vh_question_detail_sort, and passes all four to QuestionDetailSortHolder.bindSortOptions on each
 * bind.
 */
package com.netease.meixue.epoxy.questions;

import android.view.View;

import com.netease.meixue.R;
import com.netease.meixue.utils.RxBus;

public class QuestionDetailSortModelBase extends com.airbnb.epoxy.EpoxyModelWithHolder<QuestionDetailSortHolder> {
    int answerCount;

    int sortType;

    /**
     * Package-private fields let the setters in QuestionDetailSortModel write them directly.
     */
    View menuHideMask;

    RxBus rxBus;

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_question_detail_sort;
    }

    @Override
    protected QuestionDetailSortHolder createNewHolder() {
        return createHolder();
    }

    protected QuestionDetailSortHolder createHolder() {
        return new QuestionDetailSortHolder();
    }

    @Override
    public void bind(QuestionDetailSortHolder holder) {
        holder.bindSortOptions(rxBus, menuHideMask, answerCount, sortType);
    }
}
