/*
 * Holds a query, a quality string and two ints and passes them, in that order, to the QaService
 * answers-page request when createObservable runs. The service is a constructor argument, so no
 * later injection is needed for it.
 */
package com.netease.meixue.data.usecase;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.QaService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class TextPairIntsUseCase extends BaseRequest {
    private String query;

    private String quality;

    private int from;

    private int to;

    private QaService apiService;

    @Inject
    public TextPairIntsUseCase(QaService apiService, TaskExecutor taskExecutor
            , SchedulerProvider schedulerProvider) {
        super(taskExecutor, schedulerProvider);
        this.apiService = apiService;
    }

    /**
     * Set all four values before createObservable; otherwise the strings are null and the ints 0.
     */
    public void setValues(String query, String quality, int from, int to) {
        this.query = query;
        this.quality = quality;
        this.from = from;
        this.to = to;
    }

    @Override
    public Observable createObservable() {
        return apiService.getAnswersPage(query, quality, from, to);
    }

}
