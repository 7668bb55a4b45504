/*
 * Declares a Dagger subcomponent that injects TrialAddressActivity and binds that subcomponent's
 * builder as an AndroidInjector.Factory for activities, so injecting the activity goes through
 * this subcomponent.
 */
package com.netease.meixue.di.data;

import android.app.Activity;

import com.netease.meixue.view.activity.TrialAddressActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = TrialAddressActivityModule.TrialAddressActivitySubcomponent.class)
public abstract class TrialAddressActivityModule {

    @Subcomponent
    public interface TrialAddressActivitySubcomponent extends AndroidInjector<TrialAddressActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TrialAddressActivity> {
        }
    }

    /**
     * Private because the module has only abstract bindings, so no instance of it is needed.
     */
    private TrialAddressActivityModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Activity>
    bindInjectorFactory(TrialAddressActivitySubcomponent.Builder builder);

}
