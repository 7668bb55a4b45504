/*
 * Dagger component shared by the follow screens: the brands, tags, questions and combined
 * brands-and-tags fragments all resolve their members from AppComponent, ActivityModule,
 * BrandModule and DataModule2.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.di.data.ActivityModule;
import com.netease.meixue.di.data.BrandModule;
import com.netease.meixue.di.data.DataModule2;
import com.netease.meixue.view.fragment.BrandsAndTagsFragment;
import com.netease.meixue.view.fragment.FollowBrandsFragment;
import com.netease.meixue.view.fragment.FollowQuestionsFragment;
import com.netease.meixue.view.fragment.FollowTagsFragment;

import dagger.Component;

@Component(dependencies = {AppComponent.class}, modules = {ActivityModule.class, BrandModule.class, DataModule2.class})
public interface FollowComponent {
    // Dagger selects members-injection methods by parameter type, not by name, so these four
    // methods only need distinct fragment types.
    void injectBrandsFragment(FollowBrandsFragment followBrandsFragment);

    void injectTagsFragment(FollowTagsFragment followTagsFragment);

    void injectFollowQuestionsFragment(FollowQuestionsFragment followQuestionsFragment);

    void injectBrandsAndTagsFragment(BrandsAndTagsFragment brandsAndTagsFragment);
}
