/*
 * Makes ShippingAddressManagerFragment injectable through dagger-android: the module names a
 * subcomponent for the fragment and binds its builder as an AndroidInjector factory for Fragment.
 */
package com.netease.meixue.di.data;

import android.support.v4.app.Fragment;

import com.netease.meixue.address.ShippingAddressManagerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ShippingAddressManagerFragmentModule.ShippingAddressManagerFragmentSubcomponent.class)
public abstract class ShippingAddressManagerFragmentModule {

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment>
    bindShippingAddressManagerFragmentInjectorFactory(ShippingAddressManagerFragmentSubcomponent.Builder builder);

    /**
     * No modules are listed, so the address fragment gets only bindings that already exist in the
     * parent component.
     */
    @Subcomponent
    public interface ShippingAddressManagerFragmentSubcomponent extends AndroidInjector<ShippingAddressManagerFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ShippingAddressManagerFragment> {

        }
    }

    private ShippingAddressManagerFragmentModule() {
    }

}
