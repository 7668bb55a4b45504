/*
 * Dagger members injector that fills the four @Inject fields of a MakeupPresenter.
 * MakeupPresenter_Factory creates the presenter and passes it here. injectMembers delegates to
 * injectPresenter, which asks each provider once per call and assigns the card and category
 * fetchers, the task executor and the scheduler provider. These must be set before loadMakeupData
 * or onDestroy runs, since both use them unchecked.
 */
package com.netease.meixue.makeup;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.user.CurrentUserFetch;
import com.netease.meixue.data.user.UserDetailFetch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MakeupPresenter_MembersInjector implements MembersInjector<MakeupPresenter> {
  private final Provider<CurrentUserFetch> cardRepositoryProvider;

  private final Provider<UserDetailFetch> categoryRepositoryProvider;

  private final Provider<TaskExecutor> remoteServiceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The asserts only check when assertions are enabled; otherwise null providers are stored as
   * given.
   */
  public MakeupPresenter_MembersInjector(Provider<CurrentUserFetch> cardRepositoryProvider, Provider<UserDetailFetch> categoryRepositoryProvider, Provider<TaskExecutor> remoteServiceProvider, Provider<SchedulerProvider> schedulerProvider) {  assert cardRepositoryProvider != null;
    this.cardRepositoryProvider = cardRepositoryProvider;  assert categoryRepositoryProvider != null;
    this.categoryRepositoryProvider = categoryRepositoryProvider;  assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;  assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<MakeupPresenter> create(Provider<CurrentUserFetch> cardRepositoryProvider, Provider<UserDetailFetch> categoryRepositoryProvider, Provider<TaskExecutor> remoteServiceProvider, Provider<SchedulerProvider> schedulerProvider) { 
                return new MakeupPresenter_MembersInjector(cardRepositoryProvider, categoryRepositoryProvider, remoteServiceProvider, schedulerProvider);
        }

  @Override
  public void injectMembers(MakeupPresenter instance) {
     injectPresenter(instance);
  }

  public void injectPresenter(MakeupPresenter instance) {
    // A null target throws before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }instance.cardRepository = cardRepositoryProvider.get();
    instance.categoryRepository = categoryRepositoryProvider.get();
    // remoteService becomes the executor loadMakeupData subscribes on, and mainScheduler supplies
    // the scheduler its results are observed on.
    instance.remoteService = remoteServiceProvider.get();
    instance.mainScheduler = schedulerProvider.get();
  }
}
