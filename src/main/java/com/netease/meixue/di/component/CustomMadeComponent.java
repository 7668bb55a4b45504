/*
 * Injects the custom-made activity from ActivityModule and DataModule2, together with the bindings
 * AppComponent exposes.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.di.data.ActivityModule;
import com.netease.meixue.di.data.DataModule2;
import com.netease.meixue.view.activity.CustomMadeActivity;

import dagger.Component;

@Component(modules = {
        ActivityModule.class,
        DataModule2.class
},
        dependencies = AppComponent.class)
public interface CustomMadeComponent {
    void inject(CustomMadeActivity activity);
}
