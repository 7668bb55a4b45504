/*
 * Dagger factory for MainThreadExecutor. create always returns the same factory instance, while
 * each get call constructs a new executor with its own main-thread Handler.
 */
package com.netease.meixue.data.executor;

import dagger.internal.Factory;

public final class MainThreadExecutorFactory implements Factory<MainThreadExecutor> {
    private static final MainThreadExecutorFactory INSTANCE = new MainThreadExecutorFactory();

    @Override
    public MainThreadExecutor get() {
        return provideInstance();
    }

    public MainThreadExecutor provideInstance() {
        return new MainThreadExecutor();
    }

    public static Factory<MainThreadExecutor> create() {
        return INSTANCE;
    }
}
