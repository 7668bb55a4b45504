/*
 * Wraps a single int and turns it into the QaService request for question categories when
 * createObservable runs. The service arrives through the constructor, so the use case can be used
 * as soon as it is built.
 */
package com.netease.meixue.data.usecase;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.QaService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class IntUseCase extends BaseRequest {

    private int count;

    private QaService apiService;

    @Inject
    public IntUseCase(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider,
                         QaService apiService) {
        super(taskExecutor, schedulerProvider);

        this.apiService = apiService;
    }

    /**
     * count stays 0 if this is never called before createObservable.
     */
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public Observable createObservable() {
        return apiService.getQuestionCategories(count);
    }
}
