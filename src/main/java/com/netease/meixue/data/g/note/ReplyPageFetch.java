/*
 * A request that calls NoteService.getNoteToken with a target id and a page number.
 * setTargetAndPage stores both together before createObservable reads them.
 */
package com.netease.meixue.data.g.note;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.NoteService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

public class ReplyPageFetch extends BaseRequest {

    /**
     * Package-private, so other classes in this package can read or write these fields directly
     * without the setter.
     */
    String targetId;
    int page;
    NoteService repository;

    @Inject
    public ReplyPageFetch(NoteService repository, TaskExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository=repository;
    }

    public void setTargetAndPage(String targetId, int page){
        this.targetId = targetId;
        this.page=page;
    }

    @Override
    public rx.Observable createObservable() {
        return repository.getNoteToken(targetId, page);
    }
}
