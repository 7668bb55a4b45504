/*
 * Wires SkincareGuideListFragment into dagger-android injection by declaring its subcomponent and
 * binding that subcomponent's builder as a Fragment injector factory.
 */
package com.netease.meixue.di.data;

import android.support.v4.app.Fragment;

import com.netease.meixue.view.fragment.SkincareGuideListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SkincareGuideListFragmentModule.SkincareGuideListFragmentSubcomponent.class)
public abstract class SkincareGuideListFragmentModule {

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment>
    bindSkincareGuideListFragmentInjectorFactory(SkincareGuideListFragmentSubcomponent.Builder builder);

    /**
     * Without modules, a missing binding for any field the fragment injects is reported when
     * Dagger builds the graph at compile time.
     */
    @Subcomponent
    public interface SkincareGuideListFragmentSubcomponent extends AndroidInjector<SkincareGuideListFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SkincareGuideListFragment> {

        }
    }

    private SkincareGuideListFragmentModule() {
    }

}
