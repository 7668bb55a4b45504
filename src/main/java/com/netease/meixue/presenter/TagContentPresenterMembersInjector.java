/*
 * Sets the three injected fields of TagContentPresenter: networkService from a PraisePresenter
 * provider, plus productRequest and mapper. injectMembers throws on a null target, then assigns
 * each field from its provider's get(). create() is the static shortcut for the constructor.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.entity.mapper.ResourceContentEntityDataMapper;
import com.netease.meixue.data.query.ProductSearchRequest;
import com.netease.meixue.presenter.action.PraisePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagContentPresenterMembersInjector implements MembersInjector<TagContentPresenter> {
  private final Provider<PraisePresenter> networkServiceProvider;
  private final Provider<ProductSearchRequest> productRequestProvider;
  private final Provider<ResourceContentEntityDataMapper> mapperProvider;

  public TagContentPresenterMembersInjector(Provider<PraisePresenter> networkServiceProvider, Provider<ProductSearchRequest> productRequestProvider, Provider<ResourceContentEntityDataMapper> mapperProvider) {
    // The asserts run only with assertions enabled. Otherwise a null provider fails at its first
    // get().
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
    assert productRequestProvider != null;
    this.productRequestProvider = productRequestProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public void injectMembers(TagContentPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // TagContentPresenter does not declare networkService, so the field is inherited. This single
    // injector fills both the inherited field and the two declared in the class.
    instance.networkService = networkServiceProvider.get();
    instance.productRequest = productRequestProvider.get();
    instance.mapper = mapperProvider.get();
  }

  public static MembersInjector<TagContentPresenter> create(Provider<PraisePresenter> networkServiceProvider, Provider<ProductSearchRequest> productRequestProvider, Provider<ResourceContentEntityDataMapper> mapperProvider) {
    return new TagContentPresenterMembersInjector(networkServiceProvider, productRequestProvider, mapperProvider);
  }
}
