/*
 * Connects PhotoChooseActivity to dagger-android by declaring its subcomponent and binding the
 * subcomponent builder as an Activity injector factory.
 */
package com.netease.meixue.di.data;

import android.app.Activity;

import com.netease.meixue.view.activity.PhotoChooseActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = PhotoChooseActivityModule.PhotoChooseActivitySubcomponent.class)
public abstract class PhotoChooseActivityModule {

    @Binds
    abstract AndroidInjector.Factory<? extends Activity>
    bindPhotoChooseActivityInjectorFactory(PhotoChooseActivitySubcomponent.Builder builder);

    /**
     * Declares no modules; dependencies injected into the activity resolve against the parent
     * component's bindings.
     */
    @Subcomponent
    public interface PhotoChooseActivitySubcomponent extends AndroidInjector<PhotoChooseActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PhotoChooseActivity> {

        }
    }

    /**
     * Not meant to be instantiated; only the abstract binding is used.
     */
    private PhotoChooseActivityModule() {
    }

}
