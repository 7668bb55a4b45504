/*
 * Builds the injection subcomponent for ReceivedCommentFragment: its builder is bound as a
 * Fragment injector factory, and the subcomponent installs five modules of its own.
 */
package com.netease.meixue.di.data;

import android.support.v4.app.Fragment;

import com.netease.meixue.view.fragment.ReceivedCommentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ReceivedCommentFragmentModule.ReceivedCommentFragmentSubcomponent.class)
public abstract class ReceivedCommentFragmentModule {

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment>
    bindReceivedCommentFragmentInjectorFactory(ReceivedCommentFragmentSubcomponent.Builder builder);

    /**
     * Bindings from these five modules exist only inside this subcomponent and are combined with
     * the parent's; they are not added to the parent graph, so other screens cannot see them
     * through it.
     */
    @Subcomponent(modules = {
            DataModule2.class, ImgRepositoryModule.class, ProductRepositoryModule.class, FollowModule.class,
            UseCaseModule2.class
    })
    public interface ReceivedCommentFragmentSubcomponent extends AndroidInjector<ReceivedCommentFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ReceivedCommentFragment> {

        }
    }

    private ReceivedCommentFragmentModule() {
    }

}
