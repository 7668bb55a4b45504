/*
 * Lets RepoListFragment receive injected members by declaring its subcomponent and binding the
 * subcomponent builder as a Fragment injector factory.
 */
package com.netease.meixue.di.data;

import android.support.v4.app.Fragment;

import com.netease.meixue.fragment.RepoListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = RepoListFragmentModule.RepoListFragmentSubcomponent.class)
public abstract class RepoListFragmentModule {

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment>
    bindRepoListFragmentInjectorFactory(RepoListFragmentSubcomponent.Builder builder);

    /**
     * Has no modules, so the fragment's dependencies all come from the parent component.
     */
    @Subcomponent
    public interface RepoListFragmentSubcomponent extends AndroidInjector<RepoListFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RepoListFragment> {

        }
    }

    private RepoListFragmentModule() {
    }

}
