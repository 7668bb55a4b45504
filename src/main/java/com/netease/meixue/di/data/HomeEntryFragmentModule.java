/*
 * Declares the subcomponent that injects HomeEntryFragment and binds its Builder as the
 * AndroidInjector.Factory for support-library fragments.
 */
package com.netease.meixue.di.data;

import android.support.v4.app.Fragment;

import com.netease.meixue.fragment.HomeEntryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = HomeEntryFragmentModule.HomeEntryFragmentSubcomponent.class)
public abstract class HomeEntryFragmentModule {

    /**
     * Only abstract methods exist here, so Dagger never needs an instance of this module.
     */
    private HomeEntryFragmentModule() {
        // prevents instantiation
    }

    @Subcomponent
    public interface HomeEntryFragmentSubcomponent extends AndroidInjector<HomeEntryFragment> {

        /**
         * create on this builder seeds the fragment, then builds.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HomeEntryFragment> {
        }

    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory
            (HomeEntryFragmentSubcomponent.Builder builder);

}
