/*
 * Gathers three strings through two setters and sends them to the QaService single-answer request
 * when createObservable runs. Both setters must be called before createObservable, which passes
 * the current field values in the order query, item, quality.
 */
package com.netease.meixue.data.usecase;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.QaService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class TextTripleUseCase extends BaseRequest {
    private String query;

    private String item;

    private String quality;

    private QaService apiService;

    @Inject
    public TextTripleUseCase(QaService apiService, TaskExecutor taskExecutor
            , SchedulerProvider schedulerProvider) {
        super(taskExecutor, schedulerProvider);
        this.apiService = apiService;
    }

    /**
     * This can be called separately from setSecondAndThird. An unset query goes out as null.
     */
    public void setFirst(String query) {
        this.query = query;
    }

    public void setSecondAndThird(String item, String quality) {
        this.item = item;
        this.quality = quality;
    }

    @Override
    public Observable createObservable() {
        return apiService.getAnswer(query, item, quality);
    }

}
