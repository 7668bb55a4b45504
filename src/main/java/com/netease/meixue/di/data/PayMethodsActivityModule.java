/*
 * Provides dagger-android injection for PayMethodsActivity through a subcomponent whose builder is
 * bound as an injector factory for Activity types.
 */
package com.netease.meixue.di.data;

import android.app.Activity;

import com.netease.meixue.activity.PayMethodsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = PayMethodsActivityModule.PayMethodsActivitySubcomponent.class)
public abstract class PayMethodsActivityModule {

    @Binds
    abstract AndroidInjector.Factory<? extends Activity>
    bindPayMethodsActivityInjectorFactory(PayMethodsActivitySubcomponent.Builder builder);

    /**
     * Installs no modules, so the activity sees only what the parent component binds.
     */
    @Subcomponent
    public interface PayMethodsActivitySubcomponent extends AndroidInjector<PayMethodsActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PayMethodsActivity> {

        }
    }

    /**
     * Private: the abstract module is never instantiated.
     */
    private PayMethodsActivityModule() {
    }

}
