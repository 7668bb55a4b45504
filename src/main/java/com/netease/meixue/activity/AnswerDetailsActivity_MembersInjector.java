/*
 * Fills the injectable fields of an AnswerDetailsActivity from six providers held since
 * construction. The constructor and the static create factory only store the providers, and
 * nothing is resolved until injectMembers runs. That method passes the navigator, AccountManager
 * and LoginInterceptor providers unresolved to BaseActivityInjector for the base-activity fields.
 * It then calls get on the remaining three providers and assigns the results to presenter,
 * clickManager and rxBus.
 */
package com.netease.meixue.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.AnswerSlidePresenter;
import com.netease.meixue.presenter.ClickManager;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.activity.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerDetailsActivity_MembersInjector implements MembersInjector<AnswerDetailsActivity> {
  private final Provider<ActivityNavigator> navigator;

  private final Provider<AccountManager> appContext;

  private final Provider<LoginInterceptor> activityHelper;

  private final Provider<AnswerSlidePresenter> presenter;

  /**
   * Supplies the ClickManager that injectMembers stores in instance.clickManager.
   */
  private final Provider<ClickManager> repository;

  /**
   * Supplies the RxBus that injectMembers stores in instance.rxBus.
   */
  private final Provider<RxBus> configManager;

  public AnswerDetailsActivity_MembersInjector(
      Provider<ActivityNavigator> navigator,
      Provider<AccountManager> appContext,
      Provider<LoginInterceptor> activityHelper,
      Provider<AnswerSlidePresenter> presenter,
      Provider<ClickManager> repository,
      Provider<RxBus> configManager) {  
    // When assertions are enabled, a null provider fails here at construction rather than later
    // inside injectMembers.
    assert navigator != null;
    this.navigator = navigator;
    assert appContext != null;
    this.appContext = appContext;
    assert activityHelper != null;
    this.activityHelper = activityHelper;
    assert presenter != null;
    this.presenter = presenter;
    assert repository != null;
    this.repository = repository;
    assert configManager != null;
    this.configManager = configManager;
  }

  /**
   * Same as calling the constructor; arguments must be given in the same order as the fields.
   */
  public static MembersInjector<AnswerDetailsActivity> create(
      Provider<ActivityNavigator> navigator,
      Provider<AccountManager> appContext,
      Provider<LoginInterceptor> activityHelper,
      Provider<AnswerSlidePresenter> presenter,
      Provider<ClickManager> repository,
      Provider<RxBus> configManager) {
    return new AnswerDetailsActivity_MembersInjector(
        navigator, appContext, activityHelper, presenter, repository, configManager);
  }

  @Override
  public void injectMembers(AnswerDetailsActivity instance) {
    // A null target is rejected before any provider is touched, so no get call runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields are handled first and receive the providers themselves; the three subclass
    // fields below are resolved with get in declaration order.
    BaseActivityInjector.injectNavigator(instance, navigator);
    BaseActivityInjector.injectAccountManager(instance, appContext);
    BaseActivityInjector.injectLoginInterceptor(instance, activityHelper);
    instance.presenter = presenter.get();
    instance.clickManager = repository.get();
    instance.rxBus = configManager.get();
  }
}
