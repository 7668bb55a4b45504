/*
 * Dagger Factory for HomeEntityMapper that builds an instance in two steps. It constructs the
 * mapper with the note and repo summary mappers taken from their providers, then runs the members
 * injector to fill the three field-injected mappers before returning it. Because the constructor
 * runs first, those field mappers are not available inside the constructor. create() wraps the
 * injector and the two providers in a new factory.
 */
package com.netease.meixue.data.entity.mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeEntityMapper_Factory implements Factory<HomeEntityMapper> {
  private final MembersInjector<HomeEntityMapper> homeEntityMapperMembersInjector;
  private final Provider<NoteEntityDataMapper> noteEntityDataMapperProvider;
  private final Provider<RepoSummaryEntityDataMapper> repoSummaryEntityDataMapperProvider;

  public HomeEntityMapper_Factory(
      MembersInjector<HomeEntityMapper> homeEntityMapperMembersInjector,
      Provider<NoteEntityDataMapper> noteEntityDataMapperProvider,
      Provider<RepoSummaryEntityDataMapper> repoSummaryEntityDataMapperProvider) {
    // These asserts reject null arguments only when assertions are enabled. Otherwise a null
    // argument first fails inside get().
    assert homeEntityMapperMembersInjector != null;
    this.homeEntityMapperMembersInjector = homeEntityMapperMembersInjector;
    assert noteEntityDataMapperProvider != null;
    this.noteEntityDataMapperProvider = noteEntityDataMapperProvider;
    assert repoSummaryEntityDataMapperProvider != null;
    this.repoSummaryEntityDataMapperProvider = repoSummaryEntityDataMapperProvider;
  }

  @Override
  public HomeEntityMapper get() {
    // MembersInjectors.injectMembers runs the injector on the new instance and returns that same
    // instance, so callers only ever receive a mapper with all field mappers set.
    return MembersInjectors.injectMembers(
        homeEntityMapperMembersInjector,
        new HomeEntityMapper(
            noteEntityDataMapperProvider.get(), repoSummaryEntityDataMapperProvider.get()));
  }

  public static Factory<HomeEntityMapper> create(
      MembersInjector<HomeEntityMapper> homeEntityMapperMembersInjector,
      Provider<NoteEntityDataMapper> noteEntityDataMapperProvider,
      Provider<RepoSummaryEntityDataMapper> repoSummaryEntityDataMapperProvider) {
    return new HomeEntityMapper_Factory(
        homeEntityMapperMembersInjector,
        noteEntityDataMapperProvider,
        repoSummaryEntityDataMapperProvider);
  }
}
