/*
 * Declares a Dagger subcomponent for injecting VideoListFragment that also installs
 * UseCaseModule2, so that module's bindings are available to this fragment through the
 * subcomponent. The subcomponent's builder is bound as an AndroidInjector.Factory for support
 * fragments.
 */
package com.netease.meixue.di.data;

import android.support.v4.app.Fragment;

import com.netease.meixue.view.fragment.VideoListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = VideoListFragmentModule.VideoListFragmentSubcomponent.class)
public abstract class VideoListFragmentModule {

    @Subcomponent(modules = UseCaseModule2.class)
    public interface VideoListFragmentSubcomponent extends AndroidInjector<VideoListFragment> {
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<VideoListFragment> {
        }
    }

    /**
     * Private because only abstract bindings are declared, so no instance is ever created.
     */
    private VideoListFragmentModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(VideoListFragmentSubcomponent.Builder builder);

}
