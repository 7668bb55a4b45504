/*
 * Use case whose observable is the tag-items stream of a SearchRepository. The repository arrives
 * by field injection after construction, so createObservable only works once that step has run.
 */
package com.netease.meixue.data.g.search;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.repository.SearchRepository;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class SearchAccountUseCase extends BaseRequest {
    /**
     * Filled by the members injector, not the constructor; it stays null until then, and
     * createObservable would fail on it.
     */
    @Inject
    SearchRepository userRepository;

    @Inject
    public SearchAccountUseCase(TaskExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    public Observable createObservable() {
        // Takes no parameters, so every observable built asks the repository for the same data.
        return userRepository.getTagItems();
    }
}
