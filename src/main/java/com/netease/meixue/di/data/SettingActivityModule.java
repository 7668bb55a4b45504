/*
 * Declares the subcomponent used to inject SettingActivity and binds its builder as the Activity
 * injector factory.
 */
package com.netease.meixue.di.data;

import android.app.Activity;

import com.netease.meixue.view.activity.SettingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SettingActivityModule.SettingActivitySubcomponent.class)
public abstract class SettingActivityModule {

    @Binds
    abstract AndroidInjector.Factory<? extends Activity>
    bindSettingActivityInjectorFactory(SettingActivitySubcomponent.Builder builder);

    /**
     * Installs no modules of its own; the parent component must bind everything the activity
     * injects.
     */
    @Subcomponent
    public interface SettingActivitySubcomponent extends AndroidInjector<SettingActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SettingActivity> {

        }
    }

    private SettingActivityModule() {
    }

}
