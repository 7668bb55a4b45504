/*
 * Injects the resource photo browse dialog fragment with no modules of its own, so every binding
 * it needs must come from AppComponent.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.view.dialogfragment.ResourcePhotoBrowseDialogFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface ResourcePhotoBrowseComponent {
    void inject(ResourcePhotoBrowseDialogFragment dialogFragment);
}
