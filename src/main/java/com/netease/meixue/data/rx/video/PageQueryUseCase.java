/*
 * Requests composed videos through VideoService.getComposeVideos with a keyword, an offset and a
 * limit. setParams stores all three together, and createObservable forwards their current values.
 */
package com.netease.meixue.data.rx.video;

import com.netease.meixue.data.api2.VideoService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class PageQueryUseCase extends BaseRequest {

    private VideoService repository;
    private String keyword;
    private int offset;
    private int limit;

    /**
     * Takes the service last, unlike most of the video use cases. Any factory building it must
     * pass its arguments in this order.
     */
    @Inject
    public PageQueryUseCase(TaskExecutor baseProvider,
                            SchedulerProvider settingProvider, VideoService repository) {
        super(baseProvider, settingProvider);
        this.repository = repository;
    }

    /**
     * Replaces all three values at once, without range checks.
     */
    public void setParams(String keyword, int offset, int limit) {
        this.keyword = keyword;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public Observable createObservable() {
        // Arguments keep setParams order. When nothing has been set, the service receives null, 0
        // and 0.
        return repository.getComposeVideos(keyword, offset, limit);
    }
}
