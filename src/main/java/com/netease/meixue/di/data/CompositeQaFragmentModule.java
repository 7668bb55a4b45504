/*
 * Sets up injection for CompositeQaFragment through a nested subcomponent whose Builder is bound
 * as the AndroidInjector.Factory for support-library fragments.
 */
package com.netease.meixue.di.data;

import android.support.v4.app.Fragment;

import com.netease.meixue.fragment.CompositeQaFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = CompositeQaFragmentModule.CompositeQaFragmentSubcomponent.class)
public abstract class CompositeQaFragmentModule {

    private CompositeQaFragmentModule() {
        // prevents instantiation
    }

    @Subcomponent
    public interface CompositeQaFragmentSubcomponent extends AndroidInjector<CompositeQaFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CompositeQaFragment> {
        }

    }

    /**
     * Binds returns its argument as the wildcard factory type, so a builder for one concrete
     * fragment type satisfies it without a wrapper.
     */
    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory
            (CompositeQaFragmentSubcomponent.Builder builder);

}
