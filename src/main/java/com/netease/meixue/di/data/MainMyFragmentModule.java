/*
 * Declares the subcomponent that injects MainMyFragment and binds its Builder as the
 * AndroidInjector.Factory for support-library fragments.
 */
package com.netease.meixue.di.data;

import android.support.v4.app.Fragment;

import com.netease.meixue.fragment.MainMyFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = MainMyFragmentModule.MainMyFragmentSubcomponent.class)
public abstract class MainMyFragmentModule {

    private MainMyFragmentModule() {
        // prevents instantiation
    }

    /**
     * DataModule2 is installed only in this subcomponent, so its bindings reach MainMyFragment but
     * are not added to the parent graph.
     */
    @Subcomponent(
            modules = {
                    DataModule2.class
            }
    )
    public interface MainMyFragmentSubcomponent extends AndroidInjector<MainMyFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MainMyFragment> {
        }

    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory
            (MainMyFragmentSubcomponent.Builder builder);

}
