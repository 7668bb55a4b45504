/*
 * Builds a PagedCursorRequest for injection: get() calls provideUserRepository(), which resolves a
 * UserService, TaskExecutor and SchedulerProvider and passes them to
 * DataModule2.providePagedCursorRequest. The factory keeps providers rather than values, so each
 * request performs its own lookups, in argument order.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.api2.UserService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserRepositoryFactory2 implements Factory {
    private final DataModule2 module;

    private final Provider<UserService> localSource;

    private final Provider<TaskExecutor> executor;

    private final Provider<SchedulerProvider> postThread;

    @Override
    public Object get() {
        return provideUserRepository();
    }

    public UserRepositoryFactory2(DataModule2 module, Provider<UserService> localSource,
            Provider<TaskExecutor> executor, Provider<SchedulerProvider> postThread) {
        // These asserts apply only with assertions enabled; otherwise a null argument fails later
        // inside get().
        assert module != null;
        this.module = module;
        assert localSource != null;
        this.localSource = localSource;
        assert executor != null;
        this.executor = executor;
        assert postThread != null;
        this.postThread = postThread;
    }

    public PagedCursorRequest provideUserRepository() {
        // A null from the module throws NullPointerException with this message rather than being
        // injected.
        return Preconditions.checkNotNull(
                module.providePagedCursorRequest(localSource.get(), executor.get(), postThread.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PagedCursorRequest> create(DataModule2 module,
            Provider<UserService> localSource, Provider<TaskExecutor> executor,
            Provider<SchedulerProvider> postThread) {
        return new UserRepositoryFactory2(module, localSource, executor, postThread);
    }
}
