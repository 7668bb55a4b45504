/*
 * Dagger-style factory for CommentPresenter2. Each get or createInstance call constructs a new
 * presenter and runs the stored MembersInjector on it, so its @Inject fields are set before it is
 * returned.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CommentPresenterFactory2 implements Factory {
  private final MembersInjector<CommentPresenter2> membersInjector;

  public CommentPresenter2 get() {
    return createInstance();
  }

  public CommentPresenterFactory2(MembersInjector<CommentPresenter2> membersInjector) {
    // Java assertions only run when enabled, so otherwise a null injector is accepted.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public CommentPresenter2 createInstance() {
    return MembersInjectors.injectMembers(membersInjector, new CommentPresenter2());
  }

  public static Factory<CommentPresenter2> create(MembersInjector<CommentPresenter2> membersInjector) {
    return new CommentPresenterFactory2(membersInjector);
  }
}
