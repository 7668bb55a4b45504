/*
 * Fetches a page of notes from NoteService and turns it into a Pagination of note id strings,
 * keeping hasNext and total. keyword and tag are the only request inputs a caller can change. The
 * cache-control value and both numeric arguments are fixed.
 */
package com.netease.meixue.data.g.note;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.netease.meixue.data.api2.NoteService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class NoteIdsUseCase extends BaseRequest {
    private final NoteService repository;

    /**
     * This is never reassigned in this class, so every request goes out with this value.
     */
    private String cacheControl = "no-cache";

    private String keyword;
    private String tag;

    @Inject
    public NoteIdsUseCase(NoteService repository, TaskExecutor threadExecutor,
                          SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }



    @Override
    public Observable createObservable() {
        // Loads the first page of notes and keeps only their ids.
        return repository.getNotesPaged(cacheControl, keyword, tag, 0, 50L).map(new Func1<Pagination<Note>, Pagination<String>>() {
            @Override
            public Pagination<String> call(Pagination<Note> notePagination) {
                Pagination<String> stringPagination = new Pagination<>();
                stringPagination.hasNext = notePagination.hasNext;
                stringPagination.total = notePagination.total;
                // A null list leaves the result's list unset instead of failing in the transform.
                if (notePagination.list != null) {
                    // Lists.transform returns a lazy view, so toId runs on each element read
                    // rather than once. For notes [a, null, b] the view reads as [a's id, null,
                    // b's id].
                    stringPagination.list = Lists.transform(notePagination.list, new Function<Note, String>() {
                        @Override
                        public String apply(Note note) {
                            return toId(note);
                        }

                        public String toId(Note note){
                            return (null == note) ? null : note.getId();
                        }
                    });
                }
                return stringPagination;
            }
        });
    }

}
