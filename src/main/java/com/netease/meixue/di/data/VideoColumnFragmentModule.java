/*
 * Declares a Dagger subcomponent for injecting VideoColumnFragment and binds the subcomponent's
 * builder as an AndroidInjector.Factory for support fragments, so the fragment's injection runs
 * through it.
 */
package com.netease.meixue.di.data;

import android.support.v4.app.Fragment;

import com.netease.meixue.fragment.VideoColumnFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = VideoColumnFragmentModule.VideoColumnFragmentSubcomponent.class)
public abstract class VideoColumnFragmentModule {

    @Subcomponent
    public interface VideoColumnFragmentSubcomponent extends AndroidInjector<VideoColumnFragment> {
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<VideoColumnFragment> {
        }
    }

    /**
     * Private because the module carries only abstract bindings and never needs an instance.
     */
    private VideoColumnFragmentModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment>
    bindInjectorFactory(VideoColumnFragmentSubcomponent.Builder builder);

}
