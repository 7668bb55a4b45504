/*
 * Fills the seven injected fields of a LoginChoosePresenter from the providers given at
 * construction, in the order of the constructor arguments. injectMembers only delegates to
 * injectFields, so both paths give the same result. Each call asks every provider once, and
 * whether the objects are new or shared is up to each provider. create is a static shorthand for
 * the constructor with the same arguments.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.auth.AuthCodeRequest;
import com.netease.meixue.data.rx.app.TagSettingUseCase;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.social.SocialBinder;
import com.netease.meixue.social.lib.ShareManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginChoosePresenterMembersInjector implements MembersInjector<LoginChoosePresenter> {
  private final Provider<AuthCodeRequest> loginRepositoryProvider;

  private final Provider<TagSettingUseCase> recommendRepositoryProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<ShareManager> platformManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<SocialBinder> socialBinderProvider;

  private final Provider<AccountBindingPresenter2> composeHelperProvider;

  /**
   * The AuthCodeRequest provider comes first and the TagSettingUseCase second; create passes all
   * seven through in this same order.
   */
  public LoginChoosePresenterMembersInjector(Provider<AuthCodeRequest> loginRepositoryProvider, Provider<TagSettingUseCase> recommendRepositoryProvider, Provider<ActivityNavigator> activityNavigatorProvider, Provider<ShareManager> platformManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<SocialBinder> socialBinderProvider, Provider<AccountBindingPresenter2> composeHelperProvider) {
    // Each assert checks a provider only when assertions are enabled. With them off, a null
    // provider is stored and fails at the first injectFields.
    assert loginRepositoryProvider != null;
    this.loginRepositoryProvider = loginRepositoryProvider;
    assert recommendRepositoryProvider != null;
    this.recommendRepositoryProvider = recommendRepositoryProvider;
    assert activityNavigatorProvider != null;
    this.activityNavigatorProvider = activityNavigatorProvider;
    assert platformManagerProvider != null;
    this.platformManagerProvider = platformManagerProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert socialBinderProvider != null;
    this.socialBinderProvider = socialBinderProvider;
    assert composeHelperProvider != null;
    this.composeHelperProvider = composeHelperProvider;
  }

  @Override
  public void injectMembers(LoginChoosePresenter instance) {
    // Delegating here means the null check in injectFields also covers this path.
    injectFields(instance);
  }

  public static MembersInjector<LoginChoosePresenter> create(Provider<AuthCodeRequest> loginRepositoryProvider, Provider<TagSettingUseCase> recommendRepositoryProvider, Provider<ActivityNavigator> activityNavigatorProvider, Provider<ShareManager> platformManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<SocialBinder> socialBinderProvider, Provider<AccountBindingPresenter2> composeHelperProvider) {
    return new LoginChoosePresenterMembersInjector(loginRepositoryProvider, recommendRepositoryProvider, activityNavigatorProvider, platformManagerProvider, accountManagerProvider, socialBinderProvider, composeHelperProvider);
  }

  /**
   * A null instance throws NullPointerException. The ActivityNavigator goes into weiboHelper and
   * the ShareManager into shareHelper. The SocialBinder goes into thirdPartyLogin and the
   * AccountBindingPresenter2 into composeHelper. Each field takes one get from its provider.
   */
  public void injectFields(LoginChoosePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // loginRepository gets the AuthCodeRequest, recommendRepository the TagSettingUseCase and
    // userManager the AccountManager.
    instance.loginRepository = loginRepositoryProvider.get();
    instance.recommendRepository = recommendRepositoryProvider.get();
    instance.weiboHelper = activityNavigatorProvider.get();
    instance.shareHelper = platformManagerProvider.get();
    instance.userManager = accountManagerProvider.get();
    instance.thirdPartyLogin = socialBinderProvider.get();
    instance.composeHelper = composeHelperProvider.get();
  }
}
