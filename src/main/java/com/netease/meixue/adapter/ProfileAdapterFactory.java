/*
 * Builds a ProductListAdapter through its no-argument constructor and runs the given members
 * injector on it, so each get call returns a new, injected instance.
 */
package com.netease.meixue.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProfileAdapterFactory implements Factory<ProductListAdapter> {
  private final MembersInjector<ProductListAdapter> injector;

  public ProfileAdapterFactory(MembersInjector<ProductListAdapter> injector) {
    // Checked only when Java assertions are enabled.
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public ProductListAdapter get() {
    return createInstance();
  }

  public  ProductListAdapter createInstance() {
    return MembersInjectors.injectMembers(injector,
        new ProductListAdapter()
    );
  }

  public static Factory<ProductListAdapter> create(MembersInjector<ProductListAdapter> injector) {
    return new ProfileAdapterFactory(injector);
  }
}
