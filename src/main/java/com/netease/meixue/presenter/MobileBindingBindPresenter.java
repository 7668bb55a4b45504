/*
 * Drives the mobile binding screen in two steps. sendCaptcha asks for a verification code for a
 * number, then bindMobile submits the number, the received captcha and the ids to bind it. Results
 * come back on two inner subscribers that show a toast on success or failure, and a successful
 * bind also tells the activity to finish. attachView must come before sendCaptcha because the
 * device id is read through the activity. release ends the use case subscriptions when the screen
 * goes away.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.R;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.model.MobileBindResult;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.activity.MobileBindingBindActivity;
import com.netease.meixue.view.toast.ToastManager;

import javax.inject.Inject;

public class MobileBindingBindPresenter {

    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    private MobileBindingBindActivity activity;

    @Inject
    com.netease.meixue.data.request.FilterRequest mobileBindRepository;
    @Inject
    com.netease.meixue.data.request.TripleStringUseCase captchaRepository;
    @Inject
    com.netease.meixue.data.rx.app.ShareSettingUseCase accountRepository;
    @Inject
    com.netease.meixue.AccountManager userSession;

    @Inject
    public MobileBindingBindPresenter(){

    }

    public void release(){
        mobileBindRepository.unsubscribe();
        captchaRepository.unsubscribe();
        accountRepository.unsubscribe();
        subscriptions.unsubscribe();
    }

    public void attachView(MobileBindingBindActivity view){
        activity = view;
    }

    public void sendCaptcha(String mobile, String code) {
        // The device's Android id travels with the mobile number and code, so the activity must
        // already be attached here.
        captchaRepository.setParams(mobile, code, DeviceUtils.getAndroidId(activity));
        captchaRepository.subscribe(new CaptchaSubscriber());
    }

    public void bindMobile(String mobile, String captcha, String code, String id) {
        // Arguments go in the order mobile, captcha, id, code, false. The change-mobile presenter
        // calls the same setter with null in the third slot, its id in the fourth and true.
        mobileBindRepository.setFilter(mobile, captcha, id, code, false);
        mobileBindRepository.subscribe(new BindSubscriber());
    }

    private class CaptchaSubscriber extends LoggingSubscriber {
        @Override
        public void onNext(Object captcha) {
            // The emitted value is cast to String but never used; a sent captcha only shows a
            // toast.
            onCaptchaSent((String) captcha);
        }

        public void onCaptchaSent(String captcha) {
            ToastManager.getInstance().show(R.string.toast_mobile_binding_bind_captcha_sent);
        }

        @Override
        public void onError(Throwable e) {
            ToastManager.getInstance().show(e.getMessage());
        }
    }

    private class BindSubscriber extends LoggingSubscriber{
        @Override
        public void onNext(Object result) {
            onBindSuccess((MobileBindResult)result);
        }

        public void onBindSuccess( MobileBindResult result){
            ToastManager.getInstance().show(R.string.toast_mobile_binding_bind_success);
            // The activity closes only after a successful bind; every error path leaves it open.
            activity.finishBinding();
        }

        @Override
        public void onError(Throwable t){
            // Server error code 672 is answered with a dialog instead of a toast
            if(t instanceof ApiException && ((ApiException)t).code == 672){
                activity.showBindFailDialog();
            }else {
                // Any other failure, including errors that are not ApiException, shows its message
                // as a toast.
                ToastManager.getInstance().show(t.getMessage());
            }
        }
    }
}
