/*
 * Constructs an ErrorFeedbackPresenter with a Context from its provider, then injects its request
 * fields through the members injector.
 */
package com.netease.meixue.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ErrorFeedbackPresenterFactory implements Factory<ErrorFeedbackPresenter> {
  private final MembersInjector<ErrorFeedbackPresenter> membersInjector;
  private final Provider<Context> contextProvider;

  public ErrorFeedbackPresenterFactory(MembersInjector<ErrorFeedbackPresenter> membersInjector,
      Provider<Context> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorFeedbackPresenter get() {  
    return MembersInjectors.injectMembers(
        membersInjector, new ErrorFeedbackPresenter(contextProvider.get()));
  }

  /**
   * Static creator that wraps the two inputs.
   */
  public static Factory<ErrorFeedbackPresenter> create(
      MembersInjector<ErrorFeedbackPresenter> membersInjector,
      Provider<Context> contextProvider) {  
      return new ErrorFeedbackPresenterFactory(membersInjector, contextProvider);
  }
}
