/*
 * Supplies the home-feed and follow request objects to the injection graph. Each provider method
 * builds a fresh instance from a service plus the TaskExecutor and SchedulerProvider, and the
 * module keeps no state. All of them build on HomeService except NoParamUseCase, which takes
 * UserService. The order of parameters differs between methods, but every constructor here
 * receives the service first, then the executor, then the scheduler provider.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.HomeService;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.request.NoParamUseCase;
import com.netease.meixue.data.interactor.home.CacheRequest;
import com.netease.meixue.data.interactor.home.CombinedHomeFollowRequest;
import com.netease.meixue.data.interactor.home.HomeRequest;
import com.netease.meixue.data.interactor.home.KeywordRequest;
import com.netease.meixue.data.interactor.home.PageRequest;
import com.netease.meixue.data.interactor.home.RangeRequest;
import com.netease.meixue.data.interactor.home.TimedRequest;
import com.netease.meixue.data.interactor.home.TitleRequest;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class FollowModule {

    @Provides
    TitleRequest provideTitleRequest(HomeService homeService, TaskExecutor taskExecutor,
            SchedulerProvider schedulerProvider) {
        return new TitleRequest(homeService, taskExecutor, schedulerProvider);
    }

    @Provides
    CacheRequest provideCacheRequest(HomeService homeService, TaskExecutor taskExecutor,
            SchedulerProvider schedulerProvider) {
        return new CacheRequest(homeService, taskExecutor, schedulerProvider);
    }

    @Provides
    @Named("myFollow")
    TimedRequest provideMyFollow(HomeService homeService, TaskExecutor taskExecutor,
            SchedulerProvider schedulerProvider) {
        return new TimedRequest(homeService, taskExecutor, schedulerProvider);
    }

    @Provides
    CombinedHomeFollowRequest provideCombinedHomeFollowRequest(HomeService homeService, TaskExecutor taskExecutor,
            SchedulerProvider schedulerProvider) {
        return new CombinedHomeFollowRequest(homeService, taskExecutor, schedulerProvider);
    }

    /**
     * This method depends on UserService rather than HomeService, so any component that includes
     * this module must also provide a UserService binding.
     */
    @Provides
    NoParamUseCase provideNoParam(UserService userService, TaskExecutor taskExecutor,
            SchedulerProvider schedulerProvider) {
        return new NoParamUseCase(userService, taskExecutor, schedulerProvider);
    }

    /**
     * Dagger matches parameters by type, not by position, so this executor-first order is allowed.
     * The constructor call below still has to put HomeService first.
     */
    @Provides
    PageRequest providePage(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider,
            HomeService homeService) {
        return new PageRequest(homeService, taskExecutor, schedulerProvider);
    }

    @Provides
    HomeRequest provideHome(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider,
            HomeService homeService) {
        return new HomeRequest(homeService, taskExecutor, schedulerProvider);
    }

    @Provides
    RangeRequest provideRange(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider,
            HomeService homeService) {
        return new RangeRequest(homeService, taskExecutor, schedulerProvider);
    }

    @Provides
    KeywordRequest provideKeyword(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider,
            HomeService homeService) {
        return new KeywordRequest(homeService, taskExecutor, schedulerProvider);
    }
}
