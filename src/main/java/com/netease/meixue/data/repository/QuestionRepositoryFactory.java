/*
 * Builds QuestionRepositoryImpl objects for dependency injection. Each get() call creates a new
 * instance from the current service and mapper provider values, then runs membersInjector on it.
 * Member injection therefore happens only after construction, and no instance is cached here.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.entity.mapper.QuestionsEntityDataMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionRepositoryFactory implements dagger.internal.Factory {
  private final MembersInjector<QuestionRepositoryImpl> membersInjector;

  private final Provider<MeixueApi> serviceProvider;

  private final Provider<QuestionsEntityDataMapper> mapperProvider;

  public QuestionRepositoryFactory(
      MembersInjector<QuestionRepositoryImpl> membersInjector,
      Provider<MeixueApi> serviceProvider,
      Provider<QuestionsEntityDataMapper> mapperProvider) {
    // The asserts are active only when assertions are enabled. Without them a null provider is
    // kept and throws at the first newInstance call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public QuestionRepositoryImpl newInstance() {
    // The instance is constructed first, then passed with membersInjector to dagger.internal.MembersInjectors.injectMembers, whose
    // result is returned.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new QuestionRepositoryImpl(serviceProvider.get(), mapperProvider.get()));
  }

  public static dagger.internal.Factory<QuestionRepositoryImpl> create(
      MembersInjector<QuestionRepositoryImpl> membersInjector,
      Provider<MeixueApi> serviceProvider,
      Provider<QuestionsEntityDataMapper> mapperProvider) {
    return new QuestionRepositoryFactory(membersInjector, serviceProvider, mapperProvider);
  }
}
