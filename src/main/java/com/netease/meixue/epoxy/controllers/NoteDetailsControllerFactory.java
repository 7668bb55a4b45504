/*
 * Builds NoteDetailsController objects for Dagger. Each get() or newInstance() call creates a new
 * controller with its no-argument constructor. It then passes that controller to the stored
 * members injector, so the object returned already has its injected fields set.
 */
package com.netease.meixue.epoxy.controllers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NoteDetailsControllerFactory implements Factory {
  private final MembersInjector<NoteDetailsController> membersInjector;

  @Override
  public Object get() {
    return newInstance();
  }

  public NoteDetailsControllerFactory(
      MembersInjector<NoteDetailsController> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public NoteDetailsController newInstance() {
    // Injection runs only after the constructor returns, so injected fields are still unset while
    // the constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new NoteDetailsController());
  }

  public static Factory<NoteDetailsController> create(
      MembersInjector<NoteDetailsController> membersInjector) {
    return new NoteDetailsControllerFactory(membersInjector);
  }
}
