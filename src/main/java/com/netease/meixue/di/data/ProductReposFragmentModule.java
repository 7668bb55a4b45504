/*
 * Supplies the dagger-android subcomponent for ProductReposFragment and binds its builder as an
 * injector factory for Fragment, letting the fragment receive its fields from the graph.
 */
package com.netease.meixue.di.data;

import android.support.v4.app.Fragment;

import com.netease.meixue.fragment.ProductReposFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ProductReposFragmentModule.ProductReposFragmentSubcomponent.class)
public abstract class ProductReposFragmentModule {

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment>
    bindProductReposFragmentInjectorFactory(ProductReposFragmentSubcomponent.Builder builder);

    /**
     * Without modules, the fragment relies on the parent component for all of its bindings.
     */
    @Subcomponent
    public interface ProductReposFragmentSubcomponent extends AndroidInjector<ProductReposFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ProductReposFragment> {

        }
    }

    private ProductReposFragmentModule() {
    }

}
