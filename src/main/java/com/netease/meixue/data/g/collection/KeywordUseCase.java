/*
 * Deletes a collection by calling deleteCollection with the stored keyword. setKeyword must be
 * called before createObservable, which reads the field at call time; if it was never set, null is
 * passed to the service.
 */
package com.netease.meixue.data.g.collection;

import com.netease.meixue.data.api2.CollectionService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import rx.Observable;

import javax.inject.Inject;

public class KeywordUseCase extends BaseUseCase {
    private String keyword;

    @Inject
    public KeywordUseCase(TaskExecutor threadExecutor,
                           SchedulerProvider postExecutionThread,
                           CollectionService repository) {
        super(threadExecutor, postExecutionThread, repository);
    }

    @Override
    public Observable createObservable() {
        return repository.deleteCollection(keyword);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
