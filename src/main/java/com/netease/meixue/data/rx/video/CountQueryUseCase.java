/*
 * Calls VideoService.getComposeVideoDrafts with a keyword and two integer bounds. setCountQuery
 * stores all three together, and createObservable forwards their current values.
 */
package com.netease.meixue.data.rx.video;

import com.netease.meixue.data.api2.VideoService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class CountQueryUseCase extends BaseRequest {

    private VideoService repository;
    private String keyword;
    /**
     * Both bounds start at 0, and the keyword starts null, until setCountQuery is called.
     */
    private int start;
    private int end;

    @Inject
    public CountQueryUseCase(TaskExecutor baseProvider, SchedulerProvider settingProvider,
                             VideoService repository) {
        super(baseProvider, settingProvider);
        this.repository = repository;
    }

    /**
     * Stores the values without checking them. A start above end, or negative values, are passed
     * to the service as given.
     */
    public void setCountQuery(String keyword, int start, int end) {
        this.keyword = keyword;
        this.start = start;
        this.end = end;
    }

    @Override
    public Observable createObservable() {
        // Arguments go in the order setCountQuery takes them: keyword, start, end.
        return repository.getComposeVideoDrafts(keyword, start, end);
    }
}
