/*
 * Dagger factory that builds a RepoDetailPresenter by passing a ListFetch from its provider to the
 * constructor and then injecting the fields with the members injector. Every get builds a new
 * presenter and asks the provider for a ListFetch again.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.paging.ListFetch;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RepoDetailPresenterFactory implements Factory<RepoDetailPresenter> {
  private final MembersInjector<RepoDetailPresenter> membersInjector;

  private final Provider<ListFetch> dataManagerProvider;

  /**
   * The null checks are asserts, so they only run when the JVM has assertions enabled.
   */
  public RepoDetailPresenterFactory(MembersInjector<RepoDetailPresenter> membersInjector, Provider<ListFetch> dataManagerProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public RepoDetailPresenter get() {  
    return createInstance();
  }

  public RepoDetailPresenter createInstance() {
    // The constructor argument is resolved first and field injection runs second, so the injected
    // fields are still null while the constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new RepoDetailPresenter(dataManagerProvider.get()));
  }

  /**
   * Static entry point that forwards both arguments to the constructor unchanged.
   */
  public static Factory<RepoDetailPresenter> create(MembersInjector<RepoDetailPresenter> membersInjector, Provider<ListFetch> dataManagerProvider) {    return new RepoDetailPresenterFactory(membersInjector, dataManagerProvider);
  }
}
