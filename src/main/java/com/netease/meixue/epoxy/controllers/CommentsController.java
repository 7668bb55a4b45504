/*
 * Turns an AllComments result into Epoxy rows for a comment list. The rows are an optional source
 * header, an optional highlighted comment, hot and new comment sections, an empty placeholder when
 * there are no comments, and a paging row. setComments always starts from an empty list, so each
 * call replaces the whole screen, while updatePraise edits existing rows in place after a praise
 * toggle. The handlers given to the constructor are shared by every comment row, and payload is
 * passed to each one as its current page.
 */
package com.netease.meixue.epoxy.controllers;

import com.airbnb.epoxy.EpoxyAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.data.model.AllComments;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.CommentsSource;
import com.netease.meixue.epoxy.CommentEmptyModel;
import com.netease.meixue.epoxy.CommentModel;
import com.netease.meixue.epoxy.CommentSectionModel;
import com.netease.meixue.epoxy.CommentsSourceModel;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.AccountManager;

import java.util.List;

public class CommentsController extends EpoxyAdapter {
    private RxBus clickHandler;
    private EndlessScrollController pagingCallback;
    private boolean allowReply = false;
    private Object payload;
    private PraisePresenter commentActionHandler;
    private ActivityNavigator replyHandler;
    private AccountManager actionHandler;

    public CommentsController(RxBus rxBus, EndlessScrollController pagingCallback, boolean allowReplyComment, PraisePresenter commentActionHandler,
                              ActivityNavigator replyHandler, AccountManager actionHandler, Object payload) {
        enableDiffing();
        this.clickHandler = rxBus;
        this.pagingCallback = pagingCallback;
        this.allowReply = allowReplyComment;
        this.commentActionHandler = commentActionHandler;
        this.replyHandler = replyHandler;
        this.actionHandler = actionHandler;
        this.payload = payload;
    }

    public void setComments(AllComments allComments) {
        // The list is cleared before the null check, so passing null leaves an empty list on
        // screen, with no placeholder and no paging row.
        models.clear();

        if (allComments == null) {
            notifyModelsChanged();
            return;
        }

        List<Comment> hotComments = allComments.mHotComments;
        List<Comment> newComments = allComments.mNewComments;
        Comment selectedComment = allComments.mCurrentComment;
        CommentsSource source = allComments.mCommentsSource;

        if (source != null) {
            models.add(new CommentsSourceModel().setId(100L).setBus(clickHandler).setCommentsSource(source));
        }


        // offset counts the highlighted comment, so the positions of the hot and new comments
        // continue after it instead of starting again at 0.
        int offset = 0;

        if (selectedComment != null) {
            // The fixed section ids 102, 103 and 104 and the comment id 100000 keep these rows
            // stable under diffing. The highlighted comment always has position 0 and is always
            // marked as the last item of its section.
            models.add(new CommentSectionModel().setId(102L).setType(3));
            offset = 1;
            models.add(new CommentModel()
                            .setId(100000L)
                            .setBus(clickHandler)
                            .setShowReplyPraise(allowReply)
                            .setPosition(0)
                            .setPraisePresenter(commentActionHandler)
                            .setCurrentPage(payload)
                            .setReplyCommentStatus(selectedComment.replyComment != null ? selectedComment.replyComment.status : 0)
                            .setPraised(selectedComment.praised)
                            .setNavigator(replyHandler)
                            .setLastItem(true)
                            .setAccountManager(actionHandler)
                            .setComment(selectedComment)
            );
        }

        if (StringUtils2.isNotEmpty(hotComments)) {
            // Hot comment ids start at 1000000 and new comment ids at 2000000, so the two ranges
            // stay apart as long as each list holds fewer than a million items.
            int hotOffset = 1000000;

            models.add(new CommentSectionModel().setId(103L).setType(1));

            for (Comment comment : hotComments) {
                // The position is the hot index taken from indexOf plus offset; for example, with
                // a highlighted comment, the first hot comment gets position 1.
                models.add(new CommentModel()
                                .setId(hotOffset + hotComments.indexOf(comment))
                                .setBus(clickHandler)
                                .setShowReplyPraise(allowReply)
                                .setPosition(hotComments.indexOf(comment) + offset)
                                .setPraisePresenter(commentActionHandler)
                                .setCurrentPage(payload)
                                .setReplyCommentStatus(comment.replyComment != null ? comment.replyComment.status : 0)
                                .setPraised(comment.praised)
                                .setNavigator(replyHandler)
                                .setAccountManager(actionHandler)
                                .setLastItem(hotComments.indexOf(comment) == hotComments.size() - 1)
                                .setComment(comment)
                );
            }
        }

        if (StringUtils2.isNotEmpty(newComments)) {
            int hotOffset = 2000000;

            models.add(new CommentSectionModel().setId(104L).setType(0));

            for (Comment comment : newComments) {
                // The positions of new comments follow the hot ones: hot size plus offset plus
                // index. For example, one highlighted comment and three hot comments put the first
                // new comment at 3 + 1 + 0 = 4.
                models.add(new CommentModel()
                                .setId(hotOffset + newComments.indexOf(comment))
                                .setBus(clickHandler)
                                .setShowReplyPraise(allowReply)
                                .setPosition((hotComments != null ? hotComments.size() : 0) + offset + newComments.indexOf(comment))
                                .setPraisePresenter(commentActionHandler)
                                .setCurrentPage(payload)
                                .setReplyCommentStatus(comment.replyComment != null ? comment.replyComment.status : 0)
                                .setPraised(comment.praised)
                                .setNavigator(replyHandler)
                                .setLastItem(newComments.indexOf(comment) == newComments.size() - 1)
                                .setAccountManager(actionHandler)
                                .setComment(comment)
                );
            }
        }

        // The placeholder appears only when the selected comment and both lists all count as empty
        // to StringUtils2.isNotEmpty; a source header alone does not stop it from appearing.
        if (!StringUtils2.isNotEmpty(selectedComment) && !StringUtils2.isNotEmpty(hotComments) && !StringUtils2.isNotEmpty(newComments)) {
            models.add(new CommentEmptyModel()
                    .id(101L)
                    .setRxBus(clickHandler)
                    .setTopMargin(DeviceUtils.dpToPx((AndroidApplication.me), 100.0F))
            );
        }


        // The paging row depends only on whether new comments have more pages, and it is handled
        // after every other row has been added.
        if (allComments.isNewCommentsHasNext) {
            pagingCallback.appendLoadingModel(models);
        } else {
            pagingCallback.removeLoadingModel(models);
        }

        notifyModelsChanged();
    }

    /**
     * Finds each comment row whose comment id equals id. Only when that row's praised flag differs
     * does it flip the flag, move praiseCount up or down by one and refresh just that row, so
     * repeating the same call changes nothing. Every comment row needs a non-null comment id,
     * because equals is called on it.
     */
    public void updatePraise(String id, boolean praised) {
        for (EpoxyModel itemModel : models) {
            if (itemModel instanceof CommentModel) {
                CommentModel model = ((CommentModel) itemModel);
                Comment comment = model.getComment();
                if (comment.id.equals(id)) {
                    if (comment.praised != praised) {
                        comment.praised = praised;
                        if (praised) {
                            ++comment.praiseCount;
                        } else {
                            --comment.praiseCount;
                        }
                        model.setComment(comment);
                        int index = models.indexOf(itemModel);
                        // notifyItemChanged refreshes a single position instead of diffing the
                        // whole list.
                        notifyItemChanged(index);
                    }
                }
            }
        }
    }

}
