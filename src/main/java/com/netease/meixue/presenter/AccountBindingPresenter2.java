/*
 * Runs account binding and registration requests behind a captcha check, and reports API errors to
 * one registered listener. On each call, bindAccount or register first builds a new interceptor
 * from requestHelper around the target request and the caller's subscriber, and attaches it. It
 * then asks requestHelper.validate for a token. Only when that token arrives are the request
 * parameters and cache key set and the request subscribed. The two requests keep separate
 * interceptor fields, and release detaches both and unsubscribes them.
 */
package com.netease.meixue.presenter;

import android.content.Context;

import com.netease.meixue.data.entity.RegisterUserEntity;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.model.LoginResult;
import com.netease.meixue.data.rx.Interceptor;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.request.LoginCaptchaRequest;
import com.netease.meixue.data.request.RegisterCaptchaRequest;
import com.netease.meixue.model.BindingAccountModel;
import com.netease.meixue.utils.CaptchaHelper;
import com.netease.meixue.view.toast.ToastManager;

import javax.inject.Inject;

public class AccountBindingPresenter2 {
    @Inject
    LoginCaptchaRequest accountService;
    @Inject
    RegisterCaptchaRequest registerService;
    @Inject
    CaptchaHelper requestHelper;

    /**
     * Each interceptor is replaced on every bind or register call. Null means none has been added
     * yet.
     */
    private Interceptor bindSubscription;
    private Interceptor registerSubscription;
    /**
     * Optional: every callback below checks it for null, so requests can run before setListener is
     * called or after the listener is set to null.
     */
    private AccountBindingCallback listener;

    @Inject
    public AccountBindingPresenter2() {

    }

    /**
     * Tears down both requests. Unsubscribing stops in-flight work, clearing interceptors detaches
     * the validation wrappers, and nulling the fields lets the next bind or register start with no
     * interceptor attached.
     */
    public void release() {
        accountService.unsubscribe();
        accountService.clearInterceptors();

        registerService.unsubscribe();
        registerService.clearInterceptors();
        bindSubscription = null;
        registerSubscription = null;
    }

    public void setListener(AccountBindingCallback listener) {
        this.listener = listener;
    }

    /**
     * The login values are applied only inside the token callback, so the arguments are captured
     * by the anonymous subscribers and used when the token arrives, not at call time.
     */
    public void bindAccount(Context context, final String account, final String password, final String captcha,
                                 final BindingAccountModel accountModel,
                                 final rx.Subscriber<LoginResult> callback) {
        // Detaches the interceptor left by a previous call, so the request never carries two of
        // them.
        if (bindSubscription != null) {
            accountService.clearInterceptors();
            bindSubscription = null;
        }
        if (bindSubscription == null) {
            // The first subscriber forwards failures to the listener. The second receives
            // ApiException values, shows their message as a toast and hands them to
            // listener.onSuccess.
            bindSubscription = requestHelper.createValidationRequest(context, accountService, callback,
                    new LoggingSubscriber() {
                        @Override
                        public void onError(Throwable throwable) {
                            if (listener != null) {
                                listener.onError(throwable);
                            }
                        }
                    }, new LoggingSubscriber() {
                        @Override
                        public void onNext(Object o) {
                            // Each value must be an ApiException; any other type fails the cast
                            // with ClassCastException.
                            handleApiError((ApiException) o);
                        }

                        public void handleApiError(ApiException e) {
                            ToastManager.getInstance().show(e.getMessage());
                            if (listener != null) {
                                listener.onSuccess(e);
                            }
                        }
                    });

            accountService.addInterceptor(bindSubscription);
        }


        // The token is the only value used from validation, and each value is cast to String.
        requestHelper.validate(new LoggingSubscriber() {
            @Override
            public void onNext(Object o) {
                onToken((String) o);
            }

            public void onToken(String token) {
                // With no accountModel the account type defaults to 1 and the three social fields
                // are null. For example, binding with only account and password sends type 1, with
                // openId, unionId and accessToken all null.
                accountService.setLoginParams(accountModel != null ? accountModel.accountType : 1,
                        account, password, captcha, accountModel != null ? accountModel.openId : null,
                        accountModel != null ? accountModel.unionId : null,
                        accountModel != null ? accountModel.accessToken : null);
                // The validation token becomes the request's cache key; the second argument is
                // left null.
                accountService.setCacheKey(token, null);
                // Subscribing only after the parameters and key are set starts the request with
                // the caller's subscriber.
                accountService.subscribe(callback);
            }
        });
    }

    /**
     * Same sequence as bindAccount, but on registerService: replace the interceptor, validate,
     * then send the user with the token as cache key to the Void subscriber.
     */
    public void register(final Context context, final RegisterUserEntity user, final rx.Subscriber<Void> callback) {
        if (registerSubscription != null) {
            registerService.clearInterceptors();
            registerSubscription = null;
        }
        if (registerSubscription == null) {
            registerSubscription = requestHelper.createValidationRequest(context, registerService, callback,
                    new LoggingSubscriber() {
                        @Override
                        public void onError(Throwable throwable) {
                            if (listener != null) {
                                listener.onError(throwable);
                            }
                        }
                    }, new LoggingSubscriber() {
                        @Override
                        public void onNext(Object o) {
                            handleApiError((ApiException) o);
                        }

                        public void handleApiError(ApiException e) {
                            ToastManager.getInstance().show(e.getMessage());
                            if (listener != null) {
                                listener.onSuccess(e);
                            }
                        }
                    });

            registerService.addInterceptor(registerSubscription);
        }


        requestHelper.validate(new LoggingSubscriber() {
            @Override
            public void onNext(Object o) {
                onToken((String) o);
            }

            public void onToken(String token) {
                registerService.setUser(user);
                registerService.setCacheKey(token, null);
                registerService.subscribe(callback);
            }
        });
    }

    /**
     * Only forwards the captcha text to requestHelper.init; no request is sent from this
     * presenter.
     */
    public void sendVerificationCode(String captcha) {
        requestHelper.init(captcha);
    }

    /**
     * onSuccess is invoked with the ApiException values emitted to the interceptor's second
     * subscriber, and onError with failures from its first.
     */
    public interface AccountBindingCallback {
        void onSuccess(ApiException e);
        void onError(Throwable throwable);
    }
}
