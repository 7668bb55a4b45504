/*
 * Holds a bus and a top margin for the empty-comments row and passes both to the holder on bind.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.R;
import com.netease.meixue.utils.RxBus;

public class CommentEmptyModelBase extends com.airbnb.epoxy.EpoxyModelWithHolder<CommentEmptyHolder> {

    RxBus rxBus;
    int topMargin;

    public CommentEmptyModelBase() {
    }

    /**
     * Sets the model id at construction, without a later id(long) call.
     */
    public CommentEmptyModelBase(long id) {
        super(id);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_comment_empty;
    }

    @Override
    protected CommentEmptyHolder createNewHolder() {
        return createHolder();
    }

    protected CommentEmptyHolder createHolder() {
        return new CommentEmptyHolder();
    }

    @Override
    public void bind(CommentEmptyHolder holder) {
        // Only these two values reach the holder; the layout is fixed by getDefaultLayout.
        holder.bindTopMargin(topMargin, rxBus);
    }
}
