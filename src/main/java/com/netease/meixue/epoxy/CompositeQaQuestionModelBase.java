/*
 * Epoxy model base for a composite Q&A question row. It holds the row's data and collaborators in
 * package-private fields, inflates R.layout.vh_composite_qa_question_2, and passes all seven
 * fields to the holder in one bind call.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.model.QaItem;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.RxBus;

public class CompositeQaQuestionModelBase extends EpoxyModelWithHolder<CompositeQaQuestionHolder> {
    /**
     * The fields are package-private so CompositeQaQuestionModel can read them in equals, hashCode
     * and toString.
     */
    RxBus rxBus;

    AccountManager accountManager;

    ActivityNavigator navigator;

    Object currentPage;

    boolean cardMode;

    int position;

    QaItem qaItem;

    /**
     * Overridable holder factory. createNewHolder() returns whatever this builds.
     */
    protected CompositeQaQuestionHolder createNewHolder() {
        return new CompositeQaQuestionHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_composite_qa_question_2;
    }

    public void bind(CompositeQaQuestionHolder holder) {
        // holder.bind takes qaItem, position and cardMode first, an order different from the field
        // declarations.
        holder.bind(qaItem, position, cardMode, rxBus, accountManager, navigator, currentPage);
    }
}
