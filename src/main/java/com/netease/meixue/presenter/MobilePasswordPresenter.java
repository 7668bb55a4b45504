/*
 * Runs phone-number and password login. checkMobile asks whether a number exists and hands the
 * answer to the activity, while sendVerifyCode and login go through the injected binding helper,
 * which reports to the activity set in attachView. A successful login first stores the account in
 * the session, then loads the userRecommend setting, and only then closes the screen. The activity
 * therefore stays open until that second request ends. release unsubscribes the two use cases and
 * the composite, and releases the helper.
 */
package com.netease.meixue.presenter;

import android.text.TextUtils;

import com.netease.meixue.R;
import com.netease.meixue.data.model.AppSetting;
import com.netease.meixue.data.model.IsMobileExistResult;
import com.netease.meixue.data.model.LoginResult;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.view.activity.MobilePasswordActivity;
import com.netease.meixue.view.toast.ToastManager;

import java.util.List;

import javax.inject.Inject;

public class MobilePasswordPresenter {

    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    private MobilePasswordActivity activity;

    @Inject
    com.netease.meixue.data.rx.app.TagSettingUseCase appSettingRepository;
    @Inject
    com.netease.meixue.data.request.StringIntegerUseCase mobileExistRepository;
    @Inject
    com.netease.meixue.AccountManager userSession;
    @Inject
    AccountBindingPresenter2 passwordLoginHelper;

    @Inject
    com.netease.meixue.data.rx.app.ShareSettingUseCase accountRepository;

    @Inject
    public MobilePasswordPresenter(){
    }

    public void release(){
        appSettingRepository.unsubscribe();
        mobileExistRepository.unsubscribe();
        subscriptions.unsubscribe();
        passwordLoginHelper.release();
    }

    public void attachView(MobilePasswordActivity view){
        activity = view;
        // The activity is both the callback target here and the helper's listener, so attachView
        // must run before any request.
        passwordLoginHelper.setListener(view);
    }

    public void sendVerifyCode(String number){
        passwordLoginHelper.sendVerificationCode(number);
    }

    public void login(String number, String password, String code) {
        // The fifth argument is passed as null, and the login result arrives on LoginSubscriber
        // below.
        passwordLoginHelper.bindAccount(activity, number, password, code, null, new LoginSubscriber());
    }

    public void checkMobile(String number, String code, Integer type) {
        // The number, the code and the type are passed through unchanged; the existence answer
        // goes to the activity's handleMobileExist.
        mobileExistRepository.setParams(number, code, type);
        mobileExistRepository.subscribe(new MobileCheckSubscriber());
    }

    private class MobileCheckSubscriber extends LoggingSubscriber {
        @Override
        public void onNext(Object isMobileExist) {
            onMobileChecked((IsMobileExistResult) isMobileExist);
        }

        public void onMobileChecked(IsMobileExistResult isMobileExist) {
            activity.handleMobileExist(isMobileExist);
        }

        @Override
        public void onError(Throwable e) {
            // The loading indicator is dismissed before the toast, so a failed check never leaves
            // the screen blocked.
            activity.dismissLoading();
            ToastManager.getInstance().show(e.getMessage());
        }
    }


    private class LoginSubscriber extends LoggingSubscriber {
        @Override
        public void onNext(Object result) {
            handleLogin((LoginResult) result);
        }

        private void finishLogin(LoginResult result) {
            // Loading is dismissed in every case, but the success toast and finishWithResult need
            // a non-null result. A null result leaves the user on the screen.
            activity.dismissLoading();
            if (result != null) {
                ToastManager.getInstance().show(R.string.phone_login_success_toast);
                activity.finishWithResult();
            }
        }

        public void handleLogin(final LoginResult result) {
            // A null result skips the session login, yet it still goes through the setting request
            // and finishLogin.
            if (result != null) {
                userSession.login(result.account, result.user, false);
            }

            // The login finishes whether or not the recommendation setting could be loaded
            appSettingRepository.setKeys("userRecommend");
            appSettingRepository.subscribe(new LoggingSubscriber() {
                @Override
                public void onNext(Object recommendSetting) {
                    onRecommendLoaded((List<AppSetting>) recommendSetting);
                }

                public void onRecommendLoaded(List<AppSetting> recommendSetting){
                    // The setting is saved before finishLogin, so it is already in the session
                    // when the activity returns its result.
                    userSession.saveRecommendSetting(recommendSetting);
                    finishLogin(result);
                }

                @Override
                public void onError(Throwable e){
                    // A failed setting load is only printed and never reaches the user; the login
                    // still completes.
                    e.printStackTrace();
                    finishLogin(result);
                };
            });
        }

        @Override
        public void onError(Throwable e) {
            activity.dismissLoading();
            // Errors without a message only close the loading indicator and show nothing.
            if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                ToastManager.getInstance().show(e.getMessage());
            }
        }
    }

}
