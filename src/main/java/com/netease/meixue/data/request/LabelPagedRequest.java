/*
 * Pages through answers from the Q&A service, filtered by label. setLabel fixes the label,
 * updateCursorAndPageSize moves to another page, and createObservable sends the cursor, page size
 * and label.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.QaService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class LabelPagedRequest extends BaseRequest {

    private QaService repository;

    private String label;
    private String cursor;
    private int pageSize;

    @Inject
    public LabelPagedRequest(QaService repository, TaskExecutor executor, SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.getAnswers(cursor,pageSize, label);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Leaves the label as it is, so one request can be reused across pages of the same label;
     * pageSize stays 0 until this method is called.
     */
    public void updateCursorAndPageSize(String cursor, int pageSize) {
        this.cursor = cursor;
        this.pageSize = pageSize;
    }
}
