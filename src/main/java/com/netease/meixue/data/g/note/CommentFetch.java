/*
 * A request that calls NoteService.getNoteShareUrl with the note id and cursor stored through its
 * setters. Both fields start null, so they need to be set before createObservable reads them.
 */
package com.netease.meixue.data.g.note;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.NoteService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

public class CommentFetch extends BaseRequest {

    private String noteId;
    private String cursor;
    private final NoteService repository;

    @Inject
    public CommentFetch(NoteService repository, TaskExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    @Override
    public rx.Observable createObservable() {
         // The fields are read at this point, so later setter calls only affect observables
         // created afterwards.
         return repository.getNoteShareUrl(noteId, cursor);
    }
}
