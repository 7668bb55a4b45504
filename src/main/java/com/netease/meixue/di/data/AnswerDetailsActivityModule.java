/*
 * Registers an injector subcomponent for AnswerDetailsActivity and binds its Builder as the
 * AndroidInjector.Factory for activities. Injecting the activity then means seeding it into the
 * builder, building the subcomponent and filling in its fields.
 */
package com.netease.meixue.di.data;

import android.app.Activity;

import com.netease.meixue.activity.AnswerDetailsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = AnswerDetailsActivityModule.AnswerDetailsActivitySubcomponent.class)
public abstract class AnswerDetailsActivityModule {

    private AnswerDetailsActivityModule() {
        // prevents instantiation
    }

    @Subcomponent
    public interface AnswerDetailsActivitySubcomponent extends AndroidInjector<AnswerDetailsActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AnswerDetailsActivity> {
        }

    }

    /**
     * Binds hands back the builder argument itself as the factory, with no wrapper object.
     */
    @Binds
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory
            (AnswerDetailsActivitySubcomponent.Builder builder);

}
