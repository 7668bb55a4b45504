/*
 * Holds the sort control of a question detail screen and passes it the bus, the mask view, the
 * answer count and the chosen sort type.
 */
package com.netease.meixue.epoxy.questions;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.QuestionSortView;

public class QuestionDetailSortHolder extends com.airbnb.epoxy.EpoxyHolder {
    @BindView(R.id.vh_question_detail_sort_view)
    QuestionSortView mSortView;

    @Override
    protected void bindView(View itemView) {
        // ButterKnife fills mSortView here through QuestionDetailSortHolder_ViewBinding.
        ButterKnife.bind(this, itemView);
    }

    public void bindSortOptions(RxBus rxBus, View mHideMask, int answerCount, int curSortType) {
        mSortView.setRxBus(rxBus);
        mSortView.setMenuHideMask(mHideMask);
        mSortView.setAnswerCount(answerCount);
        mSortView.setSortType(curSortType);
    }

}
