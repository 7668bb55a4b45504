/*
 * Adapts ActivityModule.provideActivity to the Factory interface. Each get() asks the module again
 * and throws a NullPointerException with the message shown if the module returns null.
 */
package com.netease.meixue.di.data;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideActivityFactory implements Factory<Activity> {
    private final ActivityModule module;

    public ProvideActivityFactory(ActivityModule module) {
        // This check runs only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public Activity get() {
        return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Activity> create(ActivityModule module) {
        return new ProvideActivityFactory(module);
    }
}
