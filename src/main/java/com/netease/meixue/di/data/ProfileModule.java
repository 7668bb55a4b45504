/*
 * Builds two tag query requests from the same TaskExecutor, SchedulerProvider and TagService that
 * Dagger supplies. Both constructors take the service last, and each call creates a new object.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api2.TagService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.query.SimpleQueryRequest;
import com.netease.meixue.data.query.TagContentRequest;

import dagger.Module;
import dagger.Provides;

@Module
public class ProfileModule {

    @Provides
    TagContentRequest provideFollowRepository(TaskExecutor apiService, SchedulerProvider dbHelper, TagService settingsStore) {
        // The TagService, named settingsStore here, is passed as the third constructor argument.
        return new TagContentRequest(apiService, dbHelper, settingsStore);
    }

    @Provides
    SimpleQueryRequest provideNotificationRepository(TaskExecutor apiService, SchedulerProvider dbHelper, TagService settingsStore) {
        // Same inputs and order as provideFollowRepository, producing a SimpleQueryRequest
        // instead.
        return new SimpleQueryRequest(apiService, dbHelper, settingsStore);
    }
}
