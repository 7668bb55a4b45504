/*
 * Injects the comments fragment from four modules (activity, repository, follow and image
 * repository) plus AppComponent's exposed bindings. It has a single target, so all of these
 * modules serve only that fragment.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.di.data.ActivityModule;
import com.netease.meixue.di.data.FollowModule;
import com.netease.meixue.di.data.ImgRepositoryModule;
import com.netease.meixue.di.data.RepositoryModule2;
import com.netease.meixue.view.fragment.CommentsFragment;

import dagger.Component;

@Component(modules = {
        ActivityModule.class,
        RepositoryModule2.class,
        FollowModule.class,
        ImgRepositoryModule.class},
        dependencies = AppComponent.class)
public interface CommentComponent {
    void inject(CommentsFragment commentsFragment);
}
