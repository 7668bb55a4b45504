/*
 * Provides a dagger-android subcomponent for SkincareGuideFragment and binds its builder as a
 * Fragment injector factory.
 */
package com.netease.meixue.di.data;

import android.support.v4.app.Fragment;

import com.netease.meixue.view.fragment.SkincareGuideFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SkincareGuideFragmentModule.SkincareGuideFragmentSubcomponent.class)
public abstract class SkincareGuideFragmentModule {

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment>
    bindSkincareGuideFragmentInjectorFactory(SkincareGuideFragmentSubcomponent.Builder builder);

    /**
     * Contains no modules; each dependency the fragment injects must be bound by the parent
     * component, or the graph fails to compile.
     */
    @Subcomponent
    public interface SkincareGuideFragmentSubcomponent extends AndroidInjector<SkincareGuideFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SkincareGuideFragment> {

        }
    }

    private SkincareGuideFragmentModule() {
    }

}
