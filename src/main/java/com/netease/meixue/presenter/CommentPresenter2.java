/*
 * Loads received comments by cursor and posts a new comment with images. loadMore drops any
 * running page request, asks for 10 items after the stored cursor and subscribes a
 * ReceivedCommentSubscriber, which shows the page and moves the cursor to its last item's id.
 * submitComment hands the upload to the injected ImageUploadPresenter3 with a CommentSubscriber as
 * callback, so the view gets onPosted or the error message. setView, and before submitting also
 * setFeed and setReceivedComment, must run first, because these fields are used without null
 * checks.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.ReceivedComment;
import com.netease.meixue.data.model.feed.Feed;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.request.CountedKeyUseCase;
import com.netease.meixue.view.BaseView;

import java.util.List;

import javax.inject.Inject;

public class CommentPresenter2 {

    @Inject
    CountedKeyUseCase commentRepo;
    @Inject
    ImageUploadPresenter3 interactor;

    CommentView view;

    /**
     * Id of the last comment seen, and the key for the next loadMore. It is null until setCursor
     * or a non-empty page sets it.
     */
    private String cursor;

    private Feed feed;
    private ReceivedComment receivedComment;

    public void setFeed(Feed feed) {
        this.feed = feed;
    }

    public void setReceivedComment(ReceivedComment receivedComment) {
        this.receivedComment = receivedComment;
    }

    public void setView(CommentView view) {
        this.view = view;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    @Inject
    CommentPresenter2() {
    }

    public void refresh() {
        // Stops the page request and cancels the image upload, and starts no new load.
        commentRepo.unsubscribe();
        interactor.cancel();
    }

    public void loadMore() {
        // Unsubscribing first drops an earlier page request that is still running before the new
        // one starts.
        commentRepo.unsubscribe();
        commentRepo.setKeyCount(cursor, 10);
        commentRepo.subscribe(new ReceivedCommentSubscriber());
    }

    public void submitComment(String content, List<Image> images) {
        interactor.setUploadCallback(new CommentSubscriber());
        // The upload targets the feed's id and resource type and carries the received comment's
        // id. A null feed or receivedComment throws here.
        interactor.setTarget(feed.getId(), feed.getResType());
        interactor.uploadImages(content, images, receivedComment.getId());
    }

    private class CommentSubscriber extends LoggingSubscriber<Comment> {

        @Override
        public void onNext(Comment comment) {
            onCommentSent(comment);
        }

        @Override
        public void onError(Throwable e) {
            view.showErrorMessage(e.getMessage());
        }

        public void onCommentSent(Comment comment) {
            view.onPosted();
        }
    }

    private class ReceivedCommentSubscriber extends LoggingSubscriber<Pagination<ReceivedComment>> {

        @Override
        public void onNext(Pagination<ReceivedComment> page) {
            onPageLoaded(page);
        }

        @Override
        public void onError(Throwable e) {
            view.showError(e);
        }

        public void onPageLoaded(Pagination<ReceivedComment> page) {
            // The view gets the page even when it is null or empty, and it gets it before the
            // cursor moves.
            view.showPage(page);
            // A null or empty page keeps the old cursor, so the next loadMore asks from the same
            // position. Example: a page whose last item has id "c42" makes the next request start
            // from "c42".
            if (page != null && page.list != null && page.list.size() > 0) {
                cursor = page.list.get(page.list.size() - 1).getId();
            }
        }
    }

    public interface CommentView extends BaseView {

        void showPage(Pagination<ReceivedComment> page);

        void onPosted();

        void showErrorMessage(String message);
    }
}
