/*
 * Declares the dagger-android subcomponent for ReceivedMentionFragment and binds its builder as a
 * Fragment injector factory.
 */
package com.netease.meixue.di.data;

import android.support.v4.app.Fragment;

import com.netease.meixue.view.fragment.ReceivedMentionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ReceivedMentionFragmentModule.ReceivedMentionFragmentSubcomponent.class)
public abstract class ReceivedMentionFragmentModule {

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment>
    bindReceivedMentionFragmentInjectorFactory(ReceivedMentionFragmentSubcomponent.Builder builder);

    /**
     * Installs only DataModule2 and FollowModule, a smaller set than the comment, notification and
     * system message fragments use; their bindings join the parent's inside this subcomponent
     * only.
     */
    @Subcomponent(modules = {
            DataModule2.class, FollowModule.class
    })
    public interface ReceivedMentionFragmentSubcomponent extends AndroidInjector<ReceivedMentionFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ReceivedMentionFragment> {

        }
    }

    private ReceivedMentionFragmentModule() {
    }

}
