/*
 * Makes PhoneBindFailedDialogFragment injectable: a subcomponent is declared for the dialog
 * fragment, and @Binds exposes its builder as an AndroidInjector factory for Fragment subclasses.
 */
package com.netease.meixue.di.data;

import android.support.v4.app.Fragment;

import com.netease.meixue.view.dialogfragment.PhoneBindFailedDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = PhoneBindFailedDialogFragmentModule.PhoneBindFailedDialogFragmentSubcomponent.class)
public abstract class PhoneBindFailedDialogFragmentModule {

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment>
    bindPhoneBindFailedDialogFragmentInjectorFactory(PhoneBindFailedDialogFragmentSubcomponent.Builder builder);

    /**
     * The subcomponent brings no modules, so each dependency of the dialog fragment must already
     * be bound in the parent component.
     */
    @Subcomponent
    public interface PhoneBindFailedDialogFragmentSubcomponent extends AndroidInjector<PhoneBindFailedDialogFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PhoneBindFailedDialogFragment> {

        }
    }

    private PhoneBindFailedDialogFragmentModule() {
    }

}
