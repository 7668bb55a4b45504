/*
 * Holds one query string and turns it into the QaService delete-answer request when
 * createObservable runs. The service arrives as the first constructor argument.
 */
package com.netease.meixue.data.usecase;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.QaService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class TextUseCase extends BaseRequest {
    private String query;

    private QaService apiService;

    @Inject
    public TextUseCase(QaService apiService, TaskExecutor taskExecutor
            , SchedulerProvider schedulerProvider) {
        super(taskExecutor, schedulerProvider);
        this.apiService = apiService;
    }

    /**
     * This must run before createObservable, which otherwise passes null to the delete request.
     */
    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    public Observable createObservable() {
        return apiService.deleteAnswer(query);
    }

}
