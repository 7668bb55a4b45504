/*
 * Note data source backed by the remote API: it loads single notes, creates or updates notes,
 * pages through user and product notes, fetches recommendations and tag suggestions, and sends
 * delete, favor and unfavor requests. Each method maps the API observable. It rejects a failed
 * response either by throwing ApiException or through BaseRemote's checkResult, then converts
 * entities to models with the injected note and tag mappers. The three fields are set by field
 * injection after the no-arg constructor, so no method may run before injection finishes. Several
 * methods emit a plain value such as an id, a token or null instead of a model.
 */
package com.netease.meixue.data.repository;

import android.text.TextUtils;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.api2.NoteService;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.entity.NoteCreateEntity;
import com.netease.meixue.data.entity.NoteEntity;
import com.netease.meixue.data.entity.NoteHint;
import com.netease.meixue.data.entity.NoteRecommendEntity;
import com.netease.meixue.data.entity.ResultEntity;
import com.netease.meixue.data.entity.TagEntity;
import com.netease.meixue.data.entity.TransformUtils;
import com.netease.meixue.data.entity.mapper.NoteEntityDataMapper;
import com.netease.meixue.data.entity.mapper.TagEntityDataMapper;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.NoteCreate;
import com.netease.meixue.data.model.NotePagination;
import com.netease.meixue.data.model.NoteRecommend;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.data.model.product.PaginationProductNotes;
import com.netease.meixue.data.remote.BaseRemote;

import rx.functions.Func1;
import rx.Observable;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Scoped as a singleton, so every class injected from the same component shares this instance and
 * its three collaborators.
 */
@Singleton
public class NoteRepository extends BaseRemote implements NoteService {

    /**
     * Package-private rather than private, so NoteRepositoryMembersInjector in the same package
     * can assign it.
     */
    @Inject
    MeixueApi api;

    @Inject
    NoteEntityDataMapper noteMapper;

    @Inject
    TagEntityDataMapper tagMapper;

    /**
     * Left empty because all dependencies arrive through field injection; NoteRepositoryFactory
     * calls it and then injects the members.
     */
    @Inject
    NoteRepository() {
    }

    @Override
    public Observable<Note> getNoteByKey(String key, String type, String orderBy) {
        // key, type and orderBy go to the endpoint unchanged, and the mapper receives only the
        // unwrapped NoteEntity.
        return api.getNote(key, type, orderBy).map(new Func1<ResultEntity<NoteEntity>, Note>() {
            @Override
            public Note call(ResultEntity<NoteEntity> entity) {
                // Unlike getNote, a response for which hasResult is false always throws here, even
                // when isOk would be true.
                if (entity.hasResult()) {
                    return noteMapper.transform(entity.result);
                } else {
                    throw new ApiException(entity.code, entity.message);
                }
            }
        });
    }

    @Override
    public Observable<Note> getNote(String key, int type, String extra) {
        return api.getNoteProduct(key, type, extra)
                .map(new Func1<ResultEntity<NoteEntity>, Note>() {
                    @Override
                    public Note call(ResultEntity<NoteEntity> entity) {
                        if (entity.hasResult()) {
                            return noteMapper.transform(entity.result);
                        } else {
                            // There are three outcomes: a result maps to a Note, an OK response
                            // without a result emits null to the subscriber, and any other
                            // response throws ApiException. Subscribers must therefore handle a
                            // null Note.
                            if (entity.isOk()) {
                                return null;
                            } else {
                                throw new ApiException(entity.code, entity.message);
                            }
                        }
                    }
                });
    }

    @Override
    public Observable<NoteCreate> createNote(final Note note) {
        // The entity is built before the branch, so the same body is sent to either endpoint.
        NoteEntity entity = noteMapper.transform(note);

        Observable<ResultEntity<NoteCreateEntity>> urlObservable;

        // A non-empty id sends an update for that id, while a null or empty id sends a create. For
        // example, id "42" calls updateNote("42", entity).
        if (!TextUtils.isEmpty(note.getId())) {
            urlObservable = api.updateNote(String.valueOf(note.getId()), entity);
        } else {
            urlObservable = api.createNote(entity);
        }

        return urlObservable.map(new Func1<ResultEntity<NoteCreateEntity>, NoteCreate>() {
            @Override
            public NoteCreate call(ResultEntity<NoteCreateEntity> user) {
                // A response without a result throws ApiException with the server code and
                // message, so the caller never receives a partly filled NoteCreate.
                if (user.hasResult()) {
                    NoteCreate create = new NoteCreate();
                    create.id = user.result.id;
                    // shareInfo is converted through TransformUtils, not through the note mapper.
                    create.shareInfo = TransformUtils.getModel(user.result.shareInfo);
                    // Emotion comes from the note passed in, not from the server response, which
                    // is why that parameter is final and captured here.
                    create.emotion = note.getEmotion();
                    return create;
                } else {
                    
                    throw new ApiException(user.code, user.message);
                }
            }
        });
    }

