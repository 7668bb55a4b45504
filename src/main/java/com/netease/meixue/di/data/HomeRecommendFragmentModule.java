/*
 * Hooks HomeRecommendFragment into dagger-android: the module names a child subcomponent for the
 * fragment and binds that subcomponent's builder as an AndroidInjector factory for Fragment types.
 */
package com.netease.meixue.di.data;

import android.support.v4.app.Fragment;

import com.netease.meixue.fragment.HomeRecommendFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = HomeRecommendFragmentModule.HomeRecommendFragmentSubcomponent.class)
public abstract class HomeRecommendFragmentModule {

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment>
    bindHomeRecommendFragmentInjectorFactory(HomeRecommendFragmentSubcomponent.Builder builder);

    /**
     * With no modules listed, every dependency the fragment injects must be bound in the parent
     * component.
     */
    @Subcomponent
    public interface HomeRecommendFragmentSubcomponent extends AndroidInjector<HomeRecommendFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HomeRecommendFragment> {

        }
    }

    private HomeRecommendFragmentModule() {
    }

}
