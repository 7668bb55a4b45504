/*
 * Builds an Epoxy list of answer models that is rebuilt from scratch on each setAnswers call, with
 * an optional loading model at the end that the EndlessScrollController adds or removes. Every
 * answer model receives the injected navigator and dataManager, plus the displayHelper bus and
 * showStat flag from the constructor. Injection must therefore happen before setAnswers, or the
 * models get nulls. Diffing is enabled, so notifyModelsChanged redraws only rows whose models
 * differ from the previous list.
 */
package com.netease.meixue.adapter;

import com.airbnb.epoxy.EpoxyAdapter;
import com.netease.meixue.AccountManager;
import com.netease.meixue.data.model.Answer;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.MyAnswerModel2;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.RxBus;

import java.util.List;

import javax.inject.Inject;

public class AnswerListController extends EpoxyAdapter {

    @Inject
    AccountManager navigator;
    @Inject
    ActivityNavigator dataManager;
    private RxBus displayHelper;
    private EndlessScrollController callback;
    private boolean showStat;

    public AnswerListController(RxBus displayHelper, EndlessScrollController callback, boolean showStat) {
        enableDiffing();
        this.displayHelper = displayHelper;
        this.callback = callback;
        this.showStat = showStat;
    }

    public void setAnswers(List<Answer> answers, boolean showLoading) {
        models.clear();
        for (Answer answer : answers) {
            // Ids and positions are 1-based and follow list order: three answers get 1, 2 and 3.
            // An answer keeps its id across calls only if it stays at the same index.
            int index = models.size() + 1;
            models.add(new MyAnswerModel2()
                    .id(index)
                    .setPosition(index)
                    .setRxBus(displayHelper)
                    .setAccountManager(navigator)
                    .setNavigator(dataManager)
                    .setActionIconClickable(showStat)
                    .setAnswer(answer));
        }

        if (showLoading) {
            callback.appendLoadingModel(models);
        } else {
            callback.removeLoadingModel(models);
        }
        notifyModelsChanged();
    }

    /**
     * Counts only answer models, so the loading row is never included in the total.
     */
    public int getCount() {
        int count = 0;
        for (Object model : models) {
            if (model instanceof MyAnswerModel2) {
                count++;
            }
        }
        return count;
    }

    /**
     * Redraws the answer at position; answers are the first models, in list order.
     */
    public void refreshItem(int position) {
        notifyItemChanged(position);
    }
}
