/*
 * Dagger factory that builds a BrandProductsPresenter with its no-argument constructor and then
 * fills its injected fields through the given members injector. get creates a new presenter on
 * every call.
 */
package com.netease.meixue.brand;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BrandProductsPresenterFactory implements Factory<BrandProductsPresenter> {
  private final MembersInjector<BrandProductsPresenter> membersInjector;

  public BrandProductsPresenterFactory(MembersInjector<BrandProductsPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BrandProductsPresenter get() {
    // The constructor sets no fields, so the presenter's requests are only present after this
    // injection step.
    return MembersInjectors.injectMembers(membersInjector, new BrandProductsPresenter());
  }

  public static Factory<BrandProductsPresenter> create(MembersInjector<BrandProductsPresenter> membersInjector) {
      return new BrandProductsPresenterFactory(membersInjector);
  }
}
