/*
 * Builds an AdviceFeedbackPresenter with a Context from its provider, then fills its @Inject
 * fields through the members injector.
 */
package com.netease.meixue.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AdviceFeedbackPresenterFactory implements Factory<AdviceFeedbackPresenter> {
  private final MembersInjector<AdviceFeedbackPresenter> membersInjector;
  private final Provider<Context> contextProvider;

  public AdviceFeedbackPresenterFactory(MembersInjector<AdviceFeedbackPresenter> membersInjector,
      Provider<Context> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdviceFeedbackPresenter get() {  
    return MembersInjectors.injectMembers(
        membersInjector, new AdviceFeedbackPresenter(contextProvider.get()));
  }

  /**
   * Static creator that only wraps the two inputs.
   */
  public static Factory<AdviceFeedbackPresenter> create(
      MembersInjector<AdviceFeedbackPresenter> membersInjector,
      Provider<Context> contextProvider) {  
      return new AdviceFeedbackPresenterFactory(membersInjector, contextProvider);
  }
}
