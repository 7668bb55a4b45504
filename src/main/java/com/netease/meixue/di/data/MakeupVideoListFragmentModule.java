/*
 * Gives MakeupVideoListFragment an injector subcomponent whose Builder is bound as the
 * AndroidInjector.Factory for support-library fragments.
 */
package com.netease.meixue.di.data;

import android.support.v4.app.Fragment;

import com.netease.meixue.makeup.MakeupVideoListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = MakeupVideoListFragmentModule.MakeupVideoListFragmentSubcomponent.class)
public abstract class MakeupVideoListFragmentModule {

    private MakeupVideoListFragmentModule() {
        // prevents instantiation
    }

    /**
     * No modules are installed, so the fragment receives parent-graph bindings plus its seeded
     * instance.
     */
    @Subcomponent
    public interface MakeupVideoListFragmentSubcomponent extends AndroidInjector<MakeupVideoListFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MakeupVideoListFragment> {
        }

    }

    /**
     * Binds returns the builder argument unchanged under the wildcard factory type.
     */
    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory
            (MakeupVideoListFragmentSubcomponent.Builder builder);

}
