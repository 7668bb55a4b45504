/*
 * Builds the comment list from a CommentHotNewModel. An optional hot section comes first: a header
 * and its comments. Next comes either a new section with a header and its comments, or an
 * empty-state row. The loading row is then added or removed according to newHasNext. Each
 * setComments call rebuilds the whole model list, and Epoxy's diffing, turned on in the
 * constructor, works out the change. The bus, account manager, navigator, praise presenter and
 * page object are passed unchanged to every comment model.
 */
package com.netease.meixue.epoxy.controllers;

import com.airbnb.epoxy.EpoxyAdapter;
import com.netease.meixue.AccountManager;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.epoxy.CommentEmptyModel;
import com.netease.meixue.epoxy.CommentModel;
import com.netease.meixue.epoxy.CommentSectionModel;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.model.CommentHotNewModel;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;

public class CommentListController extends EpoxyAdapter {

    private RxBus rxBus;
    private AccountManager accountManager;
    private ActivityNavigator navigator;
    private PraisePresenter likeManager;
    private EndlessScrollController callback;
    private Object currentPage;

    public CommentListController(RxBus rxBus, AccountManager accountManager,
                                 ActivityNavigator navigator,
                                 PraisePresenter likeManager, EndlessScrollController callback,
                                 Object currentPage) {
        // Diffing has to be on for the notifyModelsChanged() call at the end of setComments to
        // compute the changes.
        enableDiffing();
        this.rxBus = rxBus;
        this.accountManager = accountManager;
        this.navigator = navigator;
        this.likeManager = likeManager;
        this.callback = callback;
        this.currentPage = currentPage;
    }

    public void setComments(CommentHotNewModel datas) {
        // Clearing first makes every call a full rebuild; the stable ids below let diffing match
        // rows between the old list and the new one.
        models.clear();
        if (datas.hotComments != null && datas.hotComments.size() > 0) {
            // Fixed ids keep the single rows recognisable across rebuilds: 10000 for the hot
            // header, 30000 for the new header, and 50000 for the empty row.
            models.add(new CommentSectionModel().setId(10000L)
                    .setType(1));

            for (Comment comment : datas.hotComments) {
                // Hot comment ids are 20000 plus the index that indexOf gives. Example: three
                // distinct hot comments get ids 20000, 20001 and 20002, and only the third has
                // lastItem set to true.
                models.add(new CommentModel().setId(
                        (long) (datas.hotComments.indexOf(comment) + 20000))
                        .setBus(rxBus).setComment(comment).setCurrentPage(currentPage)
                        .setShowReplyPraise(true)
                        .setLastItem(datas.hotComments.indexOf(comment) == datas.hotComments.size() - 1)
                        .setReplyCommentStatus(comment.replyComment != null ? comment.replyComment.status : 0)
                        .setAccountManager(accountManager).setNavigator(navigator)
                        .setPraisePresenter(likeManager));
            }
        }
        // The empty row depends only on newComments, so hot comments with no new ones give the hot
        // section followed by the empty row.
        if (datas.newComments != null && datas.newComments.size() != 0) {
            models.add(new CommentSectionModel().setId(30000L));
            for (int i = 0; i < datas.newComments.size(); i++) {
                Comment comment = datas.newComments.get(i);
                // New comment ids are 40000 plus the loop index, so they stay apart from the hot
                // range while fewer than 20000 hot comments exist.
                models.add(new CommentModel()
                        .setId((long) (40000 + i))
                        .setBus(rxBus)
                        .setComment(comment)
                        .setCurrentPage(currentPage)
                        .setLastItem(
                                datas.newComments.indexOf(comment) == datas.newComments.size() - 1)
                        .setShowReplyPraise(true)
                        .setReplyCommentStatus(comment.replyComment != null ? comment.replyComment.status : 0)
                        .setAccountManager(accountManager)
                        .setNavigator(navigator)
                        .setPraisePresenter(likeManager));
            }
        } else {
            // The top margin is 100dp converted to pixels with the application context.
            models.add(new CommentEmptyModel().id(50000L)
                    .setRxBus(rxBus)
                    .setTopMargin(DeviceUtils.dpToPx(AndroidApplication.me, 100.0F)));
        }

        // newHasNext refers only to the new comments. The loading row is handled after every other
        // row has been added.
        if (datas.newHasNext) {
            callback.appendLoadingModel(models);
        } else {
            callback.removeLoadingModel(models);
        }

        notifyModelsChanged();
    }
}
