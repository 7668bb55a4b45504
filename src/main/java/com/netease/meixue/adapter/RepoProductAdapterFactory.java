/*
 * Builds a RepoProductAdapter through its package-private constructor and applies the given
 * members injector, so each get call returns a new instance; paired with
 * RepoProductAdapterInjector, that fills repoPresenter.
 */
package com.netease.meixue.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RepoProductAdapterFactory implements Factory<RepoProductAdapter> {
  private final MembersInjector<RepoProductAdapter> injector;

  public RepoProductAdapterFactory(MembersInjector<RepoProductAdapter> injector) {
    // Checked only when Java assertions are enabled.
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public RepoProductAdapter get() {
    return createInstance();
  }

  public  RepoProductAdapter createInstance() {
    return MembersInjectors.injectMembers(injector, 
        new RepoProductAdapter()
    );
  }

  public static Factory<RepoProductAdapter> create(MembersInjector<RepoProductAdapter> injector) {
    return new RepoProductAdapterFactory(injector);
  }
}
