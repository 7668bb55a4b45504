/*
 * Supplies AnswerHolder instances for injection. Each get builds a fresh holder with the
 * no-argument constructor and runs the held members injector on it, so no holder is shared between
 * calls.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory. Each get() builds a new AnswerHolder and injects its fields.
 */
public final class AnswerHolderFactory implements Factory<AnswerHolder> {
  private final MembersInjector<AnswerHolder> membersInjector;

  public AnswerHolderFactory(MembersInjector<AnswerHolder> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AnswerHolder get() {
    // Fields are injected before the holder is returned, so a caller never receives one whose
    // injected fields are still unset.
    return MembersInjectors.injectMembers(membersInjector, new AnswerHolder());
  }

  public static Factory<AnswerHolder> create(MembersInjector<AnswerHolder> membersInjector) {
    return new AnswerHolderFactory(membersInjector);
  }
}
