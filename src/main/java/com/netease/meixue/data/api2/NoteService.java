/*
 * Declares Rx calls for notes: reads by id or key, share URL, share text and token strings,
 * recommendation and tag lookups, creation, status changes, and several paged listings. The paged
 * methods differ in argument order and types, for example getNotePage puts the page size before a
 * String cursor while getNotePageBySort puts the cursor first, so arguments must be matched by
 * position against each signature.
 */
package com.netease.meixue.data.api2;

import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.NoteCreate;
import com.netease.meixue.data.model.NotePagination;
import com.netease.meixue.data.model.NoteRecommend;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.data.model.product.PaginationProductNotes;

import java.util.List;

import rx.Observable;

public interface NoteService {
    Observable<String> getNoteShareUrl(String noteId,
                                String articleType);

    /**
     * includeSimilar is an int here, while getNoteByKey passes its include flag as a String.
     */
    Observable<Note> getNote(String noteId,
                      int includeSimilar,
                      String articleType
    );

    Observable<Note> getNoteByKey(String key,
                           String includeAuthor,
                           String articleType
    );

    /**
     * Both paging arguments are boxed Integers, so either may be null.
     */
    Observable<NoteRecommend> getRecommendNotes(String userId,
                                         Integer limitNum,
                                         Integer page);

    Observable<NoteCreate> createNote(Note note);

    Observable<List<Tag>> getNoteTags(String content,
                               String articleType,
                               String articleId);

    Observable<String> getNoteShareText(String keyOrId);

    Observable<NotePagination> getNotePage(String userId,
                                    int includeDraft,
                                    int pageSize,
                                    String cursor);

    Observable<NotePagination> getNotePageBySort(String userId,
                                          String cursor,
                                          int pageSize,
                                          int sortBy);

    /**
     * Takes a String payload and an int status and emits Void, so any item is null and only
     * completion or error carries the outcome.
     */
    Observable<Void> setNoteStatus(String data, int status);

    Observable<PaginationProductNotes<Note>> getProductNotes(String productId,
                                                      String articleType,
                                                      String sku,
                                                      int cursor,
                                                      long sortType,
                                                      String productPrice,
                                                      int pageSize);

    /**
     * Takes pageSize as a String, an int cursor and a long score.
     */
    Observable<Pagination<Note>> getNotesPaged(String articleId,
                                        String articleType,
                                        String pageSize,
                                        int cursor,
                                        long score);
    Observable<String> getNoteToken(String id,
                             int articleType);
}
