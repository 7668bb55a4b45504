/*
 * Supplies AdviceFeedbackPresenter2 instances through Dagger's Factory interface. It builds each
 * presenter with its no-argument constructor, then runs the given members injector on it.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AdviceFeedbackPresenterFactory2 implements Factory<AdviceFeedbackPresenter2> {
  private final MembersInjector<AdviceFeedbackPresenter2> membersInjector;

  public AdviceFeedbackPresenterFactory2(MembersInjector<AdviceFeedbackPresenter2> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AdviceFeedbackPresenter2 get() {  
    // The injector fills the feedbackRepository and session fields before the presenter is
    // returned. A presenter built without this step would have both fields null.
    return MembersInjectors.injectMembers(membersInjector, new AdviceFeedbackPresenter2());
  }

  public static Factory<AdviceFeedbackPresenter2> create(MembersInjector<AdviceFeedbackPresenter2> membersInjector) {  
    return new AdviceFeedbackPresenterFactory2(membersInjector);
  }
}
