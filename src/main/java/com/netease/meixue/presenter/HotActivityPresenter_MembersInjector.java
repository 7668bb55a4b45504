/*
 * Sets the single @Inject repository field of an existing HotActivityPresenter from a Dagger
 * provider, with injectMembers forwarding to injectMembers2.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.interactor.home.InjectedRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotActivityPresenter_MembersInjector implements MembersInjector<HotActivityPresenter>
{
  private final Provider<InjectedRequest> repositoryProvider;

  public HotActivityPresenter_MembersInjector(Provider<InjectedRequest> repositoryProvider)
  {
      assert (repositoryProvider != null);
      this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<HotActivityPresenter> create(Provider<InjectedRequest> repositoryProvider)
  {
    return new HotActivityPresenter_MembersInjector(repositoryProvider);
  }

  public void injectMembers2(HotActivityPresenter instance)
  {
      if (instance == null)
      {
          // Null targets are rejected before the provider is queried.
          throw new NullPointerException("Cannot inject members into a null reference");
      }
      // The provider is asked for a value on each injection, so each presenter gets whatever
      // instance its binding yields.
      instance.repository = this.repositoryProvider.get();
  }

    @Override
    public void injectMembers(final HotActivityPresenter hotActivityPresenter) {
        injectMembers2(hotActivityPresenter);
    }
}
