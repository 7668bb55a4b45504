/*
 * A request with no parameters whose observable is VideoRepository.getMakeupIdNames. Its
 * repository is present only once field injection has run after the constructor.
 */
package com.netease.meixue.data.user;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.repository.VideoRepository;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

public class UserDetailFetch extends BaseRequest {

    /**
     * Package-private so the members injector in this package can assign it directly.
     */
    @Inject
    VideoRepository repository;

    @Inject
    public UserDetailFetch(TaskExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    public rx.Observable createObservable() {
        return repository.getMakeupIdNames();

    }
}