    /**
     * Sends the delete-note request for noteId and, on an OK response, emits that same noteId back
     * rather than any text from the server.
     */
    @Override
    public Observable<String> getNoteShareText(final String noteId) {
        return api.deleteMyNote(noteId)
                .map(new Func1<ResultEntity<Void>, String>() {
                    @Override
                    public String call(ResultEntity<Void> entity) {
                        if (entity.isOk()) {
                            return noteId;
                        } else {
                            throw new ApiException(entity.code, entity.message);
                        }
                    }
                });
    }

    @Override
    public Observable<NotePagination> getNotePage(String userId, int page, int sortOptions, String sortBy) {
        // Only sort option 2 keeps the caller's sortBy; every other option replaces it with
        // "no-cache". For example, sortOptions 1 with sortBy "hot" sends "no-cache", while
        // sortOptions 2 with "hot" sends "hot".
        if (sortOptions != 2) {
            sortBy = "no-cache";
        }
        return api.getMyNotes(sortBy, page, userId, sortOptions)
                .map(new Func1<ResultEntity<Pagination<NoteEntity>>, Pagination<Note>>() {
                    // The first step converts the entities and copies hasNext and total into a
                    // generic Pagination. The second step copies the same three fields into a
                    // NotePagination.
                    @Override
                    public Pagination<Note> call(ResultEntity<Pagination<NoteEntity>> user) {
                        if (user.hasResult()) {
                            Pagination<Note> noteList = new Pagination<>();
                            noteList.list = noteMapper.transformNoteList(user.result.list);
                            noteList.hasNext = user.result.hasNext;
                            noteList.total = user.result.total;
                            return noteList;
                        } else {
                            
                            throw new ApiException(user.code, user.message);
                        }
                    }
                }).map(new Func1<Pagination<Note>, NotePagination>() {
                    @Override
                    public NotePagination call(Pagination<Note> listPagination) {
                        NotePagination pagination = new NotePagination();
                        pagination.total = listPagination.total;
                        pagination.hasNext = listPagination.hasNext;
                        pagination.list = listPagination.list;
                        return pagination;
                    }
                });
    }

    /**
     * Same two-step paging as getNotePage, but with a sort string and page size chosen by the
     * caller and no "no-cache" substitution.
     */
    @Override
    public Observable<NotePagination> getNotePageBySort(String userId, String sort, int page, int pageSize) {
        return api.getUserNotes(userId, page, sort, pageSize).map(new Func1<ResultEntity<Pagination<NoteEntity>>, Pagination<Note>>() {
            @Override
            public Pagination<Note> call(ResultEntity<Pagination<NoteEntity>> entity) {
                if (entity.hasResult()) {
                    Pagination<Note> noteList = new Pagination<>();
                    noteList.list = noteMapper.transformNoteList(entity.result.list);
                    noteList.hasNext = entity.result.hasNext;
                    noteList.total = entity.result.total;
                    return noteList;
                } else {

                    throw new ApiException(entity.code, entity.message);
                }
            }
        }).map(new Func1<Pagination<Note>, NotePagination>() {
            @Override
            public NotePagination call(Pagination<Note> listPagination) {
                NotePagination pagination = new NotePagination();
                pagination.total = listPagination.total;
                pagination.hasNext = listPagination.hasNext;
                pagination.list = listPagination.list;
                return pagination;
            }
        });
    }

    @Override
    public Observable<String> getNoteShareUrl(String productKey, String noteId) {
        return api.getProductNoteHint(productKey, noteId).map(new Func1<ResultEntity<NoteHint>, String>() {
            @Override
            public String call(ResultEntity<NoteHint> noteHintResultEntity) {
                if(noteHintResultEntity.hasResult()) {
                    return noteHintResultEntity.result.hint;
                } else{
                    // Uses getErrorMessage rather than the raw message field used by the other
                    // methods.
                    throw new ApiException(noteHintResultEntity.code, noteHintResultEntity.getErrorMessage());
                }
            }
        });
    }


    /**
     * Reuses the product notes V2 endpoint with noteId in the brandId position, no note type and
     * filter flag 0. It drops the product note tag that getProductNotes keeps.
     */
    @Override
    public Observable<Pagination<Note>> getNotesPaged(String productKey, String noteId, String skinIssue, int biya, long shopid) {
        return api.getProductNotesV2(productKey, noteId, skinIssue, biya, shopid, null, 0)
                .map(new Func1<ResultEntity<PaginationProductNotes<NoteEntity>>, Pagination<NoteEntity>>() {
                    @Override
                    public Pagination<NoteEntity> call(ResultEntity<PaginationProductNotes<NoteEntity>> productNotesPaginationResultEntity) {
                        checkResult(productNotesPaginationResultEntity, false);
                        return productNotesPaginationResultEntity.result;
                    }
                }).map(new Func1<Pagination<NoteEntity>, Pagination<Note>>() {
                    @Override
                    public Pagination<Note> call(Pagination<NoteEntity> noteEntityPagination) {
                        Pagination<Note> notePagination = new Pagination<>();
                        notePagination.total = noteEntityPagination.total;
                        notePagination.hasNext = noteEntityPagination.hasNext;
                        // A null list in the response leaves the model list null instead of empty,
                        // so callers must check for null. An empty list gives an empty LinkedList.
                        if (noteEntityPagination.list != null) {
                            notePagination.list = new LinkedList<>();

                            for (NoteEntity entity : noteEntityPagination.list) {
                                notePagination.list.add(noteMapper.transform(entity));
                            }
                        }

                        return notePagination;
                    }
                });
    }

