package com.netease.meixue.epoxy.controllers;

import com.airbnb.epoxy.i_2;
import com.netease.meixue.data.model.Question;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.questions.FollowQuestionModel;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class QuestionsController extends i_2 {
    private RxBus clickHandler;
    private EndlessScrollController pagingCallback;

    public QuestionsController(RxBus rxBus, EndlessScrollController pagingCallback) {
        k();
        this.clickHandler = rxBus;
        this.pagingCallback = pagingCallback;
    }


    public void setQuestions(List<Question> questions, boolean hasNext) {
        a.clear();
        for (Question question : questions) {
            a.add(new FollowQuestionModel()
                    .id(questions.indexOf(question) + 12000)
                    .clickHandler(clickHandler)
                    .question(question)
            );
        }
        if (hasNext) {
            pagingCallback.appendLoadMore(a);
        } else {
            pagingCallback.removeLoadMore(a);
        }
        l();

    }
}
