/*
 * Hands the dependency graph the Activity given to the constructor, returning that same instance
 * on every request.
 */
package com.netease.meixue.di.data;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    Activity provideActivity() {
        return activity;
    }
}
