/*
 * Injects a VideoListFragment: the three fields inherited from BaseTrackingFragment, then its
 * presenter from a VideoListPresenter2 provider and its adapter field from a
 * ComposeVideoController provider. The five providers are fixed at construction. Each
 * injectMembers call reads every provider once and writes the results straight into the fragment's
 * fields.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.epoxy.controllers.ComposeVideoController;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.VideoListPresenter2;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoListFragmentMembersInjector
    implements MembersInjector<VideoListFragment> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<LoginInterceptor> loginInterceptorProvider;

  private final Provider<VideoListPresenter2> videoListPresenterProvider;

  private final Provider<ComposeVideoController> composeVideoControllerProvider;

  public VideoListFragmentMembersInjector(
      Provider<AccountManager> accountManagerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<VideoListPresenter2> videoListPresenterProvider,
      Provider<ComposeVideoController> composeVideoControllerProvider) {  
    // The null checks run only when assertions are enabled; otherwise a null provider is stored
    // and fails during injectMembers.
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert activityNavigatorProvider != null;
    this.activityNavigatorProvider = activityNavigatorProvider;    
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;    
    assert videoListPresenterProvider != null;
    this.videoListPresenterProvider = videoListPresenterProvider;    
    assert composeVideoControllerProvider != null;
    this.composeVideoControllerProvider = composeVideoControllerProvider;
  }

  public static MembersInjector<VideoListFragment> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<VideoListPresenter2> videoListPresenterProvider,
      Provider<ComposeVideoController> composeVideoControllerProvider) {
    // Creates a new injector from the five providers, in the constructor's order, with no caching.
    return new VideoListFragmentMembersInjector(
        accountManagerProvider, activityNavigatorProvider, loginInterceptorProvider, videoListPresenterProvider, composeVideoControllerProvider);
  }

  @Override
  public void injectMembers(VideoListFragment instance) {
    if (instance == null) {
      // A null fragment is rejected before any provider is read.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appComponent = accountManagerProvider.get();
    instance.userRepository = activityNavigatorProvider.get();
    instance.utilsHelper = loginInterceptorProvider.get();
    // presenter and adapter come from separate providers; the injector makes no link between them.
    instance.presenter = videoListPresenterProvider.get();
    // The field named adapter receives a ComposeVideoController, the type its provider yields.
    instance.adapter = composeVideoControllerProvider.get();
  }
}
