/*
 * Drives the captcha screen's phone flows: captcha login, binding or unbinding a mobile, and
 * binding a social account. Each one sets params on an injected request and subscribes a callback
 * that updates the attached CaptchaActivity. In the social path the profile update succeeds first,
 * then submitCaptcha asks the navigator to log in. LoginCallback logs the user in, refreshes one
 * app setting, and in mode 8196 binds the social account before closing. attachView must come
 * before any request, since the callbacks and getCaptchaView use the activity; release
 * unsubscribes everything and cancels the dialog.
 */
package com.netease.meixue.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.model.AppSetting;
import com.netease.meixue.data.model.LoginResult;
import com.netease.meixue.data.request.KeyValueScopeRequest;
import com.netease.meixue.data.request.PhonePasswordCodeRequest;
import com.netease.meixue.data.request.ProfileUpdateRequest;
import com.netease.meixue.data.request.StringIntegerRequest;
import com.netease.meixue.data.request.TripleStringUseCase;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.rx.app.TagSettingUseCase;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.model.BindingAccountModel;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.CaptchaDialogHelper;
import com.netease.meixue.view.activity.CaptchaActivity;
import com.netease.meixue.view.toast.ToastManager;

import rx.subscriptions.CompositeSubscription;

import java.util.List;

import javax.inject.Inject;

public class CaptchaPresenter {

    @Inject
    Context context;
    @Inject
    TripleStringUseCase captchaLoginRepository;
    @Inject
    PhonePasswordCodeRequest mobileBindRepository;
    @Inject
    ProfileUpdateRequest socialBindRepository;
    @Inject
    KeyValueScopeRequest mobileUnbindRepository;
    @Inject
    StringIntegerRequest socialAccountRepository;

    @Inject
    TagSettingUseCase appSettingRepository;

    @Inject
    AccountManager appComponent;

    @Inject
    AccountBindingPresenter2 captchaNavigator;

    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Created lazily by getCaptchaView and cancelled in release.
     */
    private CaptchaDialogHelper captchaView;
    private CaptchaActivity captchaActivity;

    @Inject
    public CaptchaPresenter() {

    }

    /**
     * Also releases the navigator presenter, so its pending work ends with this one.
     */
    public void release() {
        captchaLoginRepository.unsubscribe();
        mobileBindRepository.unsubscribe();
        socialAccountRepository.unsubscribe();
        socialBindRepository.unsubscribe();
        mobileUnbindRepository.unsubscribe();
        appSettingRepository.unsubscribe();
        subscriptions.unsubscribe();
        captchaNavigator.release();

        if (captchaView != null) {
            captchaView.cancel();
        }
    }

    public AccountManager getApp() {
        return appComponent;
    }


    public void attachView(CaptchaActivity view) {
        this.captchaActivity = view;
        // The activity is also registered as the navigator's listener.
        captchaNavigator.setListener(view);
    }

    public void updatePhone(String myPhone) {
        captchaNavigator.sendVerificationCode(myPhone);
    }

    public CaptchaDialogHelper getCaptchaView() {
        // Built once from the activity's navigator, area and mobile as they are at the first call;
        // later changes to them are not picked up.
        if (captchaView == null) {
            captchaView = new CaptchaDialogHelper(captchaActivity, appComponent, captchaActivity.getNavigator(), appSettingRepository,
                    captchaActivity.getArea(), captchaActivity.getMobile());
        }
        return captchaView;
    }

    public void loginWithCaptcha(String myPhone, String captcha) {
        // An empty captcha sends nothing and shows no message; otherwise the device's Android id
        // goes with the phone and captcha.
        if (!TextUtils.isEmpty(captcha)) {
            captchaLoginRepository.setParams(myPhone, captcha, DeviceUtils.getAndroidId(context));
            // On success the callback starts the activity's countdown and shows the sent notice.
            captchaLoginRepository.subscribe(new CaptchaSendCallback());
        }
    }


    /**
     * On success the activity moves to its next step; error code 413 shows the invalid-captcha
     * toast instead of the server message.
     */
    public void bindMobile(String myPhone, String captcha, String userId) {
        mobileBindRepository.update(myPhone, captcha, userId);
        mobileBindRepository.subscribe(new CaptchaVerifyCallback());

    }

