/*
 * Copies one value from each of two providers, a count query use case for the videos and a count
 * request for the tags, into VideoListPresenter2's package-visible fields. The providers are
 * stored once at construction; each injectMembers call asks both again, so whether two presenters
 * share a request depends on how the bindings are scoped.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.query.CountRequest;
import com.netease.meixue.data.rx.video.CountQueryUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets VideoListPresenter2's injected fields by direct assignment. A null instance throws
 * NullPointerException.
 */
public final class VideoListPresenter2MembersInjector implements MembersInjector<VideoListPresenter2> {
  private final Provider<CountQueryUseCase> videosUseCaseProvider;
  private final Provider<CountRequest> tagsRequestProvider;

  public VideoListPresenter2MembersInjector(Provider<CountQueryUseCase> videosUseCaseProvider, Provider<CountRequest> tagsRequestProvider) {
    // These checks run only with JVM assertions enabled; otherwise a null provider fails in
    // injectMembers.
    assert videosUseCaseProvider != null;
    this.videosUseCaseProvider = videosUseCaseProvider;
    assert tagsRequestProvider != null;
    this.tagsRequestProvider = tagsRequestProvider;
  }

  public static MembersInjector<VideoListPresenter2> create(Provider<CountQueryUseCase> videosUseCaseProvider, Provider<CountRequest> tagsRequestProvider) {
    return new VideoListPresenter2MembersInjector(videosUseCaseProvider, tagsRequestProvider);
  }

  @Override
  public void injectMembers(VideoListPresenter2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.videosUseCase = videosUseCaseProvider.get();
    instance.tagsRequest = tagsRequestProvider.get();
  }
}
