/*
 * Declares a Dagger subcomponent that injects VoteFragment and binds its builder as an
 * AndroidInjector.Factory for support fragments, so the fragment is injected through it.
 */
package com.netease.meixue.di.data;

import android.support.v4.app.Fragment;

import com.netease.meixue.goods.VoteFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = VoteFragmentModule.VoteFragmentSubcomponent.class)
public abstract class VoteFragmentModule {

    @Subcomponent
    public interface VoteFragmentSubcomponent extends AndroidInjector<VoteFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<VoteFragment> {
        }
    }

    /**
     * Private because the module has only abstract bindings.
     */
    private VoteFragmentModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(VoteFragmentSubcomponent.Builder builder);

}
