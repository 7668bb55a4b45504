/*
 * Fills a TagRepoPresenter's repository field from a Provider of TagContentRequest. injectMembers
 * delegates to injectPresenter, and create mirrors the constructor.
 */
package com.netease.meixue.tag.normal.subpage;

import com.netease.meixue.data.query.TagContentRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagRepoPresenterInjector implements MembersInjector<TagRepoPresenter> {
  private final Provider<TagContentRequest> repositoryProvider;

  public TagRepoPresenterInjector(Provider<TagContentRequest> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<TagRepoPresenter> create(Provider<TagContentRequest> repositoryProvider) {
    return new TagRepoPresenterInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(TagRepoPresenter instance) {
    injectPresenter(instance);
  }

  /**
   * A null presenter raises a NullPointerException. Otherwise the field is overwritten with the
   * provider's current get() result.
   */
  public void injectPresenter(TagRepoPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
