/*
 * Injects the reorder-content activity using only ActivityModule and the bindings AppComponent
 * exposes.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.di.data.ActivityModule;
import com.netease.meixue.view.activity.ReorderContentActivity;

import dagger.Component;

@Component(modules = ActivityModule.class, dependencies = AppComponent.class)
public interface ReorderContentComponent {

    void inject(ReorderContentActivity reorderContentActivity);
}
