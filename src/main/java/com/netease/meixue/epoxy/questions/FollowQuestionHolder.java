/*
 * Binds a followed question's title into a list row and turns taps on the whole row into bus
 * events. A click posts a QuestionEntry for the question, and a long click posts one whose type is
 * set to 2.
 */
package com.netease.meixue.epoxy.questions;

import com.netease.meixue.R;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.event.QuestionEntry;
import com.netease.meixue.data.model.Question;
import com.netease.meixue.utils.RxBus;

public class FollowQuestionHolder extends EpoxyHolder {
    /**
     * Kept from bindView so that bindQuestion can attach its click streams to the whole row;
     * bindView must therefore run first.
     */
    private View rootView;

    @BindView(R.id.vh_follow_question_title)
    TextView mTitleText;

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
        this.rootView = view;
    }

    public void bindQuestion(final Question question, final RxBus rxBus) {
        mTitleText.setText(question.title);

        com.jakewharton.rxbinding.view.RxView.clicks(rootView).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void ignored) {
                // A null bus makes both taps do nothing instead of failing.
                if (rxBus != null) {
                    rxBus.post(new QuestionEntry(question));
                }
            }
        });

        com.jakewharton.rxbinding.view.RxView.longClicks(rootView).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void ignored) {
                if (rxBus != null) {
                    QuestionEntry entry = new QuestionEntry(question);
                    entry.type = 2;
                    rxBus.post(entry);
                }
            }
        });
    }
}
