/*
 * Gets verification strings in two ways: fetchToken asks RjsbHandler for a token on a new thread,
 * and validate(context, ...) shows a Captcha whose validated string goes to a subscriber.
 * createValidationRequest ties these to API errors: code 560 goes to a subscriber, and code 561
 * runs the captcha and retries the request with the result. One Captcha and its CaptchaCallback
 * are kept and reused, so only the latest subscriber gets results. init sets up RjsbHandler and
 * the business id used in analytics.
 */
package com.netease.meixue.utils;

import android.content.Context;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.rx.Interceptor;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.rx.Request;
import com.netease.mobrcsec.token.RjsbHandler;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaListener;

import java.util.concurrent.Callable;

import javax.inject.Inject;

public class CaptchaHelper {
    /**
     * Created on the first showCaptcha call with that call's context and reused after that;
     * validate relies on it being non-null once showCaptcha returns.
     */
    private Captcha captcha;
    /**
     * Sent as the analytics attribute with every validation event CaptchaCallback records; null
     * until init or setBusinessId runs.
     */
    private String businessId;

    @Inject
    public CaptchaHelper() {

    }

    public void init(String businessId) {
        // RjsbHandler setup is skipped while the application instance is null, but businessId is
        // still stored.
        if (AndroidApplication.me != null) {
            RjsbHandler.setBusinessId(AndroidApplication.me, DeviceUtils.getMetaData(AndroidApplication.me, "MOBRCSEC_BUSINESS_ID"));
        }
        setBusinessId(businessId);
    }

    public rx.Observable<String> fetchToken(final int type) {
        // fromCallable defers getToken until subscription, so each subscriber triggers its own
        // token request.
        return rx.Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return RjsbHandler.getToken(type);
            }
        }).subscribeOn(rx.schedulers.Schedulers.newThread());
    }


    public void fetchToken(int type, LoggingSubscriber<String> subscriber) {
        if(subscriber != null) {
            fetchToken(type).subscribeOn(rx.schedulers.Schedulers.newThread()).subscribe(subscriber);
        }
    }

    public void validate(LoggingSubscriber<String> subscriber) {
        fetchToken(3, subscriber);
    }

    /**
     * The meta-data value under metaKey is the captcha id; the subscriber is cast to rx.Subscriber, so other
     * types throw ClassCastException.
     */
    public void validate(Context context, String metaKey, LoggingSubscriber<String> subscriber) {
        if(subscriber != null) {
            showCaptcha(context, DeviceUtils.getMetaData(context, metaKey), (rx.Subscriber)subscriber);
            // Must come after showCaptcha, which creates the Captcha on first use; the result
            // arrives later through CaptchaCallback.
            captcha.Validate();
        }
    }

    private void showCaptcha(Context context, String captchaId, final rx.Subscriber<String> callback) {
        // Later calls keep the first context and listener, change only the captcha id and swap in
        // the new subscriber, so an earlier pending subscriber stops receiving results.
        if (captcha == null) {
            captcha = new Captcha(context);
            captcha.setCaptchaId(captchaId);
            captcha.setDebug(false);
            captcha.setCaListener(new CaptchaCallback(context, callback));
            captcha.start();
        } else {
            captcha.setCaptchaId(captchaId);
            if (captcha.getCaListener() instanceof CaptchaCallback) {
                ((CaptchaCallback)captcha.getCaListener()).setCallback(callback);
            }
        }
    }

    public Interceptor createValidationRequest(final Context context, final Request request
            , final rx.Subscriber onSuccess, final rx.Subscriber onFailure, final LoggingSubscriber<ApiException> subscriber) {
        return new Interceptor() {
            @Override
            public boolean intercept(Chain chain) {
                // getRequest yields the failed call's ApiException; null or any code other than
                // 560 or 561 returns false and leaves it unhandled.
                ApiException apiException = chain.getRequest();
                if(apiException != null) {
                    if (apiException.code == 560) {
                        rx.Observable.just(apiException).subscribe(subscriber);
                        return true;
                    } else if (apiException.code == 561) {
                        // The captcha id is the manifest meta-data named by request.getKey(); the
                        // token is stored with setCacheKey(null, token) before subscribe2 re-sends
                        // the request to onSuccess.
                        validate(context, request.getKey(), new LoggingSubscriber() {
                            @Override
                            public void onNext(Object o) {
                                String token = (String)o;
                                handleToken(token);
                            }
                            public void handleToken(String token) {
                                request.setCacheKey(null, token);
                                request.subscribe2(onSuccess);
                            }
                            @Override
                            public void onError(Throwable e) {
                                onFailure.onError(e);
                            }
                        });
                        return true;
                    }
                }
                return false;
            }
        };
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    private class CaptchaCallback implements CaptchaListener {

        private rx.Subscriber<String> callback;
        private Context context;

        CaptchaCallback(Context context, rx.Subscriber<String> callback) {
            this.callback = callback;
            this.context = context;
        }

        @Override
        public void onReady(boolean bln) {
        }

        @Override
        public void closeWindow() {

        }

        @Override
        public void onError(String string) {
            // Captcha errors reach the subscriber as a plain Throwable carrying the message and
            // are tracked with status "1".
            callback.onError(new Throwable(string));
            AnalyticsTracker.trackEventWithAttrs("OnAccountValidation", businessId, AndroidApplication.me.accountManager.getUserId(), com.facebook.common.internal.ImmutableMap.of("status", "1"));
        }

        @Override
        public void onValidate(String string, String validate, String message) {
            // An empty validate string is tracked as status "1" and the subscriber gets no
            // callback at all; a non-empty one is emitted through onNext, without onCompleted.
            if (validate.length() > 0) {
                callback.onNext(validate);
                AnalyticsTracker.trackEventWithAttrs("OnAccountValidation", businessId, AndroidApplication.me.accountManager.getUserId(), com.facebook.common.internal.ImmutableMap.of("status", "0"));
            } else {
                AnalyticsTracker.trackEventWithAttrs("OnAccountValidation", businessId, AndroidApplication.me.accountManager.getUserId(), com.facebook.common.internal.ImmutableMap.of("status", "1"));
            }
        }

        @Override
        public void onCancel() {
            // Cancelling surfaces as onError with the localized validate_cancel text and records
            // no analytics event.
            callback.onError(new Throwable(context.getString(R.string.validate_cancel)));
        }

        void setCallback(rx.Subscriber<String> callback) {
            this.callback = callback;
        }
    }
}
