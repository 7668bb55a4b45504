/*
 * Dagger members injector that sets the presenter's videoRepository field from a provider; the
 * factory calls it right after constructing each presenter.
 */
package com.netease.meixue.tag.normal.subpage;

import com.netease.meixue.data.query.TagContentRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagVideoListPresenterMembersInjector implements MembersInjector<TagVideoListPresenter> {
  private final Provider<TagContentRequest> videoRepositoryProvider;

  public TagVideoListPresenterMembersInjector(Provider<TagContentRequest> videoRepositoryProvider) {
    assert videoRepositoryProvider != null;
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  @Override
  public void injectMembers(TagVideoListPresenter instance) {
    if (instance == null) {
      // A null target fails at once with an explanatory NullPointerException.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so whether presenters share one request depends
    // on its binding.
    instance.videoRepository = videoRepositoryProvider.get();
  }

  public static MembersInjector<TagVideoListPresenter> create(
      Provider<TagContentRequest> videoRepositoryProvider) {
    return new TagVideoListPresenterMembersInjector(videoRepositoryProvider);
  }
}
