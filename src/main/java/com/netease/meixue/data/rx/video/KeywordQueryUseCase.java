/*
 * Calls VideoService.getVideoDetail with three strings. The first is stored by its own setter and
 * the second and third are stored together by another. createObservable forwards whatever the
 * three fields hold when it runs.
 */
package com.netease.meixue.data.rx.video;

import com.netease.meixue.data.api2.VideoService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class KeywordQueryUseCase extends BaseRequest {

    private VideoService repository;
    private String first;
    private String second;
    private String third;

    @Inject
    public KeywordQueryUseCase(VideoService repository, TaskExecutor baseProvider,
                               SchedulerProvider settingProvider) {
        super(baseProvider, settingProvider);
        this.repository = repository;
    }

    /**
     * Changes only the first value, leaving second and third as they were.
     */
    public void setFirst(String first) {
        this.first = first;
    }

    /**
     * Sets both remaining values together. Passing null for one of them clears it.
     */
    public void setSecondAndThird(String second, String third) {
        this.second = second;
        this.third = third;
    }

    @Override
    public Observable createObservable() {
        // Any of the three not yet set arrives at getVideoDetail as null.
        return repository.getVideoDetail(first, second, third);
    }
}
