/*
 * Sets the six injected fields of an AddTagActivity as a Dagger MembersInjector. The constructor,
 * or the static create factory, stores one Provider per field, and each injectMembers call asks
 * every provider for a value and writes it straight into the activity. The first three fields are
 * the ones BaseActivity declares, and the last three belong to AddTagActivity. The providers live
 * as long as the injector does, so whether two activities share an instance depends on the
 * binding's scope rather than on this class.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.SuggestTagAdapter;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.mapper.TagMapper;
import com.netease.meixue.presenter.RecommendTagPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddTagActivityInjector implements MembersInjector<AddTagActivity> {
  @SuppressWarnings("unused")
  private final Provider<ActivityNavigator> navigatorProvider;

  @SuppressWarnings("unused")
  private final Provider<AccountManager> accountManagerProvider;

  @SuppressWarnings("unused")
  private final Provider<LoginInterceptor> loginInterceptorProvider;

  @SuppressWarnings("unused")
  private final Provider<RecommendTagPresenter> tagPresenterProvider;

  @SuppressWarnings("unused")
  private final Provider<SuggestTagAdapter> suggestTagAdapterProvider;

  /**
   * Supplies TagMapper values, which injectMembers writes into the activity's tagModelMapper
   * field.
   */
  @SuppressWarnings("unused")
  private final Provider<TagMapper> tagRepositoryProvider;

  public AddTagActivityInjector(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<RecommendTagPresenter> tagPresenterProvider,
      Provider<SuggestTagAdapter> suggestTagAdapterProvider,
      Provider<TagMapper> tagRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later with a NullPointerException at its get() call in injectMembers.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert tagPresenterProvider != null;
    this.tagPresenterProvider = tagPresenterProvider;
    assert suggestTagAdapterProvider != null;
    this.suggestTagAdapterProvider = suggestTagAdapterProvider;
    assert tagRepositoryProvider != null;
    this.tagRepositoryProvider = tagRepositoryProvider;
  }

  @Override
  public void injectMembers(AddTagActivity instance) {
    // Null is rejected before any provider is asked, so a null activity causes no provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called once per injection, so injecting the same activity twice
    // replaces every field with whatever the providers return the second time.
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    instance.tagPresenter = tagPresenterProvider.get();
    instance.suggestAdapter = suggestTagAdapterProvider.get();
    instance.tagModelMapper = tagRepositoryProvider.get();
  }

  /**
   * Only forwards to the constructor, returning the injector through the MembersInjector
   * interface.
   */
  public static MembersInjector<AddTagActivity> create(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<RecommendTagPresenter> tagPresenterProvider,
      Provider<SuggestTagAdapter> suggestTagAdapterProvider,
      Provider<TagMapper> tagRepositoryProvider) {
    return new AddTagActivityInjector(
        navigatorProvider,
        accountManagerProvider,
        loginInterceptorProvider,
        tagPresenterProvider,
        suggestTagAdapterProvider,
        tagRepositoryProvider);
  }
}
