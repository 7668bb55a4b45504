/*
 * Registers TagContentFragment for dagger-android injection through a subcomponent whose builder
 * is bound as a Fragment injector factory.
 */
package com.netease.meixue.di.data;

import android.support.v4.app.Fragment;

import com.netease.meixue.fragment.TagContentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = TagContentFragmentModule.TagContentFragmentSubcomponent.class)
public abstract class TagContentFragmentModule {

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment>
    bindTagContentFragmentInjectorFactory(TagContentFragmentSubcomponent.Builder builder);

    /**
     * Lists no modules; whatever the fragment injects has to be bound in the parent component.
     */
    @Subcomponent
    public interface TagContentFragmentSubcomponent extends AndroidInjector<TagContentFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TagContentFragment> {

        }
    }

    /**
     * Private: the abstract module is never instantiated.
     */
    private TagContentFragmentModule() {
    }

}
