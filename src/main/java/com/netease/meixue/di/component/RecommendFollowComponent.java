/*
 * Injects the three recommend-follow fragments (top, oversea, verified) from ActivityModule,
 * ModelModule and DataModule2, plus AppComponent's provision methods.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.di.data.ActivityModule;
import com.netease.meixue.di.data.DataModule2;
import com.netease.meixue.di.data.ModelModule;
import com.netease.meixue.view.fragment.RecommendFollowOverseaFragment;
import com.netease.meixue.view.fragment.RecommendFollowTopFragment;
import com.netease.meixue.view.fragment.RecommendFollowVerifiedFragment;

import dagger.Component;

@Component(modules = {ActivityModule.class, ModelModule.class, DataModule2.class}, dependencies = AppComponent.class)
public interface RecommendFollowComponent {

    // The three fragments share one set of bindings, so a binding added to ModelModule becomes
    // visible to all of them.
    void inject(RecommendFollowTopFragment recommendFollowTopFragment);

    void inject(RecommendFollowOverseaFragment recommendFollowOverseaFragment);

    void inject(RecommendFollowVerifiedFragment recommendFollowVerifiedFragment);
}
