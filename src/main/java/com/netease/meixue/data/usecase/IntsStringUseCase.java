/*
 * Collects three ints and a query string and, when createObservable runs, passes them in the same
 * order to the QaService call for Q&A items. The service is the first constructor argument, ahead
 * of the executor and scheduler provider that go to BaseRequest.
 */
package com.netease.meixue.data.usecase;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.QaService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class IntsStringUseCase extends BaseRequest {
    private int firstInt;

    private int secondInt;

    private int thirdInt;

    private String query;

    private QaService apiService;

    @Inject
    public IntsStringUseCase(QaService apiService, TaskExecutor taskExecutor
            , SchedulerProvider schedulerProvider) {
        super(taskExecutor, schedulerProvider);
        this.apiService = apiService;
    }

    /**
     * All four values are replaced together. Unset ints stay 0 and the query stays null.
     */
    public void setValues(int firstInt, int secondInt, int thirdInt, String query) {
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
        this.query = query;
    }

    @Override
    public Observable createObservable() {
        return apiService.getQaItems(firstInt, secondInt, thirdInt, query);
    }

}
