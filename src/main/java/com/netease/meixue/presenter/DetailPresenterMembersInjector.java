/*
 * Populates the six injected use-case fields of a HotSearchPresenter from six providers. Providers
 * are paired with fields by the assignments in injectMembers, not by name: dataCacheProvider
 * supplies hotSearchRepo and tagProvider supplies categoryRepo. Each injectMembers call asks every
 * provider for one value.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.g.search.SearchAccountUseCase;
import com.netease.meixue.data.g.search.SearchAllUseCase;
import com.netease.meixue.data.g.search.SearchHistoryUseCase;
import com.netease.meixue.data.g.search.SearchKeywordUseCase;
import com.netease.meixue.data.g.search.SearchRecommendUseCase;
import com.netease.meixue.data.g.search.SearchSuggestUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailPresenterMembersInjector implements MembersInjector<HotSearchPresenter> {
  private final Provider<SearchAccountUseCase> dataCacheProvider;

  private final Provider<SearchSuggestUseCase> userProvider;

  private final Provider<SearchHistoryUseCase> sessionProvider;

  private final Provider<SearchAllUseCase> settingsProvider;

  private final Provider<SearchKeywordUseCase> imageProvider;

  private final Provider<SearchRecommendUseCase> tagProvider;

  public DetailPresenterMembersInjector(
      Provider<SearchAccountUseCase> dataCacheProvider,
      Provider<SearchSuggestUseCase> userProvider,
      Provider<SearchHistoryUseCase> sessionProvider,
      Provider<SearchAllUseCase> settingsProvider,
      Provider<SearchKeywordUseCase> imageProvider,
      Provider<SearchRecommendUseCase> tagProvider) {
    // These assertions only run when the JVM has assertions enabled. Otherwise a null provider is
    // stored, and it only fails when injectMembers calls get on it.
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert imageProvider != null;
    this.imageProvider = imageProvider;
    assert tagProvider != null;
    this.tagProvider = tagProvider;
  }

  /**
   * Arguments must follow the constructor's order. Each has a distinct type parameter, so the
   * compiler rejects a misplaced one.
   */
  public static MembersInjector<HotSearchPresenter> create(
      Provider<SearchAccountUseCase> dataCacheProvider,
      Provider<SearchSuggestUseCase> userProvider,
      Provider<SearchHistoryUseCase> sessionProvider,
      Provider<SearchAllUseCase> settingsProvider,
      Provider<SearchKeywordUseCase> imageProvider,
      Provider<SearchRecommendUseCase> tagProvider) {
    return new DetailPresenterMembersInjector(
        dataCacheProvider,
        userProvider,
        sessionProvider,
        settingsProvider,
        imageProvider,
        tagProvider);
  }

  @Override
  public void injectMembers(HotSearchPresenter instance) {
    // A null target is rejected before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The six assignments run in a fixed order. If a provider throws, the fields assigned before
    // it are already set and the later ones are left unchanged.
    instance.hotSearchRepo = dataCacheProvider.get();
    instance.tagRepo = userProvider.get();
    instance.tagListRepo = sessionProvider.get();
    instance.brandRepo = settingsProvider.get();
    instance.searchRepo = imageProvider.get();
    instance.categoryRepo = tagProvider.get();
  }
}
