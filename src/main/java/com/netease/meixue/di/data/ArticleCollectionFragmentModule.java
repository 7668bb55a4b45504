/*
 * Makes ArticleCollectionFragment injectable: the nested subcomponent injects it, and its Builder
 * is bound as the AndroidInjector.Factory for support-library fragments.
 */
package com.netease.meixue.di.data;

import android.support.v4.app.Fragment;

import com.netease.meixue.view.fragment.home.ArticleCollectionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module is written fully qualified because this file does not import dagger.Module.
 */
@dagger.Module(subcomponents = ArticleCollectionFragmentModule.ArticleCollectionFragmentSubcomponent.class)
public abstract class ArticleCollectionFragmentModule {

    private ArticleCollectionFragmentModule() {
        // prevents instantiation
    }

    @Subcomponent
    public interface ArticleCollectionFragmentSubcomponent
            extends AndroidInjector<ArticleCollectionFragment> {

        /**
         * A create call on this builder seeds the fragment instance before building the
         * subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ArticleCollectionFragment> {
        }

    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory
            (ArticleCollectionFragmentSubcomponent.Builder builder);
}
