/*
 * Assigns a TagProductPresenter's repository field from a Provider of ProductSearchRequest. create
 * mirrors the constructor, and injectMembers forwards to injectPresenter.
 */
package com.netease.meixue.tag.normal.subpage;

import com.netease.meixue.data.query.ProductSearchRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagProductPresenterInjector implements MembersInjector<TagProductPresenter> {
  private final Provider<ProductSearchRequest> repositoryProvider;

  public TagProductPresenterInjector(Provider<ProductSearchRequest> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<TagProductPresenter> create(Provider<ProductSearchRequest> repositoryProvider) {
    return new TagProductPresenterInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(TagProductPresenter instance) {
    injectPresenter(instance);
  }

  /**
   * Refuses a null presenter, then makes one get() call per injection. The assert on the provider
   * only applies when assertions are enabled.
   */
  public void injectPresenter(TagProductPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
