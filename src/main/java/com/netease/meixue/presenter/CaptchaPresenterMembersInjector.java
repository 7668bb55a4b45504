/*
 * Dagger members injector for CaptchaPresenter. It holds one Provider per injected field, and
 * injectMembers assigns each field from its provider's get. The constructor and create take the
 * providers in the same fixed order, so callers must keep that order for each field to get the
 * right dependency. Some provider names differ from the field they fill, so the assignments in
 * injectMembers are the authority on which provider feeds which field.
 */
package com.netease.meixue.presenter;

import android.content.Context;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.request.KeyValueScopeRequest;
import com.netease.meixue.data.request.PhonePasswordCodeRequest;
import com.netease.meixue.data.request.ProfileUpdateRequest;
import com.netease.meixue.data.request.StringIntegerRequest;
import com.netease.meixue.data.request.TripleStringUseCase;
import com.netease.meixue.data.rx.app.TagSettingUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaptchaPresenterMembersInjector implements MembersInjector<CaptchaPresenter> {
    /**
     * Each provider is read on every injectMembers call, not once at construction.
     */
    private final Provider<TripleStringUseCase> captchaLoginRepositoryProvider;
    private final Provider<PhonePasswordCodeRequest> bindRepositoryProvider;
    private final Provider<ProfileUpdateRequest> mobileBindRepositoryProvider;
    private final Provider<KeyValueScopeRequest> mobileUnbindRepositoryProvider;
    private final Provider<StringIntegerRequest> socialRepositoryProvider;
    private final Provider<TagSettingUseCase> settingRepositoryProvider;
    private final Provider<Context> contextProvider;
    private final Provider<AccountManager> appComponentProvider;
    private final Provider<AccountBindingPresenter2> navigatorProvider;

    /**
     * Stores the nine providers. The asserts reject nulls only when assertions are enabled;
     * otherwise a null provider surfaces later as a NullPointerException inside injectMembers.
     */
    public CaptchaPresenterMembersInjector(Provider<TripleStringUseCase> captchaLoginRepositoryProvider, Provider<PhonePasswordCodeRequest> bindRepositoryProvider, Provider<ProfileUpdateRequest> mobileBindRepositoryProvider, Provider<KeyValueScopeRequest> mobileUnbindRepositoryProvider, Provider<StringIntegerRequest> socialRepositoryProvider, Provider<TagSettingUseCase> settingRepositoryProvider, Provider<Context> contextProvider, Provider<AccountManager> appComponentProvider, Provider<AccountBindingPresenter2> navigatorProvider) {
        assert captchaLoginRepositoryProvider != null;
        this.captchaLoginRepositoryProvider = captchaLoginRepositoryProvider;
        assert bindRepositoryProvider != null;
        this.bindRepositoryProvider = bindRepositoryProvider;
        assert mobileBindRepositoryProvider != null;
        this.mobileBindRepositoryProvider = mobileBindRepositoryProvider;
        assert mobileUnbindRepositoryProvider != null;
        this.mobileUnbindRepositoryProvider = mobileUnbindRepositoryProvider;
        assert socialRepositoryProvider != null;
        this.socialRepositoryProvider = socialRepositoryProvider;
        assert settingRepositoryProvider != null;
        this.settingRepositoryProvider = settingRepositoryProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Static entry point that only forwards its arguments, in order, to the constructor.
     */
    public static MembersInjector<CaptchaPresenter> create(Provider<TripleStringUseCase> captchaLoginRepositoryProvider, Provider<PhonePasswordCodeRequest> bindRepositoryProvider, Provider<ProfileUpdateRequest> mobileBindRepositoryProvider, Provider<KeyValueScopeRequest> mobileUnbindRepositoryProvider, Provider<StringIntegerRequest> socialRepositoryProvider, Provider<TagSettingUseCase> settingRepositoryProvider, Provider<Context> contextProvider, Provider<AccountManager> appComponentProvider, Provider<AccountBindingPresenter2> navigatorProvider) {
        return new CaptchaPresenterMembersInjector(captchaLoginRepositoryProvider, bindRepositoryProvider, mobileBindRepositoryProvider, mobileUnbindRepositoryProvider, socialRepositoryProvider, settingRepositoryProvider, contextProvider, appComponentProvider, navigatorProvider);
    }

    @Override
    public void injectMembers(CaptchaPresenter instance) {
        // A null instance fails at once with a clear message, before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.captchaLoginRepository = captchaLoginRepositoryProvider.get();
        // bindRepositoryProvider fills mobileBindRepository, and mobileBindRepositoryProvider
        // fills socialBindRepository on the next line.
        instance.mobileBindRepository = bindRepositoryProvider.get();
        instance.socialBindRepository = mobileBindRepositoryProvider.get();
        instance.mobileUnbindRepository = mobileUnbindRepositoryProvider.get();
        // socialRepositoryProvider fills socialAccountRepository, and settingRepositoryProvider
        // fills appSettingRepository.
        instance.socialAccountRepository = socialRepositoryProvider.get();
        instance.appSettingRepository = settingRepositoryProvider.get();
        instance.context = contextProvider.get();
        instance.appComponent = appComponentProvider.get();
        // The navigator is assigned last; attachView and release both call into it.
        instance.captchaNavigator = navigatorProvider.get();
    }

}
