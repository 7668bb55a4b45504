/*
 * Keeps a text and a count and issues the QaService question request with them when
 * createObservable runs. The service is the first constructor argument; the executor and scheduler
 * provider are handed on to BaseRequest.
 */
package com.netease.meixue.data.usecase;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.QaService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class TextIntUseCase extends BaseRequest {
    private int count;

    private String text;

    private QaService apiService;

    @Inject
    public TextIntUseCase(QaService apiService, TaskExecutor taskExecutor
            , SchedulerProvider schedulerProvider) {
        super(taskExecutor, schedulerProvider);
        this.apiService = apiService;
    }

    /**
     * Call this before createObservable; until then the count is 0 and the text null.
     */
    public void setTextAndCount(String text, int count) {
        this.text = text;
        this.count = count;
    }

    @Override
    public Observable createObservable() {
        return apiService.getQuestions(text, count);
    }

}
