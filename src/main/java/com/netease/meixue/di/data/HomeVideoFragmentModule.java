/*
 * Declares the subcomponent that injects HomeVideoFragment, and binds its Builder as the
 * AndroidInjector.Factory for support-library fragments.
 */
package com.netease.meixue.di.data;

import android.support.v4.app.Fragment;

import com.netease.meixue.fragment.HomeVideoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = HomeVideoFragmentModule.HomeVideoFragmentSubcomponent.class)
public abstract class HomeVideoFragmentModule {

    private HomeVideoFragmentModule() {
        // prevents instantiation
    }

    @Subcomponent
    public interface HomeVideoFragmentSubcomponent extends AndroidInjector<HomeVideoFragment> {

        /**
         * Empty body: seedInstance and build are inherited, and create(fragment) calls them in
         * that order.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HomeVideoFragment> {
        }

    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory
            (HomeVideoFragmentSubcomponent.Builder builder);

}
