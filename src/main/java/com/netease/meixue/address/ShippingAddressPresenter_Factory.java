/*
 * Creates ShippingAddressPresenter instances for Dagger: each get builds a new presenter with page
 * size 15 and then runs the members injector to set repository.
 */
package com.netease.meixue.address;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ShippingAddressPresenter_Factory implements Factory<ShippingAddressPresenter> {
  private final MembersInjector<ShippingAddressPresenter> membersInjector;

  public ShippingAddressPresenter_Factory(MembersInjector<ShippingAddressPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ShippingAddressPresenter get() {  
    // Injection follows construction, so repository is still null while the constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new ShippingAddressPresenter());
  }

  public static Factory<ShippingAddressPresenter> create(MembersInjector<ShippingAddressPresenter> membersInjector) {  
      return new ShippingAddressPresenter_Factory(membersInjector);
  }
}
