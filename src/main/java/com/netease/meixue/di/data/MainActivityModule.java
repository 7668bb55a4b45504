/*
 * Declares the subcomponent that injects MainActivity and binds its Builder as the
 * AndroidInjector.Factory for activities.
 */
package com.netease.meixue.di.data;

import android.app.Activity;

import com.netease.meixue.activity.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = MainActivityModule.MainActivitySubcomponent.class)
public abstract class MainActivityModule {

    private MainActivityModule() {
        // prevents instantiation
    }

    @Subcomponent
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MainActivity> {
        }

    }

    /**
     * The wildcard return type lets a builder for the concrete MainActivity satisfy a factory
     * typed for any Activity.
     */
    @Binds
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory
            (MainActivitySubcomponent.Builder builder);

}
