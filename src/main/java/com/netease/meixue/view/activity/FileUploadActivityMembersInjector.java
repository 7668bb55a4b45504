/*
 * Fills a FileUploadActivity's navigator, account manager, login interceptor and upload presenter
 * from four providers. Construction captures the providers, and injectMembers reads each once per
 * activity and assigns the results directly.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.BatchUploadPresenter2;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileUploadActivityMembersInjector implements MembersInjector<FileUploadActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<LoginInterceptor> loginInterceptorProvider;
  /**
   * Provides a BatchUploadPresenter2, stored in the activity's uploadPresenter field.
   */
  private final Provider<BatchUploadPresenter2> uploadPresenterProvider;

  public FileUploadActivityMembersInjector(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<BatchUploadPresenter2> uploadPresenterProvider) {  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert uploadPresenterProvider != null;
    this.uploadPresenterProvider = uploadPresenterProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it adds no checks of its own beyond the
   * constructor's asserts.
   */
  public static MembersInjector<FileUploadActivity> create(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<BatchUploadPresenter2> uploadPresenterProvider) {  
      return new FileUploadActivityMembersInjector(navigatorProvider, accountManagerProvider, loginInterceptorProvider, uploadPresenterProvider);
  }

  @Override
  public void injectMembers(FileUploadActivity instance) {  
    // Fails fast with a NullPointerException, so no provider is called for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    // The upload presenter is assigned last, so if an earlier get throws, this field keeps its
    // prior value.
    instance.uploadPresenter = uploadPresenterProvider.get();
  }
}
