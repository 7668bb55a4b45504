/*
 * Declares the subcomponent that injects CompositeQaActivity and exposes its Builder wherever an
 * AndroidInjector.Factory for activities is requested.
 */
package com.netease.meixue.di.data;

import android.app.Activity;

import com.netease.meixue.activity.CompositeQaActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = CompositeQaActivityModule.CompositeQaActivitySubcomponent.class)
public abstract class CompositeQaActivityModule {

    private CompositeQaActivityModule() {
        // prevents instantiation
    }

    @Subcomponent
    public interface CompositeQaActivitySubcomponent extends AndroidInjector<CompositeQaActivity> {

        /**
         * Empty body: seedInstance and build are inherited, and the factory's create call runs
         * them in that order.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CompositeQaActivity> {
        }

    }

    @Binds
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory
            (CompositeQaActivitySubcomponent.Builder builder);

}
