/*
 * Gives HomeFollowFragment its own injector subcomponent, whose Builder is bound as the
 * AndroidInjector.Factory for support-library fragments.
 */
package com.netease.meixue.di.data;

import android.support.v4.app.Fragment;

import com.netease.meixue.view.fragment.home.HomeFollowFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = HomeFollowFragmentModule.HomeFollowFragmentSubcomponent.class)
public abstract class HomeFollowFragmentModule {

    private HomeFollowFragmentModule() {
        // prevents instantiation
    }

    /**
     * FollowModule and ImgRepositoryModule are installed only in this subcomponent, so their
     * bindings reach HomeFollowFragment but are not added to the parent graph.
     */
    @Subcomponent(
            modules = {
                    FollowModule.class, ImgRepositoryModule.class
            }
    )
    public interface HomeFollowFragmentSubcomponent extends AndroidInjector<HomeFollowFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HomeFollowFragment> {
        }

    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory
            (HomeFollowFragmentSubcomponent.Builder builder);

}
