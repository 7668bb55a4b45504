/*
 * Fetches evaluations through the constructor-injected EvaluationService with no parameters.
 * Unlike the field-injected use cases, it is ready to run as soon as it is constructed.
 */
package com.netease.meixue.data.search;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.EvaluationService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class SearchHotUseCase extends BaseRequest {
    private EvaluationService searchRepository;

    @Inject
    public SearchHotUseCase(TaskExecutor threadExecutor
            , SchedulerProvider postExecutionThread, EvaluationService searchRepository) {
        super(threadExecutor, postExecutionThread);
        this.searchRepository = searchRepository;
    }

    @Override
    public Observable createObservable() {
        // Calls the service anew each time createObservable runs.
        return searchRepository.getEvaluation();
    }
}
