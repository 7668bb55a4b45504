/*
 * Describes one comment row for an Epoxy list: the fields set before binding are forwarded
 * together to CommentHolder.bindComment, which draws them inside holder_comment_list_item.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.utils.RxBus;

public class BaseCommentModel extends EpoxyModelWithHolder<CommentHolder> {
    RxBus bus;
    Comment comment;
    int replyCommentStatus;
    boolean isShowReplyPraise;
    int position;
    PraisePresenter praisePresenter;
    ActivityNavigator navigator;
    AccountManager accountManager;
    Object currentPage;
    boolean isLastItem;
    /**
     * isPraised is not among the values bindHolder forwards; in CommentModel it only takes part in
     * equals and hashCode.
     */
    boolean isPraised;

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_comment_list_item;
    }

    @Override
    public void bind(CommentHolder epoxyHolder) {
        bindHolder(epoxyHolder);
    }

    protected CommentHolder createNewHolder() {
        return new CommentHolder();
    }

    public void bindHolder(CommentHolder holder) {
        // Argument order has to line up with bindComment's parameters; replyCommentStatus and
        // position are both ints, so swapping them would still compile and show the wrong values.
        holder.bindComment(this.comment, this.replyCommentStatus, this.bus, this.praisePresenter, this.isShowReplyPraise, this.position, this.navigator, this.accountManager, this.isLastItem, this.currentPage);
    }
}
