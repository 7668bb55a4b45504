/*
 * Injects a RecommendFollowOverseaFragment from five Providers, implementing Dagger's
 * MembersInjector. The constructor keeps the Providers. injectMembers calls get on them and
 * assigns six fields, because the AccountManager Provider is read twice, once for appComponent and
 * once for userPresenter. The UserListPresenter3 and UserFollowController go to userListPresenter
 * and userAdapter.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.epoxy.controllers.UserFollowController;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.UserListPresenter3;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendFollowOverseaFragmentMembersInjector implements MembersInjector<RecommendFollowOverseaFragment> {
  private final Provider<AccountManager> appNavigator;

  private final Provider<ActivityNavigator> tracker;

  private final Provider<LoginInterceptor> resourceHelper;

  private final Provider<UserListPresenter3> presenter;

  private final Provider<UserFollowController> controller;

  public RecommendFollowOverseaFragmentMembersInjector(
      Provider<AccountManager> appNavigator,
      Provider<ActivityNavigator> tracker,
      Provider<LoginInterceptor> resourceHelper,
      Provider<UserListPresenter3> presenter,
      Provider<UserFollowController> controller) {
    // With assertions disabled, these checks do nothing and nulls are stored as given.
    assert appNavigator != null;
    this.appNavigator = appNavigator;
    assert tracker != null;
    this.tracker = tracker;
    assert resourceHelper != null;
    this.resourceHelper = resourceHelper;
    assert presenter != null;
    this.presenter = presenter;
    assert controller != null;
    this.controller = controller;
  }

  public static MembersInjector<RecommendFollowOverseaFragment> create(
      Provider<AccountManager> appNavigator,
      Provider<ActivityNavigator> tracker,
      Provider<LoginInterceptor> resourceHelper,
      Provider<UserListPresenter3> presenter,
      Provider<UserFollowController> controller) {
    return new RecommendFollowOverseaFragmentMembersInjector(
        appNavigator,
        tracker,
        resourceHelper,
        presenter,
        controller);
  }

  @Override
  public void injectMembers(RecommendFollowOverseaFragment instance) {
    // A null target is refused before any Provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appComponent = appNavigator.get();
    instance.userRepository = tracker.get();
    instance.utilsHelper = resourceHelper.get();
    // This is a second get on appNavigator. Whether userPresenter holds the same AccountManager as
    // appComponent depends on how that Provider is bound, since a Provider may return a new or a
    // shared instance on each get.
    instance.userPresenter = appNavigator.get();
    instance.userListPresenter = presenter.get();
    instance.userAdapter = controller.get();
  }
}
