/*
 * Builds a BrandPresenter on every get call by constructing it with its no-argument constructor
 * and then injecting its fields through the given members injector. No instance is kept between
 * calls.
 */
package com.netease.meixue.brand;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BrandPresenter_Factory implements Factory<BrandPresenter> {
  private final MembersInjector<BrandPresenter> membersInjector;

  public BrandPresenter_Factory(MembersInjector<BrandPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BrandPresenter get() {  
    return MembersInjectors.injectMembers(membersInjector, new BrandPresenter());
  }

  public static Factory<BrandPresenter> create(MembersInjector<BrandPresenter> membersInjector) {  
    return new BrandPresenter_Factory(membersInjector);
  }
}
