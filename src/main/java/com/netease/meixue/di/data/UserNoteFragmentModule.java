/*
 * Declares a Dagger subcomponent that injects UserNoteFragment and binds its builder as an
 * AndroidInjector.Factory for support fragments, routing that fragment's injection through the
 * subcomponent.
 */
package com.netease.meixue.di.data;

import android.support.v4.app.Fragment;

import com.netease.meixue.fragment.UserNoteFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = UserNoteFragmentModule.UserNoteFragmentSubcomponent.class)
public abstract class UserNoteFragmentModule {

    @Subcomponent
    public interface UserNoteFragmentSubcomponent extends AndroidInjector<UserNoteFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UserNoteFragment> {
        }
    }

    /**
     * Private because only abstract bindings live here, so the module is never instantiated.
     */
    private UserNoteFragmentModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment>
    bindInjectorFactory(UserNoteFragmentSubcomponent.Builder builder);

}
