/*
 * Supplies three app-setting use cases to a Dagger graph, each built from an AppService, a
 * TaskExecutor and a SchedulerProvider that the graph passes in. The methods keep no state, so
 * each call constructs a new object.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api2.AppService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.app.AppSettingUseCase;
import com.netease.meixue.data.rx.app.PageSettingUseCase;
import com.netease.meixue.data.rx.app.ShareSettingUseCase;

import dagger.Module;
import dagger.Provides;

@Module
public class ActionModule {

    @Provides
    ShareSettingUseCase provideShareRepository(AppService appService, TaskExecutor apiService, SchedulerProvider dbHelper) {
        // ShareSettingUseCase takes the AppService first, followed by the executor and the
        // scheduler provider.
        return new ShareSettingUseCase(appService, apiService, dbHelper);
    }

    @Provides
    AppSettingUseCase provideSkinRepository(TaskExecutor apiService, SchedulerProvider dbHelper, AppService cacheSource) {
        // The AppService arrives here as cacheSource and is passed last, because
        // AppSettingUseCase's constructor expects it after the executor and scheduler provider.
        return new AppSettingUseCase(apiService, dbHelper, cacheSource);
    }

    @Provides
    PageSettingUseCase provideReportRepository(AppService appService, TaskExecutor apiService, SchedulerProvider dbHelper) {
        // Uses the same argument order as ShareSettingUseCase: service, then executor, then
        // scheduler provider.
        return new PageSettingUseCase(appService, apiService, dbHelper);
    }

}
