/*
 * Dagger component with no modules, so EditImageTagActivity's injected members can come only from
 * what AppComponent exposes.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.view.activity.EditImageTagActivity;

import dagger.Component;

@Component(
        dependencies = {
                AppComponent.class
        }
)
public interface EditImageTagComponent {
    void injectEditImageTagActivity(EditImageTagActivity editImageTagActivity);
}
