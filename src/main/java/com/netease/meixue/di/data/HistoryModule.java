/*
 * Supplies the two search use cases. Each is built fresh per request from the same three
 * graph-provided dependencies: TaskExecutor, SchedulerProvider and EvaluationService.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.EvaluationService;
import com.netease.meixue.data.search.SearchHotUseCase;
import com.netease.meixue.data.search.SearchUseCase;

import dagger.Module;
import dagger.Provides;

@Module
public class HistoryModule {

    @Provides
    SearchHotUseCase provideSearchHotUseCase(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider,
            EvaluationService evaluationService) {
        // Both search constructors take the executor, then the scheduler provider, then the
        // service. This is the reverse of the service-first order used for the feed requests.
        return new SearchHotUseCase(taskExecutor, schedulerProvider, evaluationService);
    }

    @Provides
    SearchUseCase provideSearchUseCase(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider,
            EvaluationService evaluationService) {
        return new SearchUseCase(taskExecutor, schedulerProvider, evaluationService);
    }
}
