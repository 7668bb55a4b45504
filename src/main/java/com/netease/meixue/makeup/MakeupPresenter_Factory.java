package com.netease.meixue.makeup;

import dagger.MembersInjector;

public final class MakeupPresenter_Factory implements dagger.a.c_2<MakeupPresenter> {
  private final MembersInjector<MakeupPresenter> membersInjector;

  public MakeupPresenter_Factory(MembersInjector<MakeupPresenter> membersInjector) {  assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MakeupPresenter get() {
    return dagger.a.e_2.a(membersInjector, new MakeupPresenter());
  }

  public static dagger.a.c_2<MakeupPresenter> create(MembersInjector<MakeupPresenter> membersInjector) { 
        return new MakeupPresenter_Factory(membersInjector);
  }
}
