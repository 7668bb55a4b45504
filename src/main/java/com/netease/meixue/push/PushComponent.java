/*
 * Dagger component that builds on AppComponent to fill the injected fields of PushRegistrar.
 */
package com.netease.meixue.push;

import com.netease.meixue.di.component.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface PushComponent  {
    void inject(PushRegistrar pushRegistrar);
}
