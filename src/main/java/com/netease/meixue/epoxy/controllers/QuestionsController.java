/*
 * Shows a full list of questions, replacing the earlier rows on each call, followed by a loading
 * row when more pages exist.
 */
package com.netease.meixue.epoxy.controllers;

import com.airbnb.epoxy.EpoxyAdapter;
import com.netease.meixue.data.model.Question;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.questions.FollowQuestionModel;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class QuestionsController extends EpoxyAdapter {
    private RxBus clickHandler;
    private EndlessScrollController pagingCallback;

    public QuestionsController(RxBus rxBus, EndlessScrollController pagingCallback) {
        enableDiffing();
        this.clickHandler = rxBus;
        this.pagingCallback = pagingCallback;
    }


    public void setQuestions(List<Question> questions, boolean hasNext) {
        models.clear();
        for (Question question : questions) {
            // The id comes from the list size before each add, so the questions get 12000, 12001
            // and so on; ids follow position rather than question identity.
            models.add(new FollowQuestionModel()
                    .id(models.size() + 12000)
                    .setRxBus(clickHandler)
                    .setQuestion(question)
            );
        }
        // pagingCallback must be non-null, because the loading row is added or removed on every
        // call.
        if (hasNext) {
            pagingCallback.appendLoadingModel(models);
        } else {
            pagingCallback.removeLoadingModel(models);
        }
        notifyModelsChanged();

    }
}
