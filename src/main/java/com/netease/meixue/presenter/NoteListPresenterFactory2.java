package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.a.c_2;
import dagger.a.e_2;

/**
 * Builds with the no-arg constructor. The injected fields are filled only after that, through
 * e_2.a with the members injector.
 */
public final class NoteListPresenterFactory2 implements c_2<NoteListPresenter2> {
  private final MembersInjector<NoteListPresenter2> membersInjector;

  public NoteListPresenterFactory2(MembersInjector<NoteListPresenter2> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override 
  public NoteListPresenter2 get() {  
    return e_2.a(membersInjector, new NoteListPresenter2()
    );
  }

  public static c_2<NoteListPresenter2> create(MembersInjector<NoteListPresenter2> membersInjector) {  
    return new NoteListPresenterFactory2(membersInjector);
  }

  /**
   * Same construction as get().
   */
  public NoteListPresenter2 createPresenter() {
    return e_2.a(membersInjector, new NoteListPresenter2()
    );
  }
}
