/*
 * Lets MentionActivity be injected through dagger-android by declaring a subcomponent for it and
 * binding the subcomponent builder as an injector factory for activities.
 */
package com.netease.meixue.di.data;

import android.app.Activity;

import com.netease.meixue.view.activity.MentionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = MentionActivityModule.MentionActivitySubcomponent.class)
public abstract class MentionActivityModule {

    @Binds
    abstract AndroidInjector.Factory<? extends Activity>
    bindMentionActivityInjectorFactory(MentionActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface MentionActivitySubcomponent extends AndroidInjector<MentionActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MentionActivity> {

        }
    }

    /**
     * Private constructor: the class holds only an abstract binding, so nothing creates an
     * instance.
     */
    private MentionActivityModule() {
    }

}
