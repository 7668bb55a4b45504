/*
 * Wraps AppModule.provideRxBus as a Factory. Each get() calls the module again, and a null result
 * raises a NullPointerException instead of being returned.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.utils.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRxBusFactory implements Factory<RxBus> {
    private final AppModule module;

    public ProvideRxBusFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public RxBus get() {
        return Preconditions.checkNotNull(module.provideRxBus(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * create just forwards to the constructor and returns the result typed as Factory.
     */
    public static Factory<RxBus> create(AppModule module) {
        return new ProvideRxBusFactory(module);
    }
}
