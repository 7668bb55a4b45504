/*
 * Holds the values for a Q&A row and gives Epoxy its layout and a new holder. bind passes all
 * seven fields to the holder in a single call, with qaItem first.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.model.QaItem;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.RxBus;

public class CompositeQaQuestionNormalModelBase extends EpoxyModelWithHolder<CompositeQaQuestionNormalHolder> {
    RxBus rxBus;

    AccountManager accountManager;

    ActivityNavigator navigator;

    Object currentPage;

    boolean cardMode;

    QaItem qaItem;

    int position;

    /**
     * Delegates to createHolder, so a subclass can supply a different holder by overriding that
     * one method.
     */
    @Override
    protected CompositeQaQuestionNormalHolder createNewHolder() {
        return createHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_composite_qa_question_normal_2;
    }

    protected CompositeQaQuestionNormalHolder createHolder() {
        return new CompositeQaQuestionNormalHolder();
    }

    @Override
    public void bind(CompositeQaQuestionNormalHolder holder) {
        // The holder receives the stored position, not Epoxy's adapter position; fields that were
        // never set arrive as null, false or 0.
        holder.bind(qaItem, rxBus, position, cardMode, accountManager, navigator, currentPage);
    }
}
