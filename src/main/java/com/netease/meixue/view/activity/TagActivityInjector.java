/*
 * Populates a TagActivity with navigation, account and login-interception objects plus a
 * SimpleQueryRequest and a ShareManager, drawing each from a provider stored in this Dagger
 * MembersInjector. The five providers are fixed at construction; every injectMembers call requests
 * one object from each and writes it into the matching activity field. The activity must already
 * be constructed, and the fields stay empty until injection has run.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.query.SimpleQueryRequest;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagActivityInjector implements MembersInjector<TagActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<LoginInterceptor> loginInterceptorProvider;

  /**
   * Yields the SimpleQueryRequest written to the activity's tagRepository field.
   */
  private final Provider<SimpleQueryRequest> tagDataProvider;

  /**
   * Yields the ShareManager written to shareManager.
   */
  private final Provider<ShareManager> socialProvider;

  public TagActivityInjector(Provider<ActivityNavigator> navigatorProvider, Provider<AccountManager> accountManagerProvider, Provider<LoginInterceptor> loginInterceptorProvider, Provider<SimpleQueryRequest> tagDataProvider, Provider<ShareManager> socialProvider) {  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert tagDataProvider != null;
    this.tagDataProvider = tagDataProvider;
    assert socialProvider != null;
    this.socialProvider = socialProvider;
  }

  public static MembersInjector<TagActivity> create(Provider<ActivityNavigator> navigatorProvider, Provider<AccountManager> accountManagerProvider, Provider<LoginInterceptor> loginInterceptorProvider, Provider<SimpleQueryRequest> tagDataProvider, Provider<ShareManager> socialProvider) {  
      return new TagActivityInjector(navigatorProvider, accountManagerProvider, loginInterceptorProvider, tagDataProvider, socialProvider);
  }

  /**
   * A null activity throws NullPointerException first; the five assignments then run in order, so
   * tagRepository is always filled before shareManager and a throwing socialProvider leaves only
   * shareManager unset.
   */
  @Override
  public void injectMembers(TagActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    instance.tagRepository = tagDataProvider.get();
    instance.shareManager = socialProvider.get();
  }
}
