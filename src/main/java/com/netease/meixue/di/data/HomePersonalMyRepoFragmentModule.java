/*
 * Declares the subcomponent that injects HomePersonalMyRepoFragment, and makes its Builder
 * available as the AndroidInjector.Factory for support-library fragments.
 */
package com.netease.meixue.di.data;

import android.support.v4.app.Fragment;

import com.netease.meixue.view.fragment.HomePersonalMyRepoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = HomePersonalMyRepoFragmentModule.HomePersonalMyRepoFragmentSubcomponent.class)
public abstract class HomePersonalMyRepoFragmentModule {

    private HomePersonalMyRepoFragmentModule() {
        // prevents instantiation
    }

    /**
     * No modules are installed, so the fragment gets parent-graph bindings plus its own seeded
     * instance.
     */
    @Subcomponent
    public interface HomePersonalMyRepoFragmentSubcomponent
            extends AndroidInjector<HomePersonalMyRepoFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HomePersonalMyRepoFragment> {
        }

    }

    /**
     * Binds exposes the builder itself under the wildcard factory type; no extra object is
     * created.
     */
    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory
            (HomePersonalMyRepoFragmentSubcomponent.Builder builder);

}
