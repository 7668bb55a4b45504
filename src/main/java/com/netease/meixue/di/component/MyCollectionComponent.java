/*
 * Dagger component for the collection screens and MainActivity. All five injection targets draw on
 * AppComponent plus FollowModule, ProductRepositoryModule, DataModule2 and ImgRepositoryModule, so
 * a binding added to one of these modules becomes available to every target.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.activity.MainActivity;
import com.netease.meixue.di.data.DataModule2;
import com.netease.meixue.di.data.FollowModule;
import com.netease.meixue.di.data.ImgRepositoryModule;
import com.netease.meixue.di.data.ProductRepositoryModule;
import com.netease.meixue.view.activity.MyCollectionActivity;
import com.netease.meixue.view.fragment.MyCollectionNoteFragment;
import com.netease.meixue.view.fragment.MyCollectionRepoFragment;
import com.netease.meixue.view.fragment.MyCollectionVideoFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = {FollowModule.class, ProductRepositoryModule.class, DataModule2.class, ImgRepositoryModule.class})
public interface MyCollectionComponent {
    void injectMyCollectionActivity(MyCollectionActivity activity);
    // Overloads named inject are told apart by parameter type, so one can sit beside the named
    // methods.
    void inject(MyCollectionNoteFragment myCollectionNoteFragment);
    void injectMyCollectionVideoFragment(MyCollectionVideoFragment myCollectionVideoFragment);
    void injectMyCollectionRepoFragment(MyCollectionRepoFragment myCollectionRepoFragment);

    // MainActivity resolves its members from the same modules as the collection fragments.
    void inject(MainActivity mainActivity);
}
