/*
 * Registers ReceivedSystemMessageFragment with dagger-android: a subcomponent is declared for the
 * fragment, and its builder serves as the Fragment injector factory.
 */
package com.netease.meixue.di.data;

import android.support.v4.app.Fragment;

import com.netease.meixue.view.fragment.ReceivedSystemMessageFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ReceivedSystemMessageFragmentModule.ReceivedSystemMessageFragmentSubcomponent.class)
public abstract class ReceivedSystemMessageFragmentModule {

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment>
    bindReceivedSystemMessageFragmentInjectorFactory(ReceivedSystemMessageFragmentSubcomponent.Builder builder);

    /**
     * The five modules add their bindings to this subcomponent alone; removing one breaks
     * injection of any fragment field that depends on it, unless the parent component binds that
     * type too.
     */
    @Subcomponent(modules = {
            DataModule2.class, ImgRepositoryModule.class, ProductRepositoryModule.class, FollowModule.class, UseCaseModule2.class
    })
    public interface ReceivedSystemMessageFragmentSubcomponent extends AndroidInjector<ReceivedSystemMessageFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ReceivedSystemMessageFragment> {

        }
    }

    private ReceivedSystemMessageFragmentModule() {
    }

}
