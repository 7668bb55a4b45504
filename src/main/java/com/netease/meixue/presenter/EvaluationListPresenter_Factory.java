/*
 * Supplies EvaluationListPresenter instances for Dagger. Each get call builds a new presenter with
 * the no-argument constructor, then runs the members injector so evalRepo is filled before the
 * instance is returned.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EvaluationListPresenter_Factory implements Factory<EvaluationListPresenter> {
  private final MembersInjector<EvaluationListPresenter> membersInjector;

  public EvaluationListPresenter_Factory(
      MembersInjector<EvaluationListPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public EvaluationListPresenter get() {
    return createInstance();
  }

  public EvaluationListPresenter createInstance() {
    // Nothing is cached here, so every call returns a distinct presenter.
    return MembersInjectors.injectMembers(membersInjector, new EvaluationListPresenter());
  }

  public static Factory<EvaluationListPresenter> create(
      MembersInjector<EvaluationListPresenter> membersInjector) {
    return new EvaluationListPresenter_Factory(membersInjector);
  }
}
