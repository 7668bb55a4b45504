/*
 * Declares the injection subcomponent for SplashActivity2 and binds its builder as an Activity
 * injector factory.
 */
package com.netease.meixue.di.data;

import android.app.Activity;

import com.netease.meixue.activity.SplashActivity2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SplashActivity2Module.SplashActivity2Subcomponent.class)
public abstract class SplashActivity2Module {

    @Binds
    abstract AndroidInjector.Factory<? extends Activity>
    bindSplashActivity2InjectorFactory(SplashActivity2Subcomponent.Builder builder);

    /**
     * Has no modules, so the activity resolves its dependencies only from the parent component's
     * bindings.
     */
    @Subcomponent
    public interface SplashActivity2Subcomponent extends AndroidInjector<SplashActivity2> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SplashActivity2> {

        }
    }

    private SplashActivity2Module() {
    }

}
