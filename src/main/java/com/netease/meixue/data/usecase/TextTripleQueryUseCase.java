/*
 * Gathers three strings through two setters and sends them to the QaService single-question
 * request when createObservable runs. The first string is set on its own and the other two
 * together. Both setters have to run first, since createObservable reads whatever the fields hold.
 */
package com.netease.meixue.data.usecase;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.QaService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class TextTripleQueryUseCase extends BaseRequest {
    private String query;

    private String item;

    private String quality;

    private QaService apiService;

    @Inject
    public TextTripleQueryUseCase(QaService apiService, TaskExecutor taskExecutor
            , SchedulerProvider schedulerProvider) {
        super(taskExecutor, schedulerProvider);
        this.apiService = apiService;
    }

    public void setFirst(String query) {
        this.query = query;
    }

    /**
     * Leaving this out sends null for the second and third arguments.
     */
    public void setSecondAndThird(String item, String quality) {
        this.item = item;
        this.quality = quality;
    }

    @Override
    public Observable createObservable() {
        return apiService.getQuestion(query, item, quality);
    }

}
