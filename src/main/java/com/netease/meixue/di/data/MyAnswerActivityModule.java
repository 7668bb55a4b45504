/*
 * Declares the dagger-android subcomponent for MyAnswerActivity and binds its builder as an
 * Activity injector factory, so the activity's members are filled from the graph.
 */
package com.netease.meixue.di.data;

import android.app.Activity;

import com.netease.meixue.activity.MyAnswerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = MyAnswerActivityModule.MyAnswerActivitySubcomponent.class)
public abstract class MyAnswerActivityModule {

    @Binds
    abstract AndroidInjector.Factory<? extends Activity>
    bindMyAnswerActivityInjectorFactory(MyAnswerActivitySubcomponent.Builder builder);

    /**
     * Has no modules of its own; all bindings come from the parent component.
     */
    @Subcomponent
    public interface MyAnswerActivitySubcomponent extends AndroidInjector<MyAnswerActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MyAnswerActivity> {

        }
    }

    private MyAnswerActivityModule() {
    }

}
