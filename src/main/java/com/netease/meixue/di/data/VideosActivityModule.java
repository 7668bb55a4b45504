/*
 * Declares a Dagger subcomponent that injects VideosActivity and binds its builder as an
 * AndroidInjector.Factory for activities, so the activity's injection is served by this
 * subcomponent.
 */
package com.netease.meixue.di.data;

import android.app.Activity;

import com.netease.meixue.activity.VideosActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = VideosActivityModule.VideosActivitySubcomponent.class)
public abstract class VideosActivityModule {

    @Subcomponent
    public interface VideosActivitySubcomponent extends AndroidInjector<VideosActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<VideosActivity> {
        }
    }

    /**
     * Private because the module holds only abstract bindings.
     */
    private VideosActivityModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Activity>
    bindInjectorFactory(VideosActivitySubcomponent.Builder builder);

}
