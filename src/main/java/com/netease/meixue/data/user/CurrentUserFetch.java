/*
 * A request whose observable is VideoRepository.getMakeupCards. The repository arrives by field
 * injection after construction, so createObservable relies on the members injector having run
 * first.
 */
package com.netease.meixue.data.user;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.repository.VideoRepository;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

public class CurrentUserFetch extends BaseRequest {
    /**
     * Package-private so a members injector in this package can assign it.
     */
    @Inject
    VideoRepository repository;

    @Inject
    public CurrentUserFetch(TaskExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    public rx.Observable createObservable() {
        return repository.getMakeupCards();
    }
}
