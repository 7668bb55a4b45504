/*
 * Declares Dagger @Provides methods that build the video-query use cases, each from a
 * VideoService, a TaskExecutor and a SchedulerProvider. Each method constructs a new object per
 * call, so a factory calling it on every get() yields a fresh use case each time. Only the
 * multi-query use case reads the mutable baseUrl, copying it in as its keyword at creation. For
 * that reason setBaseUrl must run before that provider is invoked for the value to take effect.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.video.KeywordOnlyUseCase;
import com.netease.meixue.data.rx.video.KeywordQueryUseCase;
import com.netease.meixue.data.rx.video.ListQueryUseCase;
import com.netease.meixue.data.rx.video.MultiQueryUseCase;
import com.netease.meixue.data.rx.video.PageQueryUseCase;
import com.netease.meixue.data.rx.video.RangeQueryUseCase;
import com.netease.meixue.data.api2.VideoService;
import dagger.Module;
import dagger.Provides;

@Module
public class UseCaseModule2 {

    /**
     * This is null after the no-argument constructor until setBaseUrl is called;
     * provideDraftUseCase is the only reader.
     */
    private String baseUrl;

    public UseCaseModule2() {
    }

    public UseCaseModule2(String url) {
        baseUrl = url;
    }

    public void setBaseUrl(String url) {
        baseUrl = url;
    }

    @Provides
    KeywordQueryUseCase provideCommentUseCase(VideoService localCache, TaskExecutor executor, SchedulerProvider postThread) {
        return new KeywordQueryUseCase(localCache, executor, postThread);
    }

    @Provides
    ListQueryUseCase provideCollectUseCase(VideoService localCache, TaskExecutor executor, SchedulerProvider postThread) {
        return new ListQueryUseCase(localCache, executor, postThread);
    }

    @Provides
    MultiQueryUseCase provideDraftUseCase(VideoService localCache, TaskExecutor executor, SchedulerProvider postThread) {
        MultiQueryUseCase useCase = new MultiQueryUseCase(localCache, executor, postThread);
        // The current baseUrl is copied at this moment, so later setBaseUrl calls affect only use
        // cases created afterwards.
        useCase.setKeyword(baseUrl);
        return useCase;
    }

    @Provides
    KeywordOnlyUseCase provideReportUseCase(VideoService localCache, TaskExecutor executor, SchedulerProvider postThread) {
        return new KeywordOnlyUseCase(localCache, executor, postThread);
    }

    @Provides
    RangeQueryUseCase provideFollowUseCase(VideoService localCache, TaskExecutor executor, SchedulerProvider postThread) {
        return new RangeQueryUseCase(localCache, executor, postThread);
    }

    @Provides
    PageQueryUseCase provideHistoryUseCase(TaskExecutor executor, SchedulerProvider postThread, VideoService localCache) {
        return new PageQueryUseCase(executor, postThread, localCache);
    }

}
