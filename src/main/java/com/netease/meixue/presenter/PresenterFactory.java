/*
 * Dagger factory whose every get builds a new RecommendTagPresenter with the no-argument
 * constructor. The new presenter's injected fields are then filled through the members injector
 * given to the constructor or to create.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PresenterFactory implements Factory<RecommendTagPresenter> {
  private final MembersInjector<RecommendTagPresenter> membersInjector;

  public PresenterFactory(MembersInjector<RecommendTagPresenter> membersInjector) {
    assert membersInjector != null;
    // Checked only when assertions are enabled.
    this.membersInjector = membersInjector;
  }

  @Override
  public RecommendTagPresenter get() {
    return createPresenter();
  }

  public RecommendTagPresenter createPresenter() {
    return MembersInjectors.injectMembers(membersInjector, new RecommendTagPresenter());
  }

  public static Factory<RecommendTagPresenter> create(MembersInjector<RecommendTagPresenter> membersInjector) {
    return new PresenterFactory(membersInjector);
  }
}
