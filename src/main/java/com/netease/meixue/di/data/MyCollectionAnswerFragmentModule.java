/*
 * Sets up injection for MyCollectionAnswerFragment: the module registers a subcomponent dedicated
 * to that fragment and binds the subcomponent's builder to the AndroidInjector factory type for
 * Fragment.
 */
package com.netease.meixue.di.data;

import android.support.v4.app.Fragment;

import com.netease.meixue.view.fragment.MyCollectionAnswerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = MyCollectionAnswerFragmentModule.MyCollectionAnswerFragmentSubcomponent.class)
public abstract class MyCollectionAnswerFragmentModule {

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment>
    bindMyCollectionAnswerFragmentInjectorFactory(MyCollectionAnswerFragmentSubcomponent.Builder builder);

    /**
     * No modules are installed here, so adding a new dependency to the fragment requires a binding
     * in the parent graph.
     */
    @Subcomponent
    public interface MyCollectionAnswerFragmentSubcomponent extends AndroidInjector<MyCollectionAnswerFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MyCollectionAnswerFragment> {

        }
    }

    private MyCollectionAnswerFragmentModule() {
    }

}
