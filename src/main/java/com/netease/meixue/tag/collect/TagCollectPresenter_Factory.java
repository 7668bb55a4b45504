/*
 * Creates TagCollectPresenter instances and fills their injected fields with the stored members
 * injector before returning them.
 */
package com.netease.meixue.tag.collect;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TagCollectPresenter_Factory implements Factory<TagCollectPresenter> {
  private final MembersInjector<TagCollectPresenter> membersInjector;

  public TagCollectPresenter_Factory(MembersInjector<TagCollectPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
   public TagCollectPresenter get() {  
    // Every get() builds a new presenter; nothing is cached here.
    return MembersInjectors.injectMembers(TagCollectPresenter_Factory.this.membersInjector, new TagCollectPresenter());
  }

  public static Factory<TagCollectPresenter> create(MembersInjector<TagCollectPresenter> membersInjector) {  
      return new TagCollectPresenter_Factory(membersInjector);
  }
}
