/*
 * A request that hands a single tag string, set through setTag, to NoteService.getNoteShareText
 * when createObservable is called.
 */
package com.netease.meixue.data.g.note;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.NoteService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

public class TagFetch extends BaseRequest {

    private String tag;
    private final NoteService repository;

    @Inject
    public TagFetch(NoteService repository, TaskExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public rx.Observable createObservable() {
         // tag is null if setTag was never called, and that null goes straight to the service.
         return repository.getNoteShareText(tag);
    }
}
