/*
 * Gives an EditImageTagActivity its navigator, account manager, login interceptor and an
 * ImageTagMapper. The four providers are kept in final fields, and injectMembers copies one value
 * from each into the activity.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.mapper.ImageTagMapper;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditImageTagActivityMembersInjector implements MembersInjector<EditImageTagActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<LoginInterceptor> loginInterceptorProvider;
  /**
   * Source of the ImageTagMapper that lands in the activity's imageTagHelper field.
   */
  private final Provider<ImageTagMapper> imageTagMapperProvider;

  public EditImageTagActivityMembersInjector(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<ImageTagMapper> imageTagMapperProvider) {  
    // Asserts are skipped unless assertions are enabled at runtime, so they state the non-null
    // requirement rather than enforce it in every run.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert imageTagMapperProvider != null;
    this.imageTagMapperProvider = imageTagMapperProvider;
  }

  public static MembersInjector<EditImageTagActivity> create(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<ImageTagMapper> imageTagMapperProvider) {  
      return new EditImageTagActivityMembersInjector(navigatorProvider, accountManagerProvider, loginInterceptorProvider, imageTagMapperProvider);
  }

  @Override
  public void injectMembers(EditImageTagActivity instance) {  
    // A null activity is refused with a NullPointerException carrying an explicit message, before
    // any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are fetched per call, so injecting two activities calls each get twice.
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    instance.imageTagHelper = imageTagMapperProvider.get();
  }
}
