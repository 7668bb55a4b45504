/*
 * Creates a BrandContentPresenter on every get call by running its no-argument constructor and
 * then filling its injected fields through the supplied members injector. Nothing is cached here,
 * so each call yields a new presenter.
 */
package com.netease.meixue.brand;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BrandContentPresenter_Factory implements Factory<BrandContentPresenter> {
  private final MembersInjector<BrandContentPresenter> membersInjector;

  public BrandContentPresenter_Factory(MembersInjector<BrandContentPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BrandContentPresenter get() {  
    return MembersInjectors.injectMembers(membersInjector, new BrandContentPresenter());
  }

  public static Factory<BrandContentPresenter> create(MembersInjector<BrandContentPresenter> membersInjector) {  
    return new BrandContentPresenter_Factory(membersInjector);
  }
}
