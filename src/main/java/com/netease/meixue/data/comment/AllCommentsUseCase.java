/*
 * Gathers four comment requests into one AllCommentsEntity: the comment source, an optional single
 * comment, an optional hot-comment list and a page of newest comments. Observable.zip joins them.
 * Each request has its failure turned into a null value, and the throwable is added to the shared
 * errors list, so one failing request does not fail the whole zip. Call setArguments before
 * createObservable, because the fields are read when the observable is built. The repository is
 * field-injected and stays null until the members injector has run.
 */
package com.netease.meixue.data.comment;

import android.text.TextUtils;

import com.netease.meixue.data.entity.AllCommentsEntity;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.CommentsSource;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.rx.BaseRequest;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func4;
import rx.schedulers.Schedulers;

public class AllCommentsUseCase extends BaseRequest<AllCommentsEntity> {

    /**
     * Package-private so that AllCommentsUseCaseMembersInjector, in the same package, can assign
     * it after construction.
     */
    @Inject
    CommentService repository;
    /**
     * Null until createObservable first runs; each build replaces it, so it only holds errors from
     * the latest build.
     */
    private List<Throwable> errors;
    private int sourceType;
    private String sourceId;
    private String commentId;
    private String lastId;
    private boolean loadHot;
    private int pageSize;
    /**
     * Kept in addition to the superclass copy so that every source can be moved back onto this
     * executor with observeOn before zipping.
     */
    private final TaskExecutor threadExecutor;

    @Inject
    public AllCommentsUseCase(final TaskExecutor threadExecutor, final SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.threadExecutor = threadExecutor;
    }

    /**
     * An empty or null commentId skips the single-comment fetch, and loadHot false skips the hot
     * list; lastId and pageSize only feed the newest-comments page request.
     */
    public void setArguments(int sourceType, String sourceId, String lastId, int pageSize, String commentId,
                             boolean loadHot) {
        this.sourceType = sourceType;
        this.sourceId = sourceId;
        this.commentId = commentId;
        this.lastId = lastId;
        this.pageSize = pageSize;
        this.loadHot = loadHot;
    }

    /**
     * Returns the list itself; read it after the zipped result arrives to learn which parts
     * failed.
     */
    public List<Throwable> getErrors() {
        return errors;
    }

    @Override
    public Observable<AllCommentsEntity> createObservable() {
        // A fresh list per build keeps errors from an earlier load from mixing into this one.
        errors = new ArrayList<>();
        // The arguments are, in order: the source, then the comment (just(null) when commentId is
        // empty), then hot comments (just(null) unless loadHot), then the newest page.
        return Observable.zip(repository.getCommentsSource(sourceType, sourceId).onErrorReturn(new Func1<Throwable, CommentsSource>() {
            @Override
            public CommentsSource call(Throwable throwable) {
                // Records the failure and emits null in its place, so zip still receives a value
                // for this slot.
                errors.add(throwable);
                return null;
            }
        }).observeOn(Schedulers.from(threadExecutor)),
                TextUtils.isEmpty(commentId) ? Observable.just((Comment) null) : repository.getComment(commentId)
                        .onErrorReturn(new Func1<Throwable, Comment>() {
                            @Override
                            public Comment call(Throwable throwable) {
                                errors.add(throwable);
                                return null;
                            }
                        })
                        .observeOn(Schedulers.from(threadExecutor)),
                !loadHot ? Observable.just((Pagination<Comment>) null) : repository.getComments(sourceType, sourceId)
                        .onErrorReturn(new Func1<Throwable, Pagination<Comment>>() {
                            @Override
                            public Pagination<Comment> call(Throwable throwable) {
                                errors.add(throwable);
                                return null;
                            }
                        }).observeOn(Schedulers.from(threadExecutor)), repository.getCommentsPage(sourceType, sourceId, lastId, pageSize)
                        .onErrorReturn(new Func1<Throwable, Pagination<Comment>>() {
                            @Override
                            public Pagination<Comment> call(Throwable throwable) {
                                errors.add(throwable);
                                return null;
                            }
                        }).observeOn(Schedulers.from(threadExecutor)), new Func4<CommentsSource, Comment, Pagination<Comment>, Pagination<Comment>, AllCommentsEntity>() {
                    @Override
                    public AllCommentsEntity call(CommentsSource commentsSource, Comment comment, Pagination<Comment> hotComments, Pagination<Comment> newComments) {
                        AllCommentsEntity allCommentsEntity = new AllCommentsEntity();
                        // Any field may be null, either from a recorded failure or from a skipped
                        // request. For example, commentId "" gives mCurrentComment null with no
                        // entry in errors, so check getErrors rather than null alone.
                        allCommentsEntity.mCommentsSource = commentsSource;
                        allCommentsEntity.mCurrentComment = comment;
                        allCommentsEntity.mHotComments = hotComments;
                        allCommentsEntity.mNewComments = newComments;
                        return allCommentsEntity;
                    }
                });
    }
}
