/*
 * Runs an Alipay payment. It first drops any earlier payment, checks that the prepay data is for
 * method 3, parses outParams into AliPayParams and calls the Alipay SDK on a new thread. The SDK's
 * response map becomes a PayResult whose code comes from resultStatus. That result, or any thrown
 * error, is posted on the main thread through PayProvider's helpers. The subscription is kept so
 * cancel can unsubscribe it.
 */
package com.netease.meixue.payment.channel;

import android.app.Activity;

import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.netease.meixue.data.model.AliPayParams;
import com.netease.meixue.data.model.PrePayReturn;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.payment.PayProvider;
import com.netease.meixue.payment.PayResult;
import com.netease.meixue.utils.DeviceUtils;

import rx.Observable;
import rx.Subscription;

import java.util.Map;
import java.util.concurrent.Callable;

public class AlipayProvider extends PayProvider {

    private Subscription subscription;

    @Override
    public void pay(final Activity activity, PrePayReturn prePayReturn) {
        // Unsubscribes any previous payment first, so only the latest call delivers a result.
        cancel();
        // Any other method, or missing params, is reported as an error event rather than thrown.
        if (prePayReturn.payMethod != 3 || prePayReturn.outParams == null) {
            postError(new IllegalArgumentException("wrong pay info!"));
            return;
        }
        final AliPayParams params = parseJson(prePayReturn.outParams, AliPayParams.class);
        subscription = Observable.fromCallable(new Callable<PayResult>() {
            @Override
            public PayResult call() throws Exception {
                if (DeviceUtils.isReleaseEnv()) {
                }
                EnvUtils.setEnv(EnvUtils.EnvEnum.ONLINE);
                PayTask alipay = new PayTask(activity);
                // payV2 takes the order string held in the parsed params and returns the SDK's
                // response as a string map.
                Map<String, String> result = alipay.payV2(params.params, true);
                PayResult payResult = new PayResult(3);
                // The log tag joins the current time and the memo with no separator; time 1000 and
                // memo "x" give "Alipay_Android_1000x".
                payResult.logTag = "Alipay_Android_" + System.currentTimeMillis() + result.get("memo");
                payResult.statusTag = "alipay_" + result.get("resultStatus");
                payResult.resultData = result.get("result");
                // map the Alipay result status to a pay result code
                switch (result.get("resultStatus")) {
                    // For example, resultStatus "6001" gives code -2 and statusTag "alipay_6001".
                    // Any status not listed gives -1. A missing status makes the string switch
                    // throw a NullPointerException, which reaches onError.
                    case "9000": {
                        payResult.resultCode = 0;
                        break;
                    }

                    case "8000":
                    case "6004":
                        // These two statuses keep the default code -3, set here explicitly.
                        payResult.resultCode = -3;
                        break;

                    case "6001":
                        payResult.resultCode = -2;
                        break;

                    default:
                        payResult.resultCode = -1;
                        break;
                }

                return payResult;
            }
        }).subscribeOn(rx.schedulers.Schedulers.newThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoggingSubscriber<PayResult>() {
            // Because of observeOn, onNext and onError run on the Android main thread, so both
            // kinds of event are posted from there.
            @Override
            public void onNext(PayResult payResult) {
                handleResult(payResult);
            }

            public void handleResult(PayResult payResult) {
                postResult(payResult);
            }

            @Override
            public void onError(Throwable e) {
                postError(e);
            }
        });
    }


    /**
     * Clearing the field keeps a second cancel from unsubscribing again; once unsubscribed, no
     * result from the dropped payment is posted.
     */
    @Override
    public void cancel() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }


}
