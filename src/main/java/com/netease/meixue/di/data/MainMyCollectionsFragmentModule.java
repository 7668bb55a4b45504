/*
 * Declares the subcomponent that injects MainMyCollectionsFragment and binds its Builder as the
 * AndroidInjector.Factory for support-library fragments.
 */
package com.netease.meixue.di.data;

import android.support.v4.app.Fragment;

import com.netease.meixue.view.fragment.collection.MainMyCollectionsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = MainMyCollectionsFragmentModule
        .MainMyCollectionsFragmentSubcomponent.class)
public abstract class MainMyCollectionsFragmentModule {

    private MainMyCollectionsFragmentModule() {
        // prevents instantiation
    }

    /**
     * No modules are installed, so the fragment sees parent-graph bindings plus its own seeded
     * instance.
     */
    @Subcomponent
    public interface MainMyCollectionsFragmentSubcomponent
            extends AndroidInjector<MainMyCollectionsFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MainMyCollectionsFragment> {
        }

    }

    /**
     * Binds hands back the builder argument itself as the factory, so no wrapper object is
     * created.
     */
    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory
            (MainMyCollectionsFragmentSubcomponent.Builder builder);

}
