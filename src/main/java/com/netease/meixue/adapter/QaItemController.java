/*
 * Builds an Epoxy model list of Q&A entries for a RecyclerView, with changes diffed because the
 * constructor calls enableDiffing. setItems rebuilds every model from a QaItem list, turning
 * questions into CompositeQaQuestionNormalModel and answers into CompositeQaAnswerModel2, then
 * adds or removes the pager's loading model. setListeners has to run before setItems, because the
 * account manager, navigator and fragment are handed to models when they are built. removeItem
 * looks up one entry by id and type and refreshes its row.
 */
package com.netease.meixue.adapter;

import android.support.v4.app.Fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.model.QaItem;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.epoxy.CompositeQaAnswerModel2;
import com.netease.meixue.epoxy.CompositeQaQuestionModel;
import com.netease.meixue.epoxy.CompositeQaQuestionNormalModel;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class QaItemController extends com.airbnb.epoxy.EpoxyAdapter{

    private RxBus eventBus;

    private com.netease.meixue.epoxy.EndlessScrollController pager;
    private AccountManager listener;
    private ActivityNavigator actionListener;
    private Fragment fragment;

    /**
     * Set from the constructor's isCard flag and passed to every model as its card mode.
     */
    private boolean withFooter;

    public QaItemController(RxBus rxbus, com.netease.meixue.epoxy.EndlessScrollController pager, boolean isCard){
        eventBus = rxbus;
        this.pager = pager;
        withFooter = isCard;
        enableDiffing();
    }

    public void setListeners(AccountManager al, ActivityNavigator an, Fragment f) {
        listener = al;
        actionListener = an;
        fragment = f;
    }
    public void setItems(List<QaItem> items, boolean loadMore){
        models.clear();
        // Skipped types still use up an index, so the values passed to withId and setPosition can have
        // gaps.
        for(QaItem item:items){
            // indexOf finds the first equal item, so equal items in the list share one index; the
            // positions passed on are one-based.
            int i = items.indexOf(item);
            switch (item.type){
                // Only questions get the account manager and navigator. Answers get neither, and
                // any other type adds no model.
                case ResourceType.QUESTION:
                    models.add(new CompositeQaQuestionNormalModel()
                            .withId(i)
                            .setQaItem(item)
                            .setPosition(i + 1)
                            .setCardMode(withFooter)
                            .setRxBus(eventBus)
                            .setAccountManager(listener)
                            .setNavigator(actionListener)
                            .setCurrentPage(fragment));
                    break;
                case ResourceType.ANSWER:
                    models.add(new CompositeQaAnswerModel2()
                            .withId(i)
                            .setQaItem(item)
                            .setPosition(i+1)
                            .setCardMode(withFooter)
                            .setRxBus(eventBus)
                            .setCurrentPage(fragment));
                    break;
            }

        }
        // The loading model goes after all items when more can be loaded, and is taken out
        // otherwise.
        if(loadMore){
            pager.appendLoadingModel(models);
        }else {
            pager.removeLoadingModel(models);
        }
        notifyModelsChanged();
    }

    /**
     * Stops at the first model whose item has the given type and id, and calls notifyItemChanged
     * on its index; the models list itself is not modified here.
     */
    public void removeItem(String id, int qatype) {
        for (com.airbnb.epoxy.EpoxyModel i : models) {
            switch (qatype) {
                case ResourceType.QUESTION:
                    QaItem qaItem = null;
                    // A question can sit in either of two model classes, so both are checked.
                    if (i instanceof CompositeQaQuestionModel) {
                        qaItem = ((CompositeQaQuestionModel) i).getQaItem();
                    } else if (i instanceof CompositeQaQuestionNormalModel) {
                        qaItem = ((CompositeQaQuestionNormalModel) i).getQaItem();
                    }
                    if (qaItem != null
                            && qaItem.type == qatype
                            && id != null && id.equals(qaItem.id)) {
                        notifyItemChanged(models.indexOf(i));
                        return;
                    }
                    break;
                case ResourceType.ANSWER:
                    if (i instanceof CompositeQaAnswerModel2) {
                        qaItem = ((CompositeQaAnswerModel2) i).getQaItem();
                        if (qaItem != null
                                && qaItem.type == qatype
                                && id != null && id.equals(qaItem.id)) {
                            notifyItemChanged(models.indexOf(i));
                            return;
                        }
                    }
                    break;
            }
        }
    }
}
