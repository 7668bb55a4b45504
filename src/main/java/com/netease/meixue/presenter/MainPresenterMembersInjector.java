/*
 * Fills eight fields of an AccountBindingPresenter from providers: an account manager, a share
 * manager, a social binder and five request objects. The provider field names do not match the
 * target fields; each value goes to its field by type, as the assignments in injectMembers show.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.auth.AuthCodeRequest;
import com.netease.meixue.data.auth.PasswordRequest;
import com.netease.meixue.data.request.EmptyRequest;
import com.netease.meixue.data.request.NamedCountRequest;
import com.netease.meixue.data.request.StringIntegerRequest;
import com.netease.meixue.social.SocialBinder;
import com.netease.meixue.social.lib.ShareManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenterMembersInjector implements MembersInjector<AccountBindingPresenter> {
  private final Provider<AccountManager> appProvider;
  private final Provider<ShareManager> shareProvider;
  private final Provider<SocialBinder> socialProvider;
  private final Provider<EmptyRequest> userRepoProvider;
  private final Provider<StringIntegerRequest> feedRepoProvider;
  private final Provider<NamedCountRequest> brandRepoProvider;
  private final Provider<PasswordRequest> orderRepoProvider;
  private final Provider<AuthCodeRequest> cartRepoProvider;

  /**
   * Each parameter has a distinct type, so a caller cannot pass two of them in swapped slots
   * without a compile error.
   */
  public MainPresenterMembersInjector(Provider<AccountManager> appProvider,
      Provider<ShareManager> shareProvider,
      Provider<SocialBinder> socialProvider,
      Provider<EmptyRequest> userRepoProvider,
      Provider<StringIntegerRequest> feedRepoProvider,
      Provider<NamedCountRequest> brandRepoProvider,
      Provider<PasswordRequest> orderRepoProvider,
      Provider<AuthCodeRequest> cartRepoProvider) {  
    // These asserts guard against null only when assertions are enabled.
    assert appProvider != null;
    this.appProvider = appProvider;  
    assert shareProvider != null;
    this.shareProvider = shareProvider;  
    assert socialProvider != null;
    this.socialProvider = socialProvider;  
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;  
    assert feedRepoProvider != null;
    this.feedRepoProvider = feedRepoProvider;  
    assert brandRepoProvider != null;
    this.brandRepoProvider = brandRepoProvider;  
    assert orderRepoProvider != null;
    this.orderRepoProvider = orderRepoProvider;  
    assert cartRepoProvider != null;
    this.cartRepoProvider = cartRepoProvider;
  }

  @Override
  public void injectMembers(AccountBindingPresenter instance) {  
    // Rejects a null target before touching any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // By type: AccountManager to userManager, ShareManager to socialManager, SocialBinder to
    // socialAuthManager, EmptyRequest to bindingListRepository, StringIntegerRequest to
    // bindRepository, NamedCountRequest to unbindRepository, PasswordRequest to mobileRepository,
    // AuthCodeRequest to userRepository.
    instance.userManager = appProvider.get();
    instance.socialManager = shareProvider.get();
    instance.socialAuthManager = socialProvider.get();
    instance.bindingListRepository = userRepoProvider.get();
    instance.bindRepository = feedRepoProvider.get();
    instance.unbindRepository = brandRepoProvider.get();
    instance.mobileRepository = orderRepoProvider.get();
    instance.userRepository = cartRepoProvider.get();
  }

  /**
   * Static creator taking the providers in constructor order.
   */
  public static MembersInjector<AccountBindingPresenter> create(
      Provider<AccountManager> appProvider,
      Provider<ShareManager> shareProvider,
      Provider<SocialBinder> socialProvider,
      Provider<EmptyRequest> userRepoProvider,
      Provider<StringIntegerRequest> feedRepoProvider,
      Provider<NamedCountRequest> brandRepoProvider,
      Provider<PasswordRequest> orderRepoProvider,
      Provider<AuthCodeRequest> cartRepoProvider) {  
      return new MainPresenterMembersInjector(
      appProvider,
      shareProvider,
      socialProvider,
      userRepoProvider,
      feedRepoProvider,
      brandRepoProvider,
      orderRepoProvider,
      cartRepoProvider);
  }
}
