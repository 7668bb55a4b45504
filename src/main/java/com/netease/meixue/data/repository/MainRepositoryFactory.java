/*
 * Creates UserDataRepository objects from seven providers: a UserRemoteFactory, five entity
 * mappers and the MeixueApi. Every get() asks each provider for a value, passes the values to the
 * constructor by position and runs the members injector on the result before returning it, so
 * field injection always follows construction. The static create method only forwards its
 * arguments to the constructor.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.entity.mapper.HomeFollowEntityDataMapper;
import com.netease.meixue.data.entity.mapper.NotificationEntityDataMapper;
import com.netease.meixue.data.entity.mapper.QuestionsEntityDataMapper;
import com.netease.meixue.data.entity.mapper.TagEntityDataMapper;
import com.netease.meixue.data.entity.mapper.UserEntityDataMapper;
import com.netease.meixue.data.remote.user.UserRemoteFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MainRepositoryFactory implements Factory<UserDataRepository> {
  private final MembersInjector<UserDataRepository> membersInjector;

  private final Provider<UserRemoteFactory> helperProvider;

  private final Provider<UserEntityDataMapper> userMapperProvider;

  private final Provider<TagEntityDataMapper> tagMapperProvider;

  private final Provider<HomeFollowEntityDataMapper> homeFollowMapperProvider;

  private final Provider<NotificationEntityDataMapper> notificationMapperProvider;

  private final Provider<QuestionsEntityDataMapper> questionsMapperProvider;

  private final Provider<MeixueApi> apiProvider;

  public MainRepositoryFactory(
      MembersInjector<UserDataRepository> membersInjector,
      Provider<UserRemoteFactory> helperProvider,
      Provider<UserEntityDataMapper> userMapperProvider,
      Provider<TagEntityDataMapper> tagMapperProvider,
      Provider<HomeFollowEntityDataMapper> homeFollowMapperProvider,
      Provider<NotificationEntityDataMapper> notificationMapperProvider,
      Provider<QuestionsEntityDataMapper> questionsMapperProvider,
      Provider<MeixueApi> apiProvider) {
    // Each assert guards one provider, but only when assertions are enabled. Without them a null
    // provider passes here and fails with a NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert userMapperProvider != null;
    this.userMapperProvider = userMapperProvider;
    assert tagMapperProvider != null;
    this.tagMapperProvider = tagMapperProvider;
    assert homeFollowMapperProvider != null;
    this.homeFollowMapperProvider = homeFollowMapperProvider;
    assert notificationMapperProvider != null;
    this.notificationMapperProvider = notificationMapperProvider;
    assert questionsMapperProvider != null;
    this.questionsMapperProvider = questionsMapperProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public UserDataRepository get() {
    // A new repository is built on every call, so any sharing of a single instance has to come
    // from whatever wraps this factory. The members injector then fills the fields the constructor
    // does not set, and MembersInjectors.injectMembers returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UserDataRepository(
            helperProvider.get(),
            userMapperProvider.get(),
            tagMapperProvider.get(),
            homeFollowMapperProvider.get(),
            notificationMapperProvider.get(),
            questionsMapperProvider.get(),
            apiProvider.get()));
  }

  /**
   * Takes the same eight arguments in the same order as the constructor and simply forwards them,
   * so callers can hold the result as the Factory interface.
   */
  public static Factory<UserDataRepository> create(
      MembersInjector<UserDataRepository> membersInjector,
      Provider<UserRemoteFactory> helperProvider,
      Provider<UserEntityDataMapper> userMapperProvider,
      Provider<TagEntityDataMapper> tagMapperProvider,
      Provider<HomeFollowEntityDataMapper> homeFollowMapperProvider,
      Provider<NotificationEntityDataMapper> notificationMapperProvider,
      Provider<QuestionsEntityDataMapper> questionsMapperProvider,
      Provider<MeixueApi> apiProvider) {
    return new MainRepositoryFactory(
        membersInjector,
        helperProvider,
        userMapperProvider,
        tagMapperProvider,
        homeFollowMapperProvider,
        notificationMapperProvider,
        questionsMapperProvider,
        apiProvider);
  }
}
