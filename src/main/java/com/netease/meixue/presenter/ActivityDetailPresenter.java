/*
 * Drives a detail screen for one activity. It loads the activity, then its first page of comments,
 * and sends praise, comment, reply and delete requests through injected use cases. Results come
 * back in private subscriber classes that update the attached ActivityDetailView. Call order
 * matters: attachView must run before any request, because every subscriber calls view.
 * loadActivity must succeed before comments, replies or deletes, because those read activityInfo
 * and throw a NullPointerException while it is null. ActivitySubscriber stores the loaded
 * ActivityInfo and chains loadFirstComments, and the comment, reply and delete subscribers adjust
 * its comment count and redraw it.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.model.ActivityInfo;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.data.model.feed.Feed;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.activity.ActivityDetailUseCase;
import com.netease.meixue.data.activity.ActivityUseCase;
import com.netease.meixue.data.comment.CommentPageUseCase;
import com.netease.meixue.data.g.note.FeedUseCase;
import com.netease.meixue.model.dynamic.DynamicBaseModel;
import com.netease.meixue.presenter.action.BaseClickPresenter;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.view.BaseView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ActivityDetailPresenter {
    @Inject
    ActivityDetailUseCase commentRepository;
    @Inject
    CommentPageUseCase activityRepository;
    @Inject
    FeedUseCase userRepository;
    @Inject
    ActivityUseCase praiseRepository;
    @Inject
    ImageUploadPresenter3 dynamicRepository;
    @Inject
    PraisePresenter praiseModel;
    /**
     * Set by attachView and read by every subscriber and by togglePraise's listener; detachView
     * does not clear it.
     */
    private ActivityDetailView view;
    /**
     * Null until ActivitySubscriber receives a result; only togglePraise guards against null, and
     * the comment, reply and delete paths assume it is set.
     */
    private ActivityInfo activityInfo;

    /**
     * replying is only stored and handed back to callers; replyComment is also read by
     * ReplySubscriber when a reply arrives.
     */
    private boolean replying;
    private Comment replyComment;


    public ActivityInfo getActivityInfo() {
        return activityInfo;
    }

    public boolean isReplying() {
        return replying;
    }

    public void setReplying(boolean replying) {
        this.replying = replying;
    }

    public Comment getReplyComment() {
        return replyComment;
    }

    public void setReplyComment(Comment replyComment) {
        this.replyComment = replyComment;
    }

    @Inject
    ActivityDetailPresenter() {
    }

    public PraisePresenter getPraiseModel() {
        return praiseModel;
    }

    /**
     * Unsubscribes any earlier run of this use case before setting the new id and subscribing, so
     * the same use case object is reused for each load.
     */
    public void loadActivity(String activityId) {
        commentRepository.unsubscribe();
        commentRepository.setActivityId(activityId);
        commentRepository.subscribe(new ActivitySubscriber());
    }

    /**
     * Runs praiseRepository for the given activity id; PraiseSubscriber then calls
     * view.onPraiseSuccess whatever boolean comes back, and reports errors through showError.
     */
    public void followAuthor(String activityId) {
        praiseRepository.setActivityId(activityId);
        praiseRepository.subscribe(new PraiseSubscriber());
    }

    /**
     * Sends the opposite of the current praised state: if isHasPraised is true it sends false.
     * Results reach the view through the listener set in attachView. Before the activity has
     * loaded this does nothing.
     */
    public void togglePraise() {
        if (activityInfo == null) {
            return;
        }
        praiseModel.praise(ResourceType.ACTIVITY, activityInfo.getId(), !activityInfo.isHasPraised());
    }

    // Maps the feed's resource type to the matching dynamic item type
    private DynamicBaseModel toDynamicModel(ActivityInfo activityInfo) {
        // Item type codes: PRODUCT 1, BRAND 2, NOTE 3, REPO 4, VIDEO 7, QUESTION 8, ANSWER 9 (type
        // 0 is used for comments). For example, a VIDEO feed yields type 7 wrapping activityInfo.
        // A null feed or any other resource type leaves data unset.
        DynamicBaseModel baseModel = new DynamicBaseModel<ActivityInfo>();
        Feed feed = activityInfo.getFeed();
        if (feed != null) {
            if (feed.getResType() == ResourceType.NOTE) {
                baseModel.setType(3);
                baseModel.setData(activityInfo);
            } else if (feed.getResType() == ResourceType.REPO) {
                baseModel.setType(4);
                baseModel.setData(activityInfo);
            } else if (feed.getResType() == ResourceType.BRAND) {
                baseModel.setType(2);
                baseModel.setData(activityInfo);
            } else if (feed.getResType() == ResourceType.PRODUCT) {
                baseModel.setType(1);
                baseModel.setData(activityInfo);
            } else if (feed.getResType() == ResourceType.VIDEO) {
                baseModel.setType(7);
                baseModel.setData(activityInfo);
            } else if (feed.getResType() == ResourceType.QUESTION) {
                baseModel.setType(8);
                baseModel.setData(activityInfo);
            } else if (feed.getResType() == ResourceType.ANSWER) {
                baseModel.setType(9);
                baseModel.setData(activityInfo);
            }
        }

        // Data is set only inside a matching branch, so null data means no match and the method
        // returns null rather than an untyped model.
        return baseModel.getData() == null ? null : baseModel;
    }

    /**
     * Returns an empty list or a one-element list; showDynamicList receives an empty list when the
     * feed type has no mapping.
     */
    private List<DynamicBaseModel> toDynamicModels(ActivityInfo activityInfo) {
        List<DynamicBaseModel> list = new ArrayList<>();
        DynamicBaseModel model = toDynamicModel(activityInfo);
        if (model != null) {
            list.add(model);
        }


        return list;
    }


    /**
     * Type 0 marks a comment entry, the same code toCommentModels uses for each comment in a page.
     */
    public DynamicBaseModel toCommentModel(Comment comment) {
        DynamicBaseModel model = new DynamicBaseModel<Comment>();
        model.setType(0);
        model.setData(comment);

        return model;
    }

    /**
     * A null list gives an empty result; otherwise the output has one type-0 model per comment, in
     * input order, including any null entries.
     */
    public List<DynamicBaseModel> toCommentModels(List<Comment> comments) {
        List<DynamicBaseModel> list = new ArrayList<>();
        if (comments != null) {
            for (int i = 0; i < comments.size(); i++) {
                Comment comment = comments.get(i);
                DynamicBaseModel model = new DynamicBaseModel<Comment>();
                model.setType(0);
                model.setData(comment);
                list.add(model);
            }
        }
        return list;
    }

    private void loadFirstComments() {
        activityRepository.unsubscribe();
        // Requests the first page with cursor "0" and page size 10, using the same 7 that
        // sendReply and sendComment pass as target; the earlier subscription is dropped first.
        activityRepository.setArguments(7, activityInfo.getId(), "0", 10);
        activityRepository.subscribe(new CommentPageSubscriber());
    }

    /**
     * Same request as loadFirstComments but from the caller's cursor; each call drops the previous
     * page subscription, so only the latest page request reports to a subscriber.
     */
    public void loadComments(String cursor) {
        activityRepository.unsubscribe();
        activityRepository.setArguments(7, activityInfo.getId(), cursor, 10);
        activityRepository.subscribe(new CommentPageSubscriber());
    }

    /**
     * The target and callback are set before uploadImagesForComment starts, because the upload
     * reports through the callback set on dynamicRepository.
     */
    public void sendReply(String replyTo, List<Image> list, Comment comment) {
        dynamicRepository.setTarget(activityInfo.getId(), 7);
        dynamicRepository.setUploadCallback(new ReplySubscriber());
        dynamicRepository.uploadImagesForComment(replyTo, list, comment);
    }

    public void sendComment(String comment, List<Image> list) {
        dynamicRepository.setTarget(activityInfo.getId(), 7);
        dynamicRepository.setUploadCallback(new CommentSubscriber());
        // Same order as sendReply, but uses uploadImages with an empty third argument and reports
        // to CommentSubscriber.
        dynamicRepository.uploadImages(comment, list, "");
    }

    public void attachView(ActivityDetailView view) {
        this.view = view;
        // praiseModel reports praise clicks straight to the view, which is why ActivityDetailView
        // extends ClickListener<PraiseSummary>.
        praiseModel.setListener(view);
    }

    /**
     * Clears praiseModel, unsubscribes all three use cases and cancels any upload or delete
     * running on dynamicRepository.
     */
    public void detachView() {
        praiseModel.clear();
        praiseRepository.unsubscribe();
        commentRepository.unsubscribe();
        activityRepository.unsubscribe();
        dynamicRepository.cancel();
    }

    private class PraiseSubscriber extends LoggingSubscriber {
        @Override
        public void onNext(Object object) {
            // The result is cast to Boolean, so any other result type throws a ClassCastException
            // here.
            onPraised((Boolean) object);
        }

        @Override
        public void onError(Throwable e) {
            view.showError(e);
        }

        public void onPraised(Boolean praised) {
            view.onPraiseSuccess();
        }
    }


    private class ActivitySubscriber extends LoggingSubscriber {
        @Override
        public void onNext(Object object) {
            onActivityLoaded((ActivityInfo) object);
        }

        @Override
        public void onError(Throwable e) {
            // An ApiException with code 401 shows its message as a toast and then also goes to
            // showError; every other error goes only to showError.
            if (e != null && e instanceof ApiException) {
                int code = ((ApiException) e).code;
                if (code == 401) {
                    view.showToast(e.getMessage());
                }
            }
            view.showError(e);
        }

        public void onActivityLoaded(ActivityInfo activityInfo) {
            // Stored before loadFirstComments runs, because that call reads activityInfo.getId().
            ActivityDetailPresenter.this.activityInfo = activityInfo;
            view.showActivity(activityInfo);
            view.showDynamicList(toDynamicModels(activityInfo));
            loadFirstComments();
        }
    }

    private class CommentPageSubscriber extends LoggingSubscriber {
        @Override
        public void onNext(Object object) {
            onPageLoaded((Pagination) object);
        }

        @Override
        public void onError(Throwable e) {
            view.showError(e);
        }

        public void onPageLoaded(Pagination<Comment> commentPagination) {
            // If commentPagination.list is null, toCommentModels yields an empty list; the whole
            // Pagination is also passed to the view.
            view.showCommentPage(toCommentModels(commentPagination.list), commentPagination);
            activityInfo.setCommentCount(activityInfo.getCommentCount());
            view.showActivity(activityInfo);
        }
    }

    private class ReplySubscriber extends LoggingSubscriber {

        @Override
        public void onNext(Object object) {
            onReplyAdded((Comment) object);
        }

        @Override
        public void onError(Throwable e) {
            view.showError(e);
        }

        public void onReplyAdded(Comment comment) {
            // Attaches replyComment as it is when the result arrives, not when sendReply was
            // called, so changing it in between changes the parent shown for the reply.
            comment.replyComment = replyComment;
            view.showComment(comment);
            // Each new reply raises the count by one (for example 12 becomes 13), then the header
            // is redrawn.
            activityInfo.setCommentCount(activityInfo.getCommentCount() + 1);
            view.showActivity(activityInfo);
        }

        @Override
        public void onCompleted() {

        }
    }


    private class CommentSubscriber extends LoggingSubscriber {

        @Override
        public void onNext(Object object) {
            addComment((Comment) object);
        }

        @Override
        public void onError(Throwable e) {
            // Unlike the other subscribers, a failed comment shows only the error's message text.
            view.showMessage(e.getMessage());
        }

        public void addComment(Comment comment) {
            view.showComment(comment);
            // Same count update as for a reply: one more per added comment.
            activityInfo.setCommentCount(activityInfo.getCommentCount() + 1);
            view.showActivity(activityInfo);
        }

        @Override
        public void onCompleted() {

        }
    }

    /**
     * Written by deleteComment and read when the delete result arrives; a second deleteComment
     * before the first result overwrites it, so both results remove the latest position.
     */
    private int commentPosition;

    /**
     * The deletion goes through dynamicRepository.loadComment with a DeleteCommentSubscriber as
     * its callback; the position is saved first for that callback.
     */
    public void deleteComment(String commentId, int position) {
        commentPosition = position;
        dynamicRepository.setCommentCallback(new DeleteCommentSubscriber());
        dynamicRepository.loadComment(commentId);
    }

    private class DeleteCommentSubscriber extends LoggingSubscriber {
        @Override
        public void onNext(Object object) {
            onCommentDeleted((String) object);
        }

        @Override
        public void onError(Throwable e) {
            view.showError(e);
        }

        /**
         * The returned id is not used; the row at the saved position is removed and the count
         * drops by one, with no floor at zero.
         */
        public void onCommentDeleted(String commentId) {
            view.removeCommentAt(commentPosition);
            activityInfo.setCommentCount(activityInfo.getCommentCount() - 1);
            view.showActivity(activityInfo);
        }
    }

    /**
     * Praise click callbacks come from ClickListener and error display from BaseView; the methods
     * declared here are the calls made by the subscribers above.
     */
    public interface ActivityDetailView extends BaseClickPresenter.ClickListener<PraiseSummary>, BaseView {
        void showActivity(ActivityInfo activityInfo);

        void showComment(Comment comment);

        void showDynamicList(List<DynamicBaseModel> models);

        void showCommentPage(List<DynamicBaseModel> models, Pagination<Comment> commentPagination);

        void onPraiseSuccess();

        void showToast(String msg);

        void showMessage(String msg);

        void removeCommentAt(int commentPosition);
    }
}
