/*
 * Sets up injection for MainGoodsFragment through a nested subcomponent whose Builder is bound as
 * the AndroidInjector.Factory for support-library fragments.
 */
package com.netease.meixue.di.data;

import android.support.v4.app.Fragment;

import com.netease.meixue.goods.MainGoodsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = MainGoodsFragmentModule.MainGoodsFragmentSubcomponent.class)
public abstract class MainGoodsFragmentModule {

    private MainGoodsFragmentModule() {
        // prevents instantiation
    }

    @Subcomponent
    public interface MainGoodsFragmentSubcomponent extends AndroidInjector<MainGoodsFragment> {

        /**
         * Empty body: seedInstance and build are inherited, and create runs them in that order.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MainGoodsFragment> {
        }

    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory
            (MainGoodsFragmentSubcomponent.Builder builder);

}