    /**
     * Updates the profile with phone, code, user id and password first. Only after that succeeds
     * does BindSocialCallback continue through submitCaptcha with its stored values and account.
     */
    public void verifyAndBindAccount(String phone, String code, String userId,
                                     String password, BindingAccountModel bindingAccount) {
        socialBindRepository.update(phone, code, userId, password);
        socialBindRepository.subscribe(new BindSocialCallback(phone, code, userId, bindingAccount));
    }


    public void unbindMobile(String token, String captcha, String phone) {
        mobileUnbindRepository.update(token, captcha, phone);
        mobileUnbindRepository.subscribe(new UnbindMobileCallback());
    }

    /**
     * The navigator performs the login, and LoginCallback handles its result, with messages picked
     * from the activity's mode at this moment.
     */
    public void submitCaptcha(String myPhone, String captcha, String area, BindingAccountModel bindingAccount) {
        captchaNavigator.bindAccount(captchaActivity, myPhone, captcha, area, bindingAccount, new LoginCallback(bindingAccount));
    }

    /**
     * Binds the account's tokens under its accountType; on success BindLoginCallback sets
     * RESULT_OK and closes the screen.
     */
    private void bindSocialAccount(BindingAccountModel bindingAccount) {
        socialAccountRepository.setParams(bindingAccount.accessToken, bindingAccount.openId,
                bindingAccount.unionId, bindingAccount.accountType);
        socialAccountRepository.subscribe(new BindLoginCallback());
    }

    private class UnbindMobileCallback extends LoggingSubscriber<Boolean> {

        @Override
        public void onNext(Boolean aBoolean) {
            onUnbindMobileSuccess(aBoolean);
        }

        /**
         * Hides loading, confirms, and closes the screen with a result.
         */
        public void onUnbindMobileSuccess(Boolean aBoolean) {
            captchaActivity.dismissLoading();
            ToastManager.getInstance().show(R.string.unbind_mobile_success);
            captchaActivity.finishWithResult();
        }

        @Override
        public void onError(Throwable e) {
            captchaActivity.dismissLoading();
            ToastManager.getInstance().show(e.getMessage());
        }
    }

    private class CaptchaSendCallback extends LoggingSubscriber<String> {

        @Override
        public void onNext(String captcha) {
            onCaptchaSent(captcha);

        }

        public void onCaptchaSent(String captcha) {
            captchaActivity.startCountDown();
            ToastManager.getInstance().show(R.string.captcha_sent_notice);
        }

        @Override
        public void onError(Throwable e) {
            // On failure the countdown is marked finished and the error message shown.
            captchaActivity.setCountDownFinished(true);
            ToastManager.getInstance().show(e.getMessage());
        }
    }

    private class BindLoginCallback extends LoggingSubscriber<Void> {
        @Override
        public void onNext(Void aVoid) {
            onBindLoginSuccess(aVoid);
        }

        public void onBindLoginSuccess(Void aVoid) {
            ToastManager.getInstance().show(R.string.toast_captcha_bind_login_success);
            captchaActivity.setResult(Activity.RESULT_OK);
            captchaActivity.finish();
        }

        @Override
        public void onError(Throwable e) {
            // The failure toast puts a localized lead-in before the server message.
            ToastManager.getInstance().show(captchaActivity.getString(R.string.toast_captcha_bind_login_fail_pre) + e.getMessage());
        }
    }

    private class BindSocialCallback extends LoggingSubscriber<Void> {

        private String myPhone;
        private String captcha;
        private String area;
        private BindingAccountModel bindingAccount;

        public BindSocialCallback(String myPhone, String captcha, String area, BindingAccountModel bindingAccount) {
            super();
            this.myPhone = myPhone;
            this.captcha = captcha;
            this.area = area;
            this.bindingAccount = bindingAccount;
        }

        @Override
        public void onNext(Void aVoid) {
            retryBind(aVoid);
        }

