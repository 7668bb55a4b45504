/*
 * Wires HomeActivityFragment into dagger-android injection: a child subcomponent is declared for
 * the fragment, and its builder is bound as the fragment's injector factory.
 */
package com.netease.meixue.di.data;

import android.support.v4.app.Fragment;

import com.netease.meixue.fragment.HomeActivityFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = HomeActivityFragmentModule.HomeActivityFragmentSubcomponent.class)
public abstract class HomeActivityFragmentModule {

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment>
    bindHomeActivityFragmentInjectorFactory(HomeActivityFragmentSubcomponent.Builder builder);

    /**
     * Lists no modules, so the fragment's injected members come only from bindings of the parent
     * component.
     */
    @Subcomponent
    public interface HomeActivityFragmentSubcomponent extends AndroidInjector<HomeActivityFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HomeActivityFragment> {

        }
    }

    private HomeActivityFragmentModule() {
    }

}
