/*
 * Sets the account manager and navigator fields of a RepoController from their providers; the
 * factory calls injectMembers right after construction, and each call queries both providers
 * again.
 */
package com.netease.meixue.adapter;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepoControllerMembersInjector implements MembersInjector<RepoController> {
  private final Provider<AccountManager> dataManagerProvider;
  private final Provider<ActivityNavigator> imageLoaderProvider;

  public RepoControllerMembersInjector(
      Provider<AccountManager> dataManagerProvider, Provider<ActivityNavigator> imageLoaderProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(RepoController instance) {
    // A null target fails at once, before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Must be set before any build, since buildModels reads the current user id from this field as
    // its first step.
    instance.dataManager = dataManagerProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static MembersInjector<RepoController> create(
      Provider<AccountManager> dataManagerProvider, Provider<ActivityNavigator> imageLoaderProvider) {
    return new RepoControllerMembersInjector(dataManagerProvider, imageLoaderProvider);
  }
}
