/*
 * Injects the long-image share activity from NoteDataSourceModule and the bindings AppComponent
 * exposes.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.di.data.NoteDataSourceModule;
import com.netease.meixue.view.activity.ShareLongImageActivity;

import dagger.Component;

@Component(modules = {NoteDataSourceModule.class}, dependencies = AppComponent.class)
public interface ShareLongImageComponent2 {
    void inject(ShareLongImageActivity activity);
}
