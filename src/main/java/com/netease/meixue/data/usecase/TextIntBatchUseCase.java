/*
 * Stores a query and a count and turns them into the QaService request for answer drafts.
 * setTextAndCount is the only way to set them and must run before createObservable, which reads
 * both fields at call time.
 */
package com.netease.meixue.data.usecase;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.QaService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class TextIntBatchUseCase extends BaseRequest {
    private int count;

    private String query;

    private QaService apiService;

    @Inject
    public TextIntBatchUseCase(QaService apiService, TaskExecutor taskExecutor
            , SchedulerProvider schedulerProvider) {
        super(taskExecutor, schedulerProvider);
        this.apiService = apiService;
    }

    /**
     * If this is never called, the count stays 0 and the query null.
     */
    public void setTextAndCount(String query, int count) {
        this.query = query;
        this.count = count;
    }

    @Override
    public Observable createObservable() {
        return apiService.getAnswerDrafts(query, count);
    }

}
