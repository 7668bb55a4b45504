/*
 * Dagger factory that builds a new CommentPresenter on each get() and fills its injected fields
 * through the members injector.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CommentPresenterFactory implements Factory<CommentPresenter> {
  private final MembersInjector<CommentPresenter> membersInjector;

  public CommentPresenterFactory(MembersInjector<CommentPresenter> membersInjector) {  
    // Checked only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CommentPresenter get() {  
    return createPresenter();
  }

  /**
   * Construction and injection happen together, so callers never see a presenter without its use
   * cases.
   */
  public CommentPresenter createPresenter() {
    return MembersInjectors.injectMembers(membersInjector, new CommentPresenter());
  }

  public static Factory<CommentPresenter> create(MembersInjector<CommentPresenter> membersInjector) {  
    return new CommentPresenterFactory(membersInjector);
  }
}
