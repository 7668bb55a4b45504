/*
 * Builds a GoodsPresenter with its no-argument constructor, then fills its injected fields through
 * the given members injector, so the instance is usable only once get returns.
 */
package com.netease.meixue.goods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoodsPresenter_Factory implements Factory<GoodsPresenter> {
  private final MembersInjector<GoodsPresenter> membersInjector;

  public GoodsPresenter_Factory(MembersInjector<GoodsPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public GoodsPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new GoodsPresenter());
  }

  public static Factory<GoodsPresenter> create(MembersInjector<GoodsPresenter> membersInjector) {
    return new GoodsPresenter_Factory(membersInjector);
  }
}
