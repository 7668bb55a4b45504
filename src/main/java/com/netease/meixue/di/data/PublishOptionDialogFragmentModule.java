/*
 * Gives PublishOptionDialogFragment a dagger-android subcomponent and binds that subcomponent's
 * builder as its Fragment injector factory, so the dialog fragment can be member-injected.
 */
package com.netease.meixue.di.data;

import android.support.v4.app.Fragment;

import com.netease.meixue.fragment.PublishOptionDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = PublishOptionDialogFragmentModule.PublishOptionDialogFragmentSubcomponent.class)
public abstract class PublishOptionDialogFragmentModule {

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment>
    bindPublishOptionDialogFragmentInjectorFactory(PublishOptionDialogFragmentSubcomponent.Builder builder);

    /**
     * No modules are attached, so this subcomponent only passes on bindings that the parent
     * component already provides.
     */
    @Subcomponent
    public interface PublishOptionDialogFragmentSubcomponent extends AndroidInjector<PublishOptionDialogFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PublishOptionDialogFragment> {

        }
    }

    /**
     * Private: the module is abstract and is never created.
     */
    private PublishOptionDialogFragmentModule() {
    }

}
