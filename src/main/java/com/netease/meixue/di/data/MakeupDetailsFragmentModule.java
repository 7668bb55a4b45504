/*
 * Declares the subcomponent that injects MakeupDetailsFragment, and exposes its Builder as the
 * AndroidInjector.Factory for support-library fragments.
 */
package com.netease.meixue.di.data;

import android.support.v4.app.Fragment;

import com.netease.meixue.makeup.MakeupDetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = MakeupDetailsFragmentModule.MakeupDetailsFragmentSubcomponent.class)
public abstract class MakeupDetailsFragmentModule {

    /**
     * Only abstract methods are declared here, so the graph never needs an instance of this
     * module.
     */
    private MakeupDetailsFragmentModule() {
        // prevents instantiation
    }

    @Subcomponent
    public interface MakeupDetailsFragmentSubcomponent extends AndroidInjector<MakeupDetailsFragment> {

        /**
         * create seeds the fragment before building.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MakeupDetailsFragment> {
        }

    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory
            (MakeupDetailsFragmentSubcomponent.Builder builder);

}
