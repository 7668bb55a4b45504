/*
 * Keeps an Epoxy list of favorited answers that grows page by page, with an optional loading model
 * at the end, and lets callers find, update or remove one answer by id. setCallback must be called
 * before setAnswers, because the loading model is removed and appended through that callback.
 * setDisplayHelper supplies the bus given to each new model. setAnswers only appends, so
 * clearAnswers is the way to start the list over.
 */
package com.netease.meixue.adapter;

import com.airbnb.epoxy.EpoxyAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.netease.meixue.AccountManager;
import com.netease.meixue.data.model.Answer;
import com.netease.meixue.epoxy.CollectAnswerModel;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.utils.RxBus;

import java.util.Collection;

import javax.inject.Inject;

public class FavorAnswerController extends EpoxyAdapter {


    @Inject
    AccountManager navigator;
    private RxBus displayHelper;
    private EndlessScrollController callback;

    @Inject
    public FavorAnswerController() {

    }

    public void clearAnswers() {
        models.clear();
        notifyDataSetChanged();
    }

    public void setAnswers(Collection<Answer> answers, boolean showLoading) {
        // The old loading model comes off first, so new answers follow the last answer rather than
        // the loading row. Positions restart at zero on each call: a batch of three answers gets
        // 0, 1 and 2, and only the third is marked last.
        callback.removeLoadingModel(models);
        int i = 1;
        for (Answer answer : answers) {
            models.add(new CollectAnswerModel()
                    .id(answer.id)
                    .setAccountManager(navigator)
                    .setAnswer(answer)
                    .setRxBus(displayHelper)
                    .setShowMenu(true)
                    .setPosition(i - 1)
                    .setLast(i == answers.size())
                    .setCurrentPage("MyFavorAnswer")
            );
            i++;
        }
        if (showLoading) {
            callback.appendLoadingModel(models);
        }
        notifyDataSetChanged();
    }

    public void setPraised(String answerId, boolean praised) {
        // Changes the answer inside the model in place and redraws that one row. Only the first
        // matching answer is touched, and the count moves by one only when socialStat is present,
        // so praising an answer with count 4 shows 5.
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i) instanceof CollectAnswerModel) {
                Answer answer = ((CollectAnswerModel) models.get(i)).getAnswer();
                if (answer != null && answer.id != null && answer.id.equals(answerId)) {
                    answer.praised = praised;

                    if (answer.socialStat != null) {
                        answer.socialStat.praiseCount += (praised ? 1 : -1);
                    }

                    notifyItemChanged(i);
                    return;
                }
            }
        }
    }


    public void setDisplayHelper(RxBus displayHelper) {
        this.displayHelper = displayHelper;
    }

    public void setCallback(EndlessScrollController callback) {
        this.callback = callback;
    }


    public Answer findAnswer(String answerId) {
        for (EpoxyModel<?> model : models) {
            if (model instanceof CollectAnswerModel) {
                Answer answer = ((CollectAnswerModel) model).getAnswer();
                if (answer != null && answer.id != null && answer.id.equals(answerId)) {
                    return answer;
                }
            }
        }
        return null;
    }

    public void removeAnswer(String answerId) {
        int i = -1;
        for (EpoxyModel<?> model : models) {
            i++;
            if (model instanceof CollectAnswerModel) {
                Answer answer = ((CollectAnswerModel) model).getAnswer();
                if (answer != null && answer.id != null && answer.id.equals(answerId)) {
                    // Breaking right after the removal ends the for-each loop before its iterator
                    // is used on the changed list; i holds the removed index for
                    // notifyItemRemoved.
                    models.remove(model);
                    notifyItemRemoved(i);
                    break;
                }
            }
        }
    }

    /**
     * Returns null for positions outside the list and for rows that are not answer models, such as
     * the loading row.
     */
    public Answer getAnswer(int position) {
        return position < 0 || position >= models.size() ? null : (models.get(position) instanceof CollectAnswerModel) ? ((CollectAnswerModel) models.get(position)).getAnswer() : null;
    }
}
