/*
 * Injects the compose-search fragment and the seven result-page fragments (content, product, tag,
 * repo, user, video, note). Bindings come from UseCaseModule, ActivityModule and DataModule2, plus
 * AppComponent's exposed methods.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.di.data.ActivityModule;
import com.netease.meixue.di.data.DataModule2;
import com.netease.meixue.di.data.UseCaseModule;
import com.netease.meixue.search.ComposeSearchFragment;
import com.netease.meixue.search.resultpage.SearchContentFragment;
import com.netease.meixue.search.resultpage.SearchNoteFragment;
import com.netease.meixue.search.resultpage.SearchProductFragment;
import com.netease.meixue.search.resultpage.SearchRepoFragment;
import com.netease.meixue.search.resultpage.SearchTagFragment;
import com.netease.meixue.search.resultpage.SearchUserFragment;
import com.netease.meixue.search.resultpage.SearchVideoFragment;

import dagger.Component;

/**
 * dependencies is written as an array here although it holds only AppComponent. It behaves the
 * same as the single-value form used elsewhere.
 */
@Component(modules = {UseCaseModule.class, ActivityModule.class, DataModule2.class},
        dependencies = {AppComponent.class})
public interface SearchComponent {
    // Every overload names its parameter fragment; Dagger tells them apart solely by parameter
    // type.
    void inject(ComposeSearchFragment fragment);

    void inject(SearchContentFragment fragment);

    void inject(SearchProductFragment fragment);

    void inject(SearchTagFragment fragment);

    void inject(SearchRepoFragment fragment);

    void inject(SearchUserFragment fragment);

    void inject(SearchVideoFragment fragment);

    void inject(SearchNoteFragment fragment);
}
