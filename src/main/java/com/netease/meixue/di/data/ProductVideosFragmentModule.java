/*
 * Registers an injection subcomponent for ProductVideosFragment, with @Binds exposing the
 * subcomponent's builder as an AndroidInjector factory for fragments.
 */
package com.netease.meixue.di.data;

import android.support.v4.app.Fragment;

import com.netease.meixue.fragment.ProductVideosFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ProductVideosFragmentModule.ProductVideosFragmentSubcomponent.class)
public abstract class ProductVideosFragmentModule {

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment>
    bindProductVideosFragmentInjectorFactory(ProductVideosFragmentSubcomponent.Builder builder);

    /**
     * The empty modules list means every dependency the fragment declares must be resolvable in
     * the parent component.
     */
    @Subcomponent
    public interface ProductVideosFragmentSubcomponent extends AndroidInjector<ProductVideosFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ProductVideosFragment> {

        }
    }

    private ProductVideosFragmentModule() {
    }

}
