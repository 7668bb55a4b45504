/*
 * Runs a payment screen. loadOrders fetches the order's price and remaining time, and pay requests
 * a pre-pay record and hands it to an Alipay or WeChat Pay provider chosen by pay method.
 * checkPayResult queries the payment status. The pre-pay step stores the pay order id and the
 * active provider in fields that checkPayResult, getPendingPayResult, the next pay and destroy all
 * read. setView must come first, since every subscriber calls the view directly.
 */
package com.netease.meixue.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.PrePayReturn;
import com.netease.meixue.data.model.QueryPayStatus;
import com.netease.meixue.data.model.QueryTradeOrderReturn;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.g.tag.TagDetailUseCase;
import com.netease.meixue.data.g.tag.TagListUseCase;
import com.netease.meixue.data.g.tag.TagNamesUseCase;
import com.netease.meixue.payment.PayProvider;
import com.netease.meixue.payment.channel.AlipayProvider;
import com.netease.meixue.payment.channel.WeChatPayProvider;
import com.netease.meixue.social.lib.ShareManager;

import javax.inject.Inject;

public class PayPresenter {

    @Inject
    TagNamesUseCase payRepository;

    @Inject
    TagListUseCase tradeRepository;

    @Inject
    TagDetailUseCase tradeOrderRepository;

    @Inject
    ShareManager payChannelSelector;

    private PayView view;
    /**
     * Null until a pre-pay result arrives; it then holds that result's payOrderId and gates
     * checkPayResult.
     */
    private String payOrderId;

    /**
     * The provider chosen by the latest pre-pay; the pay(int, String[], Activity) overload and
     * destroy cancel it.
     */
    private PayProvider paymentHandler;

    @Inject
    public PayPresenter() {
    }

    public void setView(PayView view) {
        this.view = view;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void loadOrders(String[] tradeExtra) {
        payRepository.setNames(tradeExtra);
        payRepository.subscribe(new TradeOrderSubscriber());
    }

    public void pay(String[] tradeExtra, int payMethod, Activity activity) {
        tradeRepository.setTagNames(tradeExtra);
        // The pay method is passed as the request's limit value, alongside the trade extras.
        tradeRepository.setLimit(payMethod);
        tradeRepository.subscribe(new PrePaySubscriber(payMethod, activity));
    }

    public void checkPayResult(String orderId) {
        // Nothing is queried until a pre-pay has stored a non-empty pay order id; the id actually
        // sent is the orderId argument.
        if (!TextUtils.isEmpty(payOrderId)) {
            tradeOrderRepository.setTagId(orderId);
            tradeOrderRepository.subscribe(new PayStatusSubscriber());
        }
    }

    public boolean isWechatInstalled() {
        // Asks the share platform registered as "wechat" whether its app is installed.
        return payChannelSelector.getPlatform("wechat").isAppInstalled();
    }

    public String getPendingPayResult() {
        return payOrderId;
    }

    /**
     * Cancels and clears any previous provider before requesting a new pre-pay. As a result, an
     * unknown method in the new request finds no handler and reaches the error branch instead of
     * reusing the old provider.
     */
    public void pay(int payMethod, String[] tradeExtra, Activity activity) {
        view.showLoading();
        if (paymentHandler != null) {
            paymentHandler.cancel();
            paymentHandler = null;
        }
        pay(tradeExtra, payMethod, activity);
    }

    public void destroy() {
        if (paymentHandler != null) {
            // The provider is cancelled but the field is kept, then all three requests are
            // unsubscribed.
            paymentHandler.cancel();
        }
        tradeRepository.unsubscribe();
        tradeOrderRepository.unsubscribe();
        payRepository.unsubscribe();
    }

    private class TradeOrderSubscriber extends LoggingSubscriber {
        @Override
        public void onNext(Object queryTradeReturn) {
            onTradeOrderLoaded((QueryTradeOrderReturn) queryTradeReturn);
        }

        public void onTradeOrderLoaded(QueryTradeOrderReturn tradeInfo) {
            // Loading is hidden before price and remaining time are shown.
            view.hideLoading();
            view.showOrderPrice(tradeInfo.price);
            view.showRemainingTime(tradeInfo.remainingTime);
        }

        @Override
        public void onError(Throwable throwable) {
            view.showError(throwable);
        }
    }

    private class PayStatusSubscriber extends LoggingSubscriber {
        @Override
        public void onNext(Object queryPayStatus) {
            onPayStatusLoaded((QueryPayStatus) queryPayStatus);
        }

        public void onPayStatusLoaded(QueryPayStatus status) {
            view.showPayMethod(status.status);
        }

        @Override
        public void onError(Throwable throwable) {
            view.showPayError(throwable);
        }
    }

    private class PrePaySubscriber extends LoggingSubscriber {
        private int payMethod;
        private Activity activity;

        @Override
        public void onNext(Object prePayReturn) {
            onPrePayReturned((PrePayReturn) prePayReturn);
        }

        public PrePaySubscriber(int payMethod, Activity activity) {
            this.payMethod = payMethod;
            this.activity = activity;
        }

        public void onPrePayReturned(PrePayReturn ppr) {
            // Stored before the provider runs, so a later checkPayResult has an id to gate on.
            payOrderId = ppr.payOrderId;
            // Method 3 uses Alipay and 1 uses WeChat Pay. Any other value keeps the current
            // handler.
            switch (payMethod) {
                case 3:
                    paymentHandler = new AlipayProvider();
                    break;
                case 1:
                    paymentHandler = new WeChatPayProvider();
                    break;
                default:
                    break;
            }
            view.hideLoading();
            // Example: payMethod 2 sets no provider. After the other pay overload has cleared the
            // field, the view gets an exception built from the template with UNKNOWN_METHOD_2.
            if (paymentHandler != null) {
                paymentHandler.pay(activity, ppr);
            } else {
                view.showPayException(new IllegalStateException(AndroidApplication.me.getString(R.string.pay_err_internal_template, "UNKNOWN_METHOD_" + payMethod)));
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // Only the failure's message is kept, wrapped in an IllegalStateException for
            // showPayException.
            view.showPayException(new IllegalStateException(throwable.getMessage()));
        }
    }

    /**
     * Callbacks that the presenter's subscribers drive, all on the object set through setView.
     */
    public interface PayView {
        public void showLoading();

        public void showError(Throwable throwable);

        public void showRemainingTime(long remainingTime);

        public void showOrderPrice(String orderPrice);

        public void onPaySuccess();

        public void showPayMethod(int payMethodId);

        public void showPayException(Throwable throwable);

        public void hideLoading();

        public void showPayError(Throwable throwable);
    }
}
