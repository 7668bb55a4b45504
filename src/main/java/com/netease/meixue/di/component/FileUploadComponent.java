/*
 * Dagger component that injects FileUploadActivity using AppComponent's dependencies together with
 * ActivityModule and ImageModule.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.di.data.ActivityModule;
import com.netease.meixue.di.data.ImageModule;
import com.netease.meixue.view.activity.FileUploadActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, ImageModule.class})
public interface FileUploadComponent {
    void injectFileUploadActivity(FileUploadActivity fileUploadActivity);
}
