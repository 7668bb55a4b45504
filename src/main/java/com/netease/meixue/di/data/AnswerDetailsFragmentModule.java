/*
 * Declares the injector subcomponent for AnswerDetailsFragment and binds its Builder as the
 * AndroidInjector.Factory for support-library fragments. That factory seeds the fragment, builds
 * the subcomponent and injects the fragment from it.
 */
package com.netease.meixue.di.data;

import android.support.v4.app.Fragment;

import com.netease.meixue.fragment.AnswerDetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = AnswerDetailsFragmentModule.AnswerDetailsFragmentSubcomponent.class)
public abstract class AnswerDetailsFragmentModule {

    private AnswerDetailsFragmentModule() {
        // prevents instantiation
    }

    /**
     * ImgRepositoryModule is installed here, so its bindings are visible only inside this
     * fragment's subcomponent and not in the parent graph.
     */
    @Subcomponent(modules = ImgRepositoryModule.class)
    public interface AnswerDetailsFragmentSubcomponent extends AndroidInjector<AnswerDetailsFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AnswerDetailsFragment> {
        }

    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory
            (AnswerDetailsFragmentSubcomponent.Builder builder);
}
