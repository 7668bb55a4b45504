/*
 * Loads a collection's detail by handing the stored name to getCollectionDetail. setName has to
 * come before createObservable, which reads the field when it is called and passes null if the
 * name was never set.
 */
package com.netease.meixue.data.g.collection;

import com.netease.meixue.data.api2.CollectionService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import rx.Observable;

public class SingleStringUseCase extends BaseUseCase {
    private String name;

    public SingleStringUseCase(TaskExecutor threadExecutor,
                               SchedulerProvider postExecutionThread,
                               CollectionService repository) {
        super(threadExecutor, postExecutionThread, repository);
    }

    @Override
    public Observable createObservable() {
        return repository.getCollectionDetail(name);
    }

    public void setName(String name) {
        this.name = name;
    }
}
