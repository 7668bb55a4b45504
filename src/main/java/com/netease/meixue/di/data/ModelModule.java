/*
 * Supplies two statistics use cases to a Dagger graph, each built fresh per call from a
 * UserRankService, TaskExecutor and SchedulerProvider; the module holds no state. FeedbackFactory
 * reaches provideFeedbackService.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.stat.TimeRangeAverageUseCase;
import com.netease.meixue.data.stat.TimeRangeCountUseCase;
import com.netease.meixue.data.api2.UserRankService;

import dagger.Module;
import dagger.Provides;

@Module
public class ModelModule {

    @Provides
    TimeRangeAverageUseCase provideReportService(
            TaskExecutor http,
            SchedulerProvider parser,
            UserRankService stat) {

        // Both use case constructors take the service first, so the arguments are reordered from
        // this method's parameter list.
        return new TimeRangeAverageUseCase(stat, http, parser);
    }

    @Provides
    TimeRangeCountUseCase provideFeedbackService(
            TaskExecutor http,
            SchedulerProvider parser,
            UserRankService stat) {

        return new TimeRangeCountUseCase(stat, http, parser);
    }
}
