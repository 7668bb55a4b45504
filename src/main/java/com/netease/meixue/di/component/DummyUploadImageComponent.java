/*
 * Dagger component that fills the injected members of a DummyUploadImageFragment from
 * AppComponent's exposed dependencies plus ActivityModule and ImgRepositoryModule bindings.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.di.data.ActivityModule;
import com.netease.meixue.di.data.ImgRepositoryModule;
import com.netease.meixue.view.fragment.DummyUploadImageFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, ImgRepositoryModule.class})
public interface DummyUploadImageComponent {

    void injectDummyUploadImageFragment(DummyUploadImageFragment dummyUploadImageFragment);
}
