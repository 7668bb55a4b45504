/*
 * Holds one query string and builds the QaService answer-list request from it, always with a fixed
 * count of 10. The service and the scheduling objects come through the constructor.
 */
package com.netease.meixue.data.usecase;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.QaService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class TextCountUseCase extends BaseRequest {
    private String query;

    private final QaService apiService;

    @Inject
    public TextCountUseCase(TaskExecutor taskExecutor
            , SchedulerProvider schedulerProvider
            , QaService apiService
    ) {
        super(taskExecutor, schedulerProvider);
        this.apiService = apiService;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    public Observable createObservable() {
        // The query is read here, so setQuery has to be called first; otherwise null is passed.
        return this.apiService.getAnswerList(query, 10);
    }

}
