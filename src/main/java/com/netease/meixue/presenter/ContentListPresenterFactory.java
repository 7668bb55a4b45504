/*
 * Dagger factory that builds a ContentListPresenter with its no-argument constructor and then
 * fills its injected fields through the given MembersInjector, producing a new presenter on every
 * get.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ContentListPresenterFactory implements Factory<ContentListPresenter> {
  private final MembersInjector<ContentListPresenter> membersInjector;

  public ContentListPresenterFactory(MembersInjector<ContentListPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ContentListPresenter get() {  
    return createInstance();
  }

  public ContentListPresenter createInstance() {
    // Field injection runs only after construction, so the presenter's injected fields are still
    // null inside its constructor.
    return MembersInjectors.injectMembers(membersInjector, new ContentListPresenter());
  }

  public static Factory<ContentListPresenter> create(MembersInjector<ContentListPresenter> membersInjector) {    return new ContentListPresenterFactory(membersInjector);
  }
}
