/*
 * Sets the playerManager field of a VideoPlayerPresenter from a provider.
 * VideoPlayerPresenterFactory.get() hands each new presenter to a members injector such as this
 * one, and the injector can also be applied to an existing presenter.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.autoplay.LivePlayerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets VideoPlayerPresenter's injected fields by direct assignment. A null instance throws
 * NullPointerException.
 */
public final class VideoPlayerPresenterMembersInjector implements MembersInjector<VideoPlayerPresenter> {
  private final Provider<LivePlayerManager> playerManagerProvider;

  public VideoPlayerPresenterMembersInjector(Provider<LivePlayerManager> playerManagerProvider) {
    assert playerManagerProvider != null;
    this.playerManagerProvider = playerManagerProvider;
  }

  public static MembersInjector<VideoPlayerPresenter> create(Provider<LivePlayerManager> playerManagerProvider) {
    return new VideoPlayerPresenterMembersInjector(playerManagerProvider);
  }

  @Override
  public void injectMembers(VideoPlayerPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so whether presenters share one
    // LivePlayerManager depends on how that type is bound.
    instance.playerManager = playerManagerProvider.get();
  }
}
