/*
 * Dagger members injector that sets a ContentListPresenter's injected fields from three providers,
 * taking one value from each provider per injection. injectMembers rejects a null instance and
 * then delegates to injectFields, which does the assignments.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.entity.mapper.ResourceContentEntityDataMapper;
import com.netease.meixue.data.rx.repo.MediaQueryRequest;
import com.netease.meixue.presenter.action.PraisePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentListPresenterMembersInjector implements MembersInjector<ContentListPresenter> {
  private final Provider<PraisePresenter> viewProvider;
  private final Provider<MediaQueryRequest> repositoryProvider;
  private final Provider<ResourceContentEntityDataMapper> mapperProvider;

  /**
   * The null checks are asserts, so they only run when the JVM has assertions enabled; otherwise a
   * null provider is stored and fails when injectFields calls it.
   */
  public ContentListPresenterMembersInjector(Provider<PraisePresenter> viewProvider, Provider<MediaQueryRequest> repositoryProvider, Provider<ResourceContentEntityDataMapper> mapperProvider) {  
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  public static MembersInjector<ContentListPresenter> create(Provider<PraisePresenter> viewProvider, Provider<MediaQueryRequest> repositoryProvider, Provider<ResourceContentEntityDataMapper> mapperProvider) {    return new ContentListPresenterMembersInjector(viewProvider, repositoryProvider, mapperProvider);
  }

  @Override
  public void injectMembers(ContentListPresenter instance) {  
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectFields(instance);
  }

  public void injectFields(ContentListPresenter instance) {
    // The value from viewProvider goes into networkService, a field the presenter inherits rather
    // than declares, so it must be reachable from this package.
    instance.networkService = viewProvider.get();
    instance.repository = repositoryProvider.get();
    instance.mapper = mapperProvider.get();
  }
}
