/*
 * Dagger members injector that fills an ArticleCollectionFragment from five providers. The account
 * manager, navigator and login interceptor providers go to BaseTrackingFragmentMembersInjector for
 * the base fragment's fields, and the last two set presenter and personalTags directly. create is
 * the factory entry and only calls the constructor.
 */
package com.netease.meixue.view.fragment.home;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.interactor.home.CountRequest;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.CollectionPresenter3;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleCollectionFragmentMembersInjector implements MembersInjector<ArticleCollectionFragment> {
  private final Provider<AccountManager> appProvider;
  private final Provider<ActivityNavigator> sessionProvider;
  private final Provider<LoginInterceptor> toolsProvider;
  private final Provider<CollectionPresenter3> presenterProvider;
  private final Provider<CountRequest> personalTagsProvider;

  public ArticleCollectionFragmentMembersInjector(
      Provider<AccountManager> appProvider, Provider<ActivityNavigator> sessionProvider,
      Provider<LoginInterceptor> toolsProvider, Provider<CollectionPresenter3> presenterProvider,
      Provider<CountRequest> personalTagsProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails only once injectMembers uses it.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert toolsProvider != null;
    this.toolsProvider = toolsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert personalTagsProvider != null;
    this.personalTagsProvider = personalTagsProvider;
  }

  public static MembersInjector<ArticleCollectionFragment> create(
      Provider<AccountManager> appProvider, Provider<ActivityNavigator> sessionProvider,
      Provider<LoginInterceptor> toolsProvider, Provider<CollectionPresenter3> presenterProvider,
      Provider<CountRequest> personalTagsProvider) {
    return new ArticleCollectionFragmentMembersInjector(
        appProvider, sessionProvider, toolsProvider, presenterProvider, personalTagsProvider);
  }

  @Override
  public void injectMembers(ArticleCollectionFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, then this class's own two fields.
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, appProvider);
    BaseTrackingFragmentMembersInjector.injectNavigator(instance, sessionProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, toolsProvider);
    // Each injection calls get() again, so the fragment receives whatever instance each provider's
    // scope hands out.
    instance.presenter = presenterProvider.get();
    instance.personalTags = personalTagsProvider.get();
  }
}
