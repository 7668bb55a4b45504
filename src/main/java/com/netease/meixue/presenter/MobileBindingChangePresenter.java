/*
 * Drives the change-mobile screen. sendCaptcha requests a code for the new number, and
 * changeMobile submits the number, the captcha and the id to replace the bound number. Both
 * replies arrive on inner subscribers that show the outcome as a toast, and a successful change
 * asks the activity to finish. The device id for the captcha request is read through the attached
 * activity, so attachView must come first.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.R;
import com.netease.meixue.data.model.MobileBindResult;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.activity.MobileBindingChangeActivity;
import com.netease.meixue.view.toast.ToastManager;

import javax.inject.Inject;

public class MobileBindingChangePresenter {

    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    private MobileBindingChangeActivity activity;

    @Inject
    com.netease.meixue.data.request.FilterRequest mobileBindRepository;
    @Inject
    com.netease.meixue.data.request.TripleStringUseCase captchaRepository;
    @Inject
    com.netease.meixue.data.rx.app.ShareSettingUseCase accountRepository;
    @Inject
    com.netease.meixue.AccountManager userSession;

    @Inject
    public MobileBindingChangePresenter(){

    }

    public void release(){
        mobileBindRepository.unsubscribe();
        captchaRepository.unsubscribe();
        subscriptions.unsubscribe();
    }

    public void attachView(MobileBindingChangeActivity view){
        activity = view;
    }

    public void sendCaptcha(String mobile, String code) {
        // The Android id is read through the activity, so calling this before attachView passes a
        // null context.
        captchaRepository.setParams(mobile, code, DeviceUtils.getAndroidId(activity));
        captchaRepository.subscribe(new CaptchaSubscriber());
    }

    public void changeMobile(String mobile, String captcha, String id) {
        // Unlike the bind presenter, the third slot is null, the id goes in the fourth slot and
        // the flag is true.
        mobileBindRepository.setFilter(mobile, captcha, null, id, true);
        mobileBindRepository.subscribe(new ChangeSubscriber());
    }

    private class CaptchaSubscriber extends LoggingSubscriber {
        @Override
        public void onNext(Object captcha) {
            onCaptchaSent((String) captcha);
        }

        public void onCaptchaSent(String captcha) {
            ToastManager.getInstance().show(R.string.mobile_binding_change_captcha_sent);
        }

        @Override
        public void onError(Throwable e) {
            ToastManager.getInstance().show(e.getMessage());
        }
    }

    private class ChangeSubscriber extends LoggingSubscriber{
        @Override
        public void onNext(Object result) {
            onChangeSuccess((MobileBindResult)result);
        }

        public void onChangeSuccess( MobileBindResult result){
            ToastManager.getInstance().show(R.string.mobile_binding_change_success);
            // Only a successful change closes the screen; failures leave the user on it to retry.
            activity.finishBinding();
        }

        @Override
        public void onError(Throwable t){
            // Every failure, whatever its type or code, is only shown as a toast of its message.
            // There is no dialog path as there is in binding.
            ToastManager.getInstance().show(t.getMessage());
        }
    }

}