    /**
     * All filter arguments go to the V2 endpoint unchanged. The result keeps total, hasNext and
     * productNoteTag, and the list is converted note by note.
     */
    @Override
    public Observable<PaginationProductNotes<Note>> getProductNotes(String productKey, String brandId,
                                                             String skinIssue, int biya, long shopid, String noteType,
                                                             int needFilterNote) {
        return api.getProductNotesV2(productKey, brandId, skinIssue, biya, shopid, noteType, needFilterNote)
                .map(new Func1<ResultEntity<PaginationProductNotes<NoteEntity>>, PaginationProductNotes<NoteEntity>>() {
                    @Override
                    public PaginationProductNotes<NoteEntity> call(ResultEntity<PaginationProductNotes<NoteEntity>> productNotesPaginationResultEntity) {
                        checkResult(productNotesPaginationResultEntity, false);
                        return productNotesPaginationResultEntity.result;
                    }
                }).map(new Func1<PaginationProductNotes<NoteEntity>, PaginationProductNotes<Note>>() {
                    @Override
                    public PaginationProductNotes<Note> call(PaginationProductNotes<NoteEntity> noteEntityPagination) {
                        PaginationProductNotes<Note> notePagination = new PaginationProductNotes<>();
                        notePagination.total = noteEntityPagination.total;
                        notePagination.hasNext = noteEntityPagination.hasNext;
                        notePagination.productNoteTag = noteEntityPagination.productNoteTag;
                        // Same null rule as getNotesPaged: a missing list stays null.
                        if (noteEntityPagination.list != null) {
                            notePagination.list = new LinkedList<>();

                            for (NoteEntity entity : noteEntityPagination.list) {
                                notePagination.list.add(noteMapper.transform(entity));
                            }
                        }
                        return notePagination;
                    }
                });
    }

    /**
     * Sends the favor request for postId with the given token and emits null on an OK response, so
     * the observable carries only completion or an error.
     */
    @Override
    public Observable<Void> setNoteStatus(String token, int postId) {
        return api.favorResource(token, postId)
                .map(new Func1<ResultEntity<String>, Void>() {
                    @Override
                    public Void call(ResultEntity<String> entity) {
                        if (entity.isOk()) {
                            return null;
                        } else {
                            throw new ApiException(entity.code, entity.message);
                        }
                    }
                });
    }

    /**
     * Sends the unfavor request and, on an OK response, echoes back the token that was passed in.
     */
    @Override
    public Observable<String> getNoteToken(final String token, int postId) {
        return api.unfavorResource(token, postId)
                .map(new Func1<ResultEntity<String>, String>() {
                    @Override
                    public String call(ResultEntity<String> entity) {
                        if (entity.isOk()) {
                            return token;
                        } else {
                            throw new ApiException(entity.code, entity.message);
                        }
                    }
                });
    }

    /**
     * page and pageSize are boxed Integers handed to the API as given, and the mapper converts the
     * whole recommendation entity in one call.
     */
    @Override
    public Observable<NoteRecommend> getRecommendNotes(String noteId, Integer page, Integer pageSize) {
        return api.getNoteDetailRecommend(noteId, page, pageSize)
                .map(new Func1<ResultEntity<NoteRecommendEntity>, NoteRecommendEntity>() {
                    @Override
                    public NoteRecommendEntity call(ResultEntity<NoteRecommendEntity> entity) {
                        checkResult(entity, false);
                        return entity.result;
                    }
                }).map(new Func1<NoteRecommendEntity, NoteRecommend>() {
                    @Override
                    public NoteRecommend call(NoteRecommendEntity entity) {
                        return noteMapper.transform(entity);
                    }
                });
    }

    @Override
    public Observable<List<Tag>> getNoteTags(String id, String type, String tags) {
        // id, type and tags pass to the tag recommendation endpoint unchanged.
        return api.getNoteTagRecommend(id, type, tags)
                .map(new Func1<ResultEntity<List<TagEntity>>, List<Tag>>() {
                    @Override
                    public List<Tag> call(ResultEntity<List<TagEntity>> resultEntity) {
                        if (resultEntity.hasResult()) {
                            return tagMapper.transform(resultEntity.result);
                        } else {
                            // A response with no result gives com.google.common.collect.Lists.newArrayList() instead of an
                            // error, whatever the response code.
                            return com.google.common.collect.Lists.newArrayList();
                        }
                    }
                });
    }
}
