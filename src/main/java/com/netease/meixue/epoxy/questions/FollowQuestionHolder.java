package com.netease.meixue.epoxy.questions;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.event.QuestionEntry;
import com.netease.meixue.data.model.Question;
import com.netease.meixue.utils.RxBus;

public class FollowQuestionHolder extends EpoxyHolder {
    private View rootView;

    @BindView
    TextView mTitleText;

    /**
     * Fields are bound before rootView is stored. bindQuestion needs both, so it must only run
     * after bindView.
     */
    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
        this.rootView = view;
    }

    /**
     * Both handlers post a QuestionEntry for the same question, and the second one sets type to 2.
     * With a null rxBus nothing is posted.
     */
    public void bindQuestion(final Question question, final RxBus rxBus) {
        mTitleText.setText(question.title);

        com.c.a.b.c_2.a(rootView).c(new h.c.b_2<Void>() {
            @Override
            public void a(Void ignored) {
                if (rxBus != null) {
                    rxBus.post(new QuestionEntry(question));
                }
            }
        });

        com.c.a.b.c_2.c(rootView).c(new h.c.b_2<Void>() {
            @Override
            public void a(Void ignored) {
                if (rxBus != null) {
                    QuestionEntry entry = new QuestionEntry(question);
                    entry.type = 2;
                    rxBus.post(entry);
                }
            }
        });
    }
}
