/*
 * Serves comment lists, single comments, comment sources and likes by calling MeixueApi and
 * converting the ResultEntity envelopes into model objects inside RxJava map steps. Two mappers
 * split the work: listItemMapper turns CommentEntity into Comment, and commentMapper handles
 * received comments and comment sources. Error handling varies per method, with some checking isOk
 * directly and others delegating to the inherited checkResult, and a missing page payload is
 * usually turned into an empty page rather than an error.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.entity.CommentEntity;
import com.netease.meixue.data.entity.CommentsSourceEntity;
import com.netease.meixue.data.entity.ReceivedCommentEntity;
import com.netease.meixue.data.entity.ResultEntity;
import com.netease.meixue.data.entity.mapper.CommentEntityDataMapper;
import com.netease.meixue.data.entity.mapper.CommentListItemEntity2CommentMapper;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.CommentsSource;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.ReceivedComment;
import com.netease.meixue.data.remote.BaseRemote;
import com.netease.meixue.data.api2.CommentService;

import javax.inject.Inject;

import rx.functions.Func1;
import rx.Observable;

public class CommentRepository extends BaseRemote implements CommentService {

    /**
     * The api is the only source of data; nothing is cached between calls.
     */
    private final MeixueApi api;

    /**
     * Converts CommentEntity items, single or as a list, into Comment models for the page, hot,
     * reply and single-comment calls.
     */
    private final CommentListItemEntity2CommentMapper listItemMapper;

    /**
     * Used for received-comment lists and the comment source entity.
     */
    private final CommentEntityDataMapper commentMapper;

    @Inject
    public CommentRepository(MeixueApi api, CommentListItemEntity2CommentMapper listItemMapper, CommentEntityDataMapper commentEntity2CommentMapper) {
        this.api = api;
        this.listItemMapper = listItemMapper;
        this.commentMapper = commentEntity2CommentMapper;
    }

    /**
     * The cursor and size are forwarded unchanged; this is the only comment list call here that
     * takes a caller-chosen size.
     */
    @Override
    public Observable<com.netease.meixue.data.model.Pagination<Comment>> getCommentsPage(int sourceType, String sourceId, String cursor, int size) {
        return api.getCommentsV3(sourceType, sourceId, cursor, size)
                .map(new Func1<ResultEntity<Pagination<CommentEntity>>, com.netease.meixue.data.model.Pagination<Comment>>() {
                    @Override
                    public com.netease.meixue.data.model.Pagination<Comment> call(
                            ResultEntity<Pagination<CommentEntity>> response) {
                        // Any non-ok response goes to the else branch and becomes an ApiException
                        // with the server code and message.
                        if (response.isOk()) {
                            com.netease.meixue.data.model.Pagination<Comment> ret = new com.netease.meixue
                                    .data.model.Pagination<>();

                            Pagination<CommentEntity> result = response.result;

                            // An ok response without a payload still yields a valid page: zero
                            // total, no next page and an empty mutable list, so callers never see
                            // a null list here.
                            if (result == null) {
                                ret.total = 0;
                                ret.hasNext = false;
                                ret.list = com.google.common.collect.Lists.newArrayList();
                            } else {
                                // Paging fields are copied from the server page; only the list
                                // passes through the mapper.
                                ret.list = listItemMapper.transform(result.list);
                                ret.total = result.total;
                                ret.hasNext = result.hasNext;
                            }

                            return ret;
                        } else {
                            throw new ApiException(response.code, response
                                    .message);
                        }
                    }
                });
    }

    @Override
    public Observable<com.netease.meixue.data.model.Pagination<ReceivedComment>> getReceivedComments
            (String cursor, long lastMark) {
        // lastMark is passed straight to the API alongside the cursor; nothing here interprets it.
        return api.getReceivedCommentsV2(cursor, lastMark)
                .map(new Func1<ResultEntity<Pagination<ReceivedCommentEntity>>,
                        com.netease.meixue.data.model.Pagination<ReceivedComment>>() {
                    @Override
                    public com.netease.meixue.data.model.Pagination<ReceivedComment> call(ResultEntity<Pagination<ReceivedCommentEntity>> paginationResultEntity) {
                        // The envelope check is delegated to the inherited checkResult; if it
                        // returns normally, result is read below without a null check.
                        checkResult(paginationResultEntity);

                        com.netease.meixue.data.model.Pagination<ReceivedComment> result = new com
                                .netease.meixue.data.model.Pagination<>();
                        result.total = paginationResultEntity.result.total;
                        result.hasNext = paginationResultEntity.result.hasNext;
                        // A null server list leaves result.list at whatever the new Pagination
                        // holds by default instead of calling the mapper.
                        if (paginationResultEntity.result.list != null) {
                            result.list = commentMapper.transform(paginationResultEntity.result.list);
                        }

                        return result;
                    }
                });
    }

    @Override
    public Observable<com.netease.meixue.data.model.Pagination<Comment>> getComments(int sourceType, String sourceId) {
        // Unlike getCommentsPage, this is split into two maps: the first only validates the
        // envelope and extracts the page, the second builds the model page.
        return api.getHotComments(sourceType, sourceId)
                .map(new Func1<ResultEntity<Pagination<CommentEntity>>, Pagination<CommentEntity>>() {
                    @Override
                    public Pagination<CommentEntity> call(ResultEntity<Pagination<CommentEntity>> response) {
                        // The extracted page may be null and is passed on as is; the next map
                        // handles that case.
                        checkResult(response, false);
                        return response.result;
                    }
                }).map(new Func1<Pagination<CommentEntity>, com.netease.meixue.data.model.Pagination<Comment>>() {
                    @Override
                    public com.netease.meixue.data.model.Pagination<Comment> call(Pagination<CommentEntity> commentEntityPagination) {
                        com.netease.meixue.data.model.Pagination<Comment> ret = new com.netease.meixue
                                .data.model.Pagination<>();

                        Pagination<CommentEntity> result = commentEntityPagination;

                        // Same empty-page fallback as getCommentsPage, so a null page from the
                        // first map becomes total 0, hasNext false and an empty list.
                        if (result == null) {
                            ret.total = 0;
                            ret.hasNext = false;
                            ret.list = com.google.common.collect.Lists.newArrayList();
                        } else {
                            ret.list = listItemMapper.transform(result.list);
                            ret.total = result.total;
                            ret.hasNext = result.hasNext;
                        }

                        return ret;
                    }
                });
    }

    @Override
    public Observable<com.netease.meixue.data.model.Pagination<Comment>> getReplies(int resourceType, String resourceId) {
        return api.getDefaultComments(resourceType, resourceId, 3)
                .map(new Func1<ResultEntity<Pagination<CommentEntity>>, com.netease.meixue.data.model.Pagination<Comment>>() {
                    @Override
                    public com.netease.meixue.data.model.Pagination<Comment> call(
                            ResultEntity<Pagination<CommentEntity>> paginationResultEntity) {
                        // Failure uses getErrorMessage rather than the raw message field used
                        // elsewhere in this class.
                        if (!paginationResultEntity.isOk()) {
                            String message = paginationResultEntity.getErrorMessage();

                            throw new ApiException(paginationResultEntity.code, message);
                        }

                        com.netease.meixue.data.model.Pagination<Comment> pagination = new com.netease.meixue.data.model.Pagination<>();
                        // With no payload only the list is set to empty; total and hasNext keep
                        // the defaults of a new Pagination rather than being set explicitly as in
                        // the other methods.
                        if (paginationResultEntity.result != null) {
                            pagination.list = listItemMapper.transform(paginationResultEntity.result.list);
                            pagination.total = paginationResultEntity.result.total;
                            pagination.hasNext = paginationResultEntity.result.hasNext;
                        } else {
                            pagination.list = com.google.common.collect.Lists.newArrayList();
                        }


                        return pagination;
                    }
                });
    }

    @Override
    public Observable<Comment> getComment(String commentId) {
        return api.getComment(commentId)
                .map(new Func1<ResultEntity<CommentEntity>, Comment>() {
                    @Override
                    public Comment call(ResultEntity<CommentEntity> entityResultEntity) {
                        // After the check, the single entity goes through the same list-item
                        // mapper used for pages.
                        checkResult(entityResultEntity, false);
                        return listItemMapper.transform(entityResultEntity.result);
                    }
                });
    }

    @Override
    public Observable<CommentsSource> getCommentsSource(int sourceType, String sourceId) {
        // The envelope is checked before the null test below, so a failing envelope never reaches
        // the mapper.
        return api.getCommentsSource(sourceType, sourceId)
                .map(new Func1<ResultEntity<CommentsSourceEntity>, CommentsSource>() {
                    @Override
                    public CommentsSource call(ResultEntity<CommentsSourceEntity> commentsSourceEntityResultEntity) {
                        checkResult(commentsSourceEntityResultEntity, false);
                        // A null source maps to a null CommentsSource emission instead of an
                        // error.
                        return commentsSourceEntityResultEntity.result != null && commentsSourceEntityResultEntity.result != null ? commentMapper.transform(commentsSourceEntityResultEntity.result) : null;
                    }
                });
    }

    @Override
    public Observable<Void> likeComment(int sourceType, String commentId, boolean like) {
        // The like flag picks the endpoint: true praises, false unpraises, and both share the
        // response handling below.
        Observable<ResultEntity<String>> observable = like ? api.praiseResource(sourceType, commentId) : api.unpraiseResource(sourceType, commentId);
        return observable
                .map(new Func1<ResultEntity<String>, Void>() {
                    @Override
                    public Void call(ResultEntity<String> selectiveResultEntity) {
                        // The String payload is ignored; success emits null as the Void value and
                        // failure raises an ApiException.
                        if (!selectiveResultEntity.isOk()) {
                            throw new ApiException(selectiveResultEntity.code, selectiveResultEntity.message);
                        }
                        return null;
                    }
                });
    }

}
