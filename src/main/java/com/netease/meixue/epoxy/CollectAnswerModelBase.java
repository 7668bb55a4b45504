/*
 * Holds the data for a collected-answer row, supplies its layout and passes every field to the
 * holder in one bindAnswer call.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Answer;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.RxBus;

public class CollectAnswerModelBase extends com.airbnb.epoxy.EpoxyModelWithHolder<CollectionAnswerHolder> {
    RxBus rxBus;
    ActivityNavigator navigator;
    AccountManager accountManager;
    Object currentPage;

    Answer answer;
    int position;
    boolean isLast;
    boolean showMenu;

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_composite_qa_answer;
    }

    @Override
    protected CollectionAnswerHolder createNewHolder() {
        // Delegates to createHolder, which a subclass can override to supply another holder.
        return createHolder();
    }

    protected CollectionAnswerHolder createHolder() {
        return new CollectionAnswerHolder();
    }

    @Override
    public void bind(CollectionAnswerHolder holder) {
        // The argument order differs from the field order: position comes before currentPage.
        holder.bindAnswer(answer, rxBus, navigator, accountManager, position, currentPage, isLast, showMenu);
    }
}
