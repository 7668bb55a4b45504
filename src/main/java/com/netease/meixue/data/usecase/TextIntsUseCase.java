/*
 * Holds a query and three ints and forwards them, in field order, to the QaService call for slide
 * answers once createObservable runs. The service comes in through the constructor, ahead of the
 * executor and scheduler provider.
 */
package com.netease.meixue.data.usecase;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.QaService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class TextIntsUseCase extends BaseRequest {
    private String query;

    private int quality;

    private int from;

    private int to;

    private QaService apiService;

    @Inject
    public TextIntsUseCase(QaService apiService, TaskExecutor taskExecutor
            , SchedulerProvider schedulerProvider) {
        super(taskExecutor, schedulerProvider);
        this.apiService = apiService;
    }

    /**
     * All four values are set in one call. If it is skipped, the ints are 0 and the query is null.
     */
    public void setValues(String query, int quality, int from, int to) {
        this.query = query;
        this.quality = quality;
        this.from = from;
        this.to = to;
    }

    @Override
    public Observable createObservable() {
        return apiService.getSlideAnswers(query, quality, from, to);
    }

}
