/*
 * Supplies FavorAnswerController instances: each get() constructs a new controller and passes it
 * through the given members injector, so its @Inject fields are set before it is returned.
 */
package com.netease.meixue.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FavorAnswerControllerFactory implements Factory<FavorAnswerController> {
  private final MembersInjector<FavorAnswerController> membersInjector;

  public FavorAnswerControllerFactory(MembersInjector<FavorAnswerController> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public FavorAnswerController get() {
    return MembersInjectors.injectMembers(membersInjector, new FavorAnswerController());
  }

  public static Factory<FavorAnswerController> create(
      MembersInjector<FavorAnswerController> membersInjector) {
    return new FavorAnswerControllerFactory(membersInjector);
  }
}
