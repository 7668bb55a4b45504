/*
 * Supplies three comment-related use cases. Each is built fresh per request from the graph's
 * TaskExecutor, SchedulerProvider and CommentService, and the module holds no state.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.comment.CommentPageUseCase;
import com.netease.meixue.data.comment.CommentRepliesUseCase;
import com.netease.meixue.data.request.CountedKeyUseCase;

import dagger.Module;
import dagger.Provides;

@Module
public class RepositoryModule2 {

    @Provides
    CommentPageUseCase provideCommentPageUseCase(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider,
            CommentService commentService) {
        return new CommentPageUseCase(taskExecutor, schedulerProvider, commentService);
    }

    @Provides
    CountedKeyUseCase provideCountedKeyUseCase(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider,
            CommentService commentService) {
        return new CountedKeyUseCase(taskExecutor, schedulerProvider, commentService);
    }

    @Provides
    CommentRepliesUseCase provideCommentRepliesUseCase(TaskExecutor taskExecutor,
            SchedulerProvider schedulerProvider, CommentService commentService) {
        // This constructor takes the service first, while the other two here take it last. Dagger
        // matches the method's own parameters by type, so only the order in this constructor call
        // has to follow the constructor's signature.
        return new CommentRepliesUseCase(commentService, taskExecutor, schedulerProvider);
    }
}
