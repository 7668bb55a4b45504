/*
 * Assigns HomeRepository's field-injected noteEntityDataMapper from a provider and rejects a null
 * target with NullPointerException. injectMembers and injectNoteEntityDataMapper perform the same
 * single assignment.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.entity.mapper.NoteEntityDataMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeRepositoryMembersInjector implements MembersInjector<HomeRepository> {
  private final Provider<NoteEntityDataMapper> noteEntityMapperProvider;

  public HomeRepositoryMembersInjector(Provider<NoteEntityDataMapper> noteEntityMapperProvider) {
    assert noteEntityMapperProvider != null;
    this.noteEntityMapperProvider = noteEntityMapperProvider;
  }

  @Override
  public void injectMembers(HomeRepository instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so injecting twice may replace the mapper with a
    // different instance, depending on the provider.
    instance.noteEntityDataMapper = noteEntityMapperProvider.get();
  }

  public static MembersInjector<HomeRepository> create(
      Provider<NoteEntityDataMapper> noteEntityMapperProvider) {
    return new HomeRepositoryMembersInjector(noteEntityMapperProvider);
  }

  public void injectNoteEntityDataMapper(HomeRepository instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.noteEntityDataMapper = noteEntityMapperProvider.get();
  }
}
