/*
 * Injects the tag activity, the tag collect and follow fragments, the four tag sub-page fragments
 * and the video controller. All of them draw on ProfileModule plus AppComponent's exposed
 * bindings.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.di.data.ProfileModule;
import com.netease.meixue.tag.adapter.VideoController;
import com.netease.meixue.tag.collect.TagCollectFragment;
import com.netease.meixue.tag.normal.TagFollowFragment;
import com.netease.meixue.tag.normal.subpage.NoteFragment;
import com.netease.meixue.tag.normal.subpage.ProductListFragment;
import com.netease.meixue.tag.normal.subpage.RepoFragment;
import com.netease.meixue.tag.normal.subpage.TagVideoListFragment;
import com.netease.meixue.view.activity.TagActivity;

import dagger.Component;

@Component(modules = {ProfileModule.class}, dependencies = AppComponent.class)
public interface TagComponent {
    void inject(TagActivity activity);

    // VideoController is an adapter-package class, not a screen, and is injected through this same
    // component; its parameter is named handler.
    void inject(VideoController handler);

    void inject(TagVideoListFragment fragment);

    void inject(ProductListFragment fragment);

    void inject(NoteFragment fragment);

    void inject(RepoFragment fragment);

    void inject(TagCollectFragment fragment);

    void inject(TagFollowFragment fragment);
}
