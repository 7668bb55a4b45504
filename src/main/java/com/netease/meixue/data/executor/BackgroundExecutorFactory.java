/*
 * Dagger factory for BackgroundExecutor. create returns one shared factory instance, but each get
 * call builds a new BackgroundExecutor with its own thread pool.
 */
package com.netease.meixue.data.executor;

import dagger.internal.Factory;

public final class BackgroundExecutorFactory implements Factory<BackgroundExecutor> {
    private static final BackgroundExecutorFactory INSTANCE = new BackgroundExecutorFactory();

    @Override
    public BackgroundExecutor get() {
        return provideInstance();
    }

    public BackgroundExecutor provideInstance() {
        return new BackgroundExecutor();
    }

    public static Factory<BackgroundExecutor> create() {
        return INSTANCE;
    }

}
