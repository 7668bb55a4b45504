/*
 * Supplies MobileBindingPresenter instances through Dagger's Factory interface. Each one is built
 * with its no-argument constructor and then passed to the members injector.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MobileBindingPresenterFactory implements Factory<MobileBindingPresenter> {
  private final MembersInjector<MobileBindingPresenter> membersInjector;

  public MobileBindingPresenterFactory(MembersInjector<MobileBindingPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MobileBindingPresenter get() {  
    // The injector sets bindingRepository and codeRepository before the presenter is returned.
    // Without it, clear would find both fields null.
    return MembersInjectors.injectMembers(membersInjector, new MobileBindingPresenter());
  }

  public static Factory<MobileBindingPresenter> create(MembersInjector<MobileBindingPresenter> membersInjector) {  
    return new MobileBindingPresenterFactory(membersInjector);
  }
}
