/*
 * Dagger factory for NoteListPresenter2; each call gives a new presenter, and none is cached.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds with the no-arg constructor. The injected fields are filled only after that, through
 * MembersInjectors.injectMembers with the members injector.
 */
public final class NoteListPresenterFactory2 implements Factory<NoteListPresenter2> {
  private final MembersInjector<NoteListPresenter2> membersInjector;

  public NoteListPresenterFactory2(MembersInjector<NoteListPresenter2> membersInjector) {
    // The assert only checks when assertions are enabled; otherwise a null injector is stored as
    // is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override 
  public NoteListPresenter2 get() {  
    return MembersInjectors.injectMembers(membersInjector, new NoteListPresenter2()
    );
  }

  public static Factory<NoteListPresenter2> create(MembersInjector<NoteListPresenter2> membersInjector) {  
    return new NoteListPresenterFactory2(membersInjector);
  }

  /**
   * Gives the same result as get(), for callers that hold the concrete factory type.
   */
  public NoteListPresenter2 createPresenter() {
    return MembersInjectors.injectMembers(membersInjector, new NoteListPresenter2()
    );
  }
}
