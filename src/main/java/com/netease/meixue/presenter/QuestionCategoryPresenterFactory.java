/*
 * Supplies a new QuestionCategoryPresenter on every get. It is built with the no-argument
 * constructor and then field-injected through the stored MembersInjector, so its loader is set
 * before the caller receives it.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class QuestionCategoryPresenterFactory implements Factory<QuestionCategoryPresenter> {
  private final MembersInjector<QuestionCategoryPresenter> membersInjector;

  public QuestionCategoryPresenterFactory(
      MembersInjector<QuestionCategoryPresenter> membersInjector) {  
    // This check only runs when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override public QuestionCategoryPresenter get() {  
    return createPresenter();
  }

  public QuestionCategoryPresenter createPresenter() {  
    return MembersInjectors.injectMembers(membersInjector, new QuestionCategoryPresenter());
  }

  public static Factory<QuestionCategoryPresenter> create(
      MembersInjector<QuestionCategoryPresenter> membersInjector) {  
    return new QuestionCategoryPresenterFactory(membersInjector);
  }
}
