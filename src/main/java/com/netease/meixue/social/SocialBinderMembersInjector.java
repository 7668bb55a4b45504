/*
 * Fills the three @Inject fields of SocialBinder from providers held since construction. create is
 * the static form of the constructor, and injectMembers delegates to injectBinder. injectBinder
 * calls get() on each provider once per binder, so whether binders share a ShareManager or request
 * object is up to those providers.
 */
package com.netease.meixue.social;

import com.netease.meixue.data.auth.AuthCodeRequest;
import com.netease.meixue.data.auth.PasswordRequest;
import com.netease.meixue.social.lib.ShareManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialBinderMembersInjector implements MembersInjector<SocialBinder> {
  private final Provider<AuthCodeRequest> tokenApiProvider;

  private final Provider<PasswordRequest> userInfoApiProvider;

  private final Provider<ShareManager> libManagerProvider;

  public SocialBinderMembersInjector(
      Provider<AuthCodeRequest> tokenApiProvider,
      Provider<PasswordRequest> userInfoApiProvider,
      Provider<ShareManager> libManagerProvider) {
    // These asserts run only with Java assertions enabled; otherwise a null provider is stored and
    // fails at its first get().
    assert tokenApiProvider != null;
    this.tokenApiProvider = tokenApiProvider;
    assert userInfoApiProvider != null;
    this.userInfoApiProvider = userInfoApiProvider;
    assert libManagerProvider != null;
    this.libManagerProvider = libManagerProvider;
  }

  public static MembersInjector<SocialBinder> create(
      Provider<AuthCodeRequest> tokenApiProvider,
      Provider<PasswordRequest> userInfoApiProvider,
      Provider<ShareManager> libManagerProvider) {
    return new SocialBinderMembersInjector(tokenApiProvider, userInfoApiProvider, libManagerProvider);
  }

  @Override
  public void injectMembers(SocialBinder instance) {
    injectBinder(instance);
  }

  public void injectBinder(SocialBinder instance) {
    // Null is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tokenApi = tokenApiProvider.get();
    instance.userInfoApi = userInfoApiProvider.get();
    instance.libManager = libManagerProvider.get();
  }
}