        public void retryBind(Void aVoid) {
            // continue with the login once the profile is bound
            submitCaptcha(myPhone, captcha, area, bindingAccount);
        }

        @Override
        public void onError(Throwable e) {
            // A failed profile update stops the chain here, and submitCaptcha is never reached.
            captchaActivity.dismissLoading();
            ToastManager.getInstance().show(e.getMessage());

        }
    }

    private class LoginCallback extends LoggingSubscriber<LoginResult> {

        private BindingAccountModel bindingAccount;

        private String successMessage;
        private String failMessage;
        /**
         * Messages are fixed at construction: mode 8194 gets the reg_reset texts, and any other
         * mode gets the password-change texts.
         */
        public LoginCallback(BindingAccountModel account) {
            bindingAccount = account;
            switch (captchaActivity.getMode()) {
                case 8194:
                    successMessage = captchaActivity.getString(R.string.toast_captcha_reg_reset_login_success);
                    failMessage = captchaActivity.getString(R.string.toast_captcha_reg_reset_login_fail);
                    break;
                default:
                    successMessage = captchaActivity.getString(R.string.toast_mobile_pwd_change_success);
                    failMessage = captchaActivity.getString(R.string.toast_mobile_pwd_change_success_login_fail);
                    break;
            }
        }

        @Override
        public void onNext(LoginResult loginResult) {
            onLoginSuccess(loginResult);
        }

        /**
         * Runs once the settings request ends either way; a null result only hides loading and
         * leaves the screen open.
         */
        private void finishLogin(LoginResult loginResult) {
            captchaActivity.dismissLoading();
            if (loginResult != null) {
                // in mode 8196 the social account is bound after login
                if (captchaActivity.getMode() == 8196) {
                    bindSocialAccount(bindingAccount);
                } else {
                    ToastManager.getInstance().show(successMessage);
                    captchaActivity.finishWithResult();
                }
            }
        }

        /**
         * The account manager records the login before the settings refresh; a null result skips
         * that but still runs the refresh.
         */
        public void onLoginSuccess(final LoginResult loginResult) {
            if (loginResult != null) {
                appComponent.login(loginResult.account, loginResult.user, false);
            }

            // Unsubscribing first drops any earlier settings request before its keys are replaced.
            appSettingRepository.unsubscribe();
            appSettingRepository.setKeys("userRecommend");
            appSettingRepository.subscribe(new LoggingSubscriber<List<AppSetting>>() {
                @Override
                public void onNext(List<AppSetting> appSettings) {
                    handleSettings(appSettings);
                }

                // Finishes the login first, then stores the fetched settings.
                public void handleSettings(List<AppSetting> appSettings) {
                    finishLogin(loginResult);
                    appComponent.saveRecommendSetting(appSettings);
                }

                // A failed settings fetch does not block login; it is printed, and the flow
                // finishes the same way.
                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    finishLogin(loginResult);
                }
            });


        }

        @Override
        public void onError(Throwable e) {
            captchaActivity.dismissLoading();
            // failMessage, set from the mode in the constructor, is preferred; the exception
            // message is used only if it is null.
            ToastManager.getInstance().show(failMessage == null ? e.getMessage() : failMessage);
        }
    }

    private class CaptchaVerifyCallback extends LoggingSubscriber<Void> {

        @Override
        public void onNext(Void aVoid) {
            onCaptchaVerified(aVoid);
        }

        /**
         * Moves to the next step only after the server accepts the captcha.
         */
        public void onCaptchaVerified(Void aVoid) {
            captchaActivity.dismissLoading();
            captchaActivity.navigateNext();
        }

        @Override
        public void onError(Throwable e) {
            captchaActivity.dismissLoading();

            // Only an ApiException with code 413 gets the fixed invalid-captcha text; every other
            // error shows its own message.
            if (e instanceof ApiException) {
                if (((ApiException) e).code == 413) {
                    ToastManager.getInstance().show(R.string.toast_invalid_captcha);
                } else {
                    ToastManager.getInstance().show(e.getMessage());
                }
            } else {
                ToastManager.getInstance().show(e.getMessage());
            }
        }
    }
}
