/*
 * Supplies the comment footer row for an Epoxy list: the row inflates holder_comment_footer, and
 * each bind passes the model's bus to the CommentFooterHolder through bindFooter.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;
import com.netease.meixue.utils.RxBus;

public class BaseCommentFooterModel extends EpoxyModelWithHolder<CommentFooterHolder> {
    /**
     * Stays null until CommentFooterModel.setBus writes it; bindFooter forwards whatever is
     * stored, null included.
     */
    RxBus bus;

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_comment_footer;
    }

    @Override
    public void bind(CommentFooterHolder epoxyHolder) {
        bindFooter(epoxyHolder);
    }

    protected CommentFooterHolder createNewHolder() {
        return new CommentFooterHolder();
    }

    public void bindFooter(CommentFooterHolder holder) {
        holder.bindListener(this.bus);
    }
}
