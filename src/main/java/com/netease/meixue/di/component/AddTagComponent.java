/*
 * Dagger component that injects AddTagActivity, using bindings from ActivityModule together with
 * whatever AppComponent exposes.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.di.data.ActivityModule;
import com.netease.meixue.view.activity.AddTagActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface AddTagComponent {

    void inject(AddTagActivity activity);
}
