/*
 * Rebuilds the question list on each setQuestions call. It adds one row per question, adds or
 * removes the loading row according to hasNext, and lets diffing compute the change.
 */
package com.netease.meixue.epoxy.controllers;

import com.airbnb.epoxy.EpoxyAdapter;
import com.netease.meixue.data.model.Question;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.questions.AllQuestionsItemGeneratedModel;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class QuestionListController extends EpoxyAdapter {

    private RxBus rxBus;
    private EndlessScrollController callback;

    public QuestionListController(RxBus bus, EndlessScrollController callback) {
        enableDiffing();
        this.rxBus = bus;
        this.callback = callback;
    }

    public void setQuestions(List<Question> datas, boolean hasNext) {
        models.clear();
        for (Question question : datas) {
            // index is the model count before the add, which equals the question's index because
            // the list was just cleared. Ids are 230000 plus index, and only the row at
            // datas.size() - 1 is marked last. Example: two questions get ids 230000 and 230001,
            // and only the second is marked last.
            int index = models.size();
            models.add(new AllQuestionsItemGeneratedModel()
                    .withId(230000 + index)
                    .setQuestion(question).setPosition(index)
                    .setLast(index == datas.size() - 1)
                    .setRxBus(rxBus));
        }

        if (hasNext) {
            callback.appendLoadingModel(models);
        } else {
            callback.removeLoadingModel(models);
        }

        notifyModelsChanged();
    }
}
