/*
 * Supplies ResourceContentsCacheHelper instances for Dagger. Each get() builds a new helper with
 * its no-argument constructor and passes it through the stored members injector, so field
 * injection is done before the caller receives it. The factory keeps no other state.
 */
package com.netease.meixue.data.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ResourceContentsCacheHelper_Factory implements Factory<ResourceContentsCacheHelper> {

  private final MembersInjector<ResourceContentsCacheHelper> resourceContentsCacheHelperMembersInjector;

  public ResourceContentsCacheHelper_Factory(MembersInjector<ResourceContentsCacheHelper> resourceContentsCacheHelperMembersInjector) {
    // The injector must be non-null, but this is an assert, so it is only checked when assertions
    // are enabled.
    assert resourceContentsCacheHelperMembersInjector != null;
    this.resourceContentsCacheHelperMembersInjector = resourceContentsCacheHelperMembersInjector;
  }

  @Override
  public ResourceContentsCacheHelper get() {
    return MembersInjectors.injectMembers(
        resourceContentsCacheHelperMembersInjector, new ResourceContentsCacheHelper());
  }

  public static Factory<ResourceContentsCacheHelper> create(MembersInjector<ResourceContentsCacheHelper> resourceContentsCacheHelperMembersInjector) {
    return new ResourceContentsCacheHelper_Factory(resourceContentsCacheHelperMembersInjector);
  }
}
