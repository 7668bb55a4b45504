/*
 * Equips a ReorderContentActivity with navigation, account, login-interception, media mapping and
 * adapter objects taken from five providers as a Dagger MembersInjector. The constructor or create
 * factory stores the providers; injectMembers later resolves each one and writes the result into a
 * field of the activity. Nothing here connects the adapter or the mapper to anything else; they
 * are only stored on the activity.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.SimpleRepoContentAdapter;
import com.netease.meixue.mapper.MediaMapper;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReorderContentActivityInjector implements MembersInjector<ReorderContentActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<LoginInterceptor> loginInterceptorProvider;

  /**
   * Yields the MediaMapper stored in the activity's mediaMapper field.
   */
  private final Provider<MediaMapper> contentProvider;

  /**
   * Yields the SimpleRepoContentAdapter stored in the adapter field; with an unscoped binding each
   * injection gets its own adapter.
   */
  private final Provider<SimpleRepoContentAdapter> adapterProvider;

  public ReorderContentActivityInjector(Provider<ActivityNavigator> navigatorProvider, Provider<AccountManager> accountManagerProvider, Provider<LoginInterceptor> loginInterceptorProvider, Provider<MediaMapper> contentProvider, Provider<SimpleRepoContentAdapter> adapterProvider) {  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert contentProvider != null;
    this.contentProvider = contentProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ReorderContentActivity> create(Provider<ActivityNavigator> navigatorProvider, Provider<AccountManager> accountManagerProvider, Provider<LoginInterceptor> loginInterceptorProvider, Provider<MediaMapper> contentProvider, Provider<SimpleRepoContentAdapter> adapterProvider) {  
      return new ReorderContentActivityInjector(navigatorProvider, accountManagerProvider, loginInterceptorProvider, contentProvider, adapterProvider);
  }

  /**
   * Throws NullPointerException for a null activity, then assigns five fields in order, so
   * mediaMapper is set before adapter; a throwing adapter provider leaves mediaMapper assigned and
   * adapter unset.
   */
  @Override
  public void injectMembers(ReorderContentActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    instance.mediaMapper = contentProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
