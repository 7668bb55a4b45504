/*
 * Dagger component for DynamicDetailFragment that draws on AppComponent's exposed dependencies and
 * four modules.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.di.data.ActivityModule;
import com.netease.meixue.di.data.EmptyModule;
import com.netease.meixue.di.data.ImgRepositoryModule;
import com.netease.meixue.di.data.RepositoryModule2;
import com.netease.meixue.view.fragment.DynamicDetailFragment;

import dagger.Component;

/**
 * Each binding must come from only one of these modules or from AppComponent, or Dagger reports a
 * duplicate binding.
 */
@Component(
    dependencies = AppComponent.class,
    modules = {
        ActivityModule.class,
        EmptyModule.class,
        RepositoryModule2.class,
        ImgRepositoryModule.class
    }
)
public interface DynamicDetailComponent {
    void injectDynamicDetailFragment(DynamicDetailFragment dynamicDetailFragment);
}
