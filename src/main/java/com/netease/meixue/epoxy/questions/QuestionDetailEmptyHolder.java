/*
 * Holder for the empty question-detail row, whose bindView, given the inflated item view by Epoxy,
 * lets ButterKnife attach this holder's annotated views.
 */
package com.netease.meixue.epoxy.questions;

import android.view.View;

import butterknife.ButterKnife;
import com.airbnb.epoxy.EpoxyHolder;

public class QuestionDetailEmptyHolder extends EpoxyHolder {
    public QuestionDetailEmptyHolder() {
    }

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
    }
}
