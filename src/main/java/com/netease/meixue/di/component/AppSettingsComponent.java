/*
 * Injects the app settings, about and splash screens, using ActionModule plus the bindings
 * AppComponent exposes; build it with an AppComponent before calling inject.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.di.data.ActionModule;
import com.netease.meixue.view.activity.AboutMeActivity;
import com.netease.meixue.view.activity.AppSettingActivity;
import com.netease.meixue.view.activity.SplashActivity;

import dagger.Component;

@Component(modules = {ActionModule.class}, dependencies = AppComponent.class)
public interface AppSettingsComponent {

    void inject(AppSettingActivity activity);

    void inject(AboutMeActivity activity);

    void inject(SplashActivity splashActivity);
}
