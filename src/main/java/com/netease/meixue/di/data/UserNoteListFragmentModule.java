/*
 * Gives UserNoteListFragment a dagger-android subcomponent and binds the subcomponent builder as
 * the injector factory for Fragment types.
 */
package com.netease.meixue.di.data;

import android.support.v4.app.Fragment;

import com.netease.meixue.fragment.UserNoteListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = UserNoteListFragmentModule.UserNoteListFragmentSubcomponent.class)
public abstract class UserNoteListFragmentModule {

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment>
    bindUserNoteListFragmentInjectorFactory(UserNoteListFragmentSubcomponent.Builder builder);

    /**
     * Installs no modules, so the note list fragment depends entirely on bindings in the parent
     * component.
     */
    @Subcomponent
    public interface UserNoteListFragmentSubcomponent extends AndroidInjector<UserNoteListFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UserNoteListFragment> {

        }
    }

    private UserNoteListFragmentModule() {
    }

}
