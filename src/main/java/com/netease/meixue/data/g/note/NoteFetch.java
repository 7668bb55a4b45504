package com.netease.meixue.data.g.note;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.api2.NoteService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

public class NoteFetch extends BaseRequest {

    /**
     * The default note gets its tags from com.google.common.collect.Lists.newArrayList() in the constructor; setNote swaps
     * the whole object, so a passed note keeps its own tags.
     */
    private Note note = new Note();
    private NoteService noteRepository;


    @Inject
    public NoteFetch(NoteService noteRepository, TaskExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        note.setTags(com.google.common.collect.Lists.newArrayList());
        this.noteRepository = noteRepository;
    }

    public Note getNote() {
        return note;
    }

    public void setNote(Note note) {
        this.note = note;
    }

    @Override
    public rx.Observable createObservable() {
        // Sends whichever note object is current at the moment createObservable runs.
        return noteRepository.createNote(note);
    }
}
