/*
 * Sets up injection for ReceivedNotificationFragment through a subcomponent whose builder is bound
 * as a Fragment injector factory.
 */
package com.netease.meixue.di.data;

import android.support.v4.app.Fragment;

import com.netease.meixue.view.fragment.ReceivedNotificationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ReceivedNotificationFragmentModule.ReceivedNotificationFragmentSubcomponent.class)
public abstract class ReceivedNotificationFragmentModule {

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment>
    bindReceivedNotificationFragmentInjectorFactory(ReceivedNotificationFragmentSubcomponent.Builder builder);

    /**
     * Installs the same five modules as the comment and system message fragments. Each injection
     * builds a new subcomponent instance carrying these modules, so their bindings stay local to
     * it and are combined with the parent's.
     */
    @Subcomponent(modules = {
            DataModule2.class, ImgRepositoryModule.class, ProductRepositoryModule.class, FollowModule.class, UseCaseModule2.class
    })
    public interface ReceivedNotificationFragmentSubcomponent extends AndroidInjector<ReceivedNotificationFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ReceivedNotificationFragment> {

        }
    }

    private ReceivedNotificationFragmentModule() {
    }

}
