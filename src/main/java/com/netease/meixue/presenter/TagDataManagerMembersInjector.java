/*
 * Fills the seven @Inject fields of TagDataManager, the request objects, AccountManager,
 * ActivityNavigator, PraisePresenter and LoginInterceptor, from Dagger providers. The constructor
 * stores one provider per field. injectMembers rejects a null target, then assigns each field from
 * its provider's get(). The non-injected fields tagInfo, tagFollowFragment and rxBus are not
 * touched here.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.query.ProductSearchRequest;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagDataManagerMembersInjector implements MembersInjector<TagDataManager> {
  private final Provider<PagedCursorRequest> pagedCursorRequestProvider;
  private final Provider<IntStringRequest> intStringRequestProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<ActivityNavigator> activityNavigatorProvider;
  private final Provider<PraisePresenter> praisePresenterProvider;
  private final Provider<ProductSearchRequest> productSearchRequestProvider;
  private final Provider<LoginInterceptor> loginInterceptorProvider;

  public TagDataManagerMembersInjector(Provider<PagedCursorRequest> pagedCursorRequestProvider, Provider<IntStringRequest> intStringRequestProvider, Provider<AccountManager> accountManagerProvider, Provider<ActivityNavigator> activityNavigatorProvider, Provider<PraisePresenter> praisePresenterProvider, Provider<ProductSearchRequest> productSearchRequestProvider, Provider<LoginInterceptor> loginInterceptorProvider) {
    // These asserts run only with assertions enabled. Without them, a null provider is stored and
    // fails at its first get() in injectMembers.
    assert pagedCursorRequestProvider != null;
    this.pagedCursorRequestProvider = pagedCursorRequestProvider;
    assert intStringRequestProvider != null;
    this.intStringRequestProvider = intStringRequestProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert activityNavigatorProvider != null;
    this.activityNavigatorProvider = activityNavigatorProvider;
    assert praisePresenterProvider != null;
    this.praisePresenterProvider = praisePresenterProvider;
    assert productSearchRequestProvider != null;
    this.productSearchRequestProvider = productSearchRequestProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
  }

  @Override
  public void injectMembers(TagDataManager instance) {
    // The null check comes before any provider is called, so a null target causes no provider
    // work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are package-private, which lets this class in the same package write them
    // directly. Each value's lifetime follows how its provider is bound.
    instance.pagedCursorRequest = pagedCursorRequestProvider.get();
    instance.intStringRequest = intStringRequestProvider.get();
    instance.accountManager = accountManagerProvider.get();
    instance.activityNavigator = activityNavigatorProvider.get();
    instance.praisePresenter = praisePresenterProvider.get();
    instance.productSearchRequest = productSearchRequestProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
  }

  /**
   * Takes the providers in constructor order: paged cursor, int string, account, navigator,
   * praise, product search, then login interceptor.
   */
  public static MembersInjector<TagDataManager> create(Provider<PagedCursorRequest> pagedCursorRequestProvider, Provider<IntStringRequest> intStringRequestProvider, Provider<AccountManager> accountManagerProvider, Provider<ActivityNavigator> activityNavigatorProvider, Provider<PraisePresenter> praisePresenterProvider, Provider<ProductSearchRequest> productSearchRequestProvider, Provider<LoginInterceptor> loginInterceptorProvider) {
    return new TagDataManagerMembersInjector(pagedCursorRequestProvider, intStringRequestProvider, accountManagerProvider, activityNavigatorProvider, praisePresenterProvider, productSearchRequestProvider, loginInterceptorProvider);
  }
}
