/*
 * Supplies EvaluationTabPresenter instances for Dagger. Each get call builds a new presenter with
 * the no-argument constructor, then runs the members injector so evaluationRepo is filled before
 * the instance is returned.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EvaluationTabPresenter_Factory implements Factory<EvaluationTabPresenter> {
  private final MembersInjector<EvaluationTabPresenter> membersInjector;

  public EvaluationTabPresenter_Factory(
      MembersInjector<EvaluationTabPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public EvaluationTabPresenter get() {
    return createInstance();
  }

  public EvaluationTabPresenter createInstance() {
    // Nothing is cached here, so every call returns a distinct presenter.
    return MembersInjectors.injectMembers(membersInjector, new EvaluationTabPresenter());
  }

  public static Factory<EvaluationTabPresenter> create(
      MembersInjector<EvaluationTabPresenter> membersInjector) {
    return new EvaluationTabPresenter_Factory(membersInjector);
  }
}
