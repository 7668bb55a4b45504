/*
 * Lets the user pick a payment method for one or more orders and reports the outcome to the
 * calling screen through setResult. The presenter drives the screen through the PayView callbacks:
 * it supplies the order price and remaining time, toggles loading, and reports paid status or
 * errors. A PayEvent posted on RxBus, a paid status, an error, or the countdown reaching zero each
 * finish the activity with RESULT_OK and the extras result_code, result_method and
 * result_order_ids. A back press finishes with RESULT_CANCELED and only the order ids.
 */
package com.netease.meixue.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.payment.PayEvent;
import com.netease.meixue.presenter.PayPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.widget.PayMethodRadioGroup;

import dagger.android.AndroidInjection;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Activity that allows user to choose payment method and confirm payment
 */
public class PayMethodsActivity extends BaseActivity implements PayPresenter.PayView {

    @BindView(R.id.pay_methods_radio_group)
    PayMethodRadioGroup radioGroup;
    @BindView(R.id.pay_methods_price_text)
    TextView priceText;
    @BindView(R.id.pay_methods_count_text)
    TextView countdownText;

    @Inject
    PayPresenter presenter;

    private MaterialDialog loadingDialog;

    /**
     * Listener for PayEvent on RxBus; it lives from onCreate until onDestroy.
     */
    private Subscription paySubscription;

    private Subscription countdownSubscription;
    /**
     * Milliseconds still left; the presenter sets it, and each countdown tick lowers it by 100.
     */
    private long countdownEndMillis;

    /**
     * getOrderIds reads the order ids back, and every result echoes them. payMethodKey chooses the
     * preselected method in onCreate.
     */
    public static Intent createIntent(Context context, String[] orderIds, String payMethodKey) {
        Intent intent = new Intent(context, PayMethodsActivity.class);
        intent.putExtra("key_order_ids", orderIds);
        intent.putExtra("key_default_method", payMethodKey);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_activity_methods);
        // Injection must finish before the presenter is used two lines below.
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        presenter.setView((PayPresenter.PayView) this);

        // Drops any earlier PayEvent subscription so only one listener can finish this screen.
        if (paySubscription != null) {
            paySubscription.unsubscribe();
            paySubscription = null;
        }

        paySubscription = RxBus.getInstance().toObservable(PayEvent.class).subscribe(new Action1<PayEvent>() {
            @Override
            public void call(PayEvent payEvent) {
                Intent intent = new Intent();
                // A result carries its own code, and an error maps to -1 plus its message. If the
                // event has neither, the intent still gets the method and order ids but no
                // result_code.
                if (payEvent.result != null) {
                    intent.putExtra("result_code", payEvent.result.resultCode);
                } else if (payEvent.error != null) {
                    intent.putExtra("result_code", -1);
                    intent.putExtra("result_message", payEvent.error.getMessage());
                }
                intent.putExtra("result_method", getPayMethod());
                // RESULT_OK is used for failures too. Callers must read result_code to tell
                // success (0 from showPayMethod) from failure (-1).
                setResult(RESULT_OK, attachOrderIds(intent));
                finish();
            }
        });

        setIsToolbarVisible(true);
        setToolbarTitle(R.string.activity_title_pay_methods);

        // set default pay method
        final String method = getIntent().getStringExtra("key_default_method");
        // Only "alipay" and "wechat" preselect a method. Any other key leaves the radio group as
        // the layout sets it. The second argument matches the type code that getPayMethod maps
        // back: 3 for alipay, 1 for wechat.
        switch (method) {
            case "alipay":
                radioGroup.select(0, 3);
                break;
            case "wechat":
                radioGroup.select(1, 1);
                break;
        }
    }

    @OnClick
    void pay() {
        AnalyticsTracker.trackEvent("OnPay", getPageId());
        // Type 1 is the method getPayMethod reports as "wechat". When that app is missing, paying
        // this way is refused with a toast and the presenter is not called.
        if (radioGroup.getCurrentType() == 1 && !presenter.isWechatInstalled()) {
            ToastManager.getInstance().show(R.string.wechat_not_installed_pay_notice);
            return;
        }
        presenter.pay(radioGroup.getCurrentType(), getOrderIds(), this);
    }

    /**
     * Returns null when there is no intent. The array goes unchanged to the presenter and into
     * every result.
     */
    private String[] getOrderIds() {
        return (getIntent() != null ? getIntent().getStringArrayExtra("key_order_ids") : null);
    }

    /**
     * Maps the selected type back to the key used in result_method. Any type other than 3 or 1
     * yields null.
     */
    private String getPayMethod() {
        String payMethod = null;
        switch (radioGroup.getCurrentType()) {
            case 3:
                payMethod = "alipay";
                break;
            case 1:
                payMethod = "wechat";
                break;
        }
        return payMethod;
    }

    private Intent attachOrderIds(Intent intent) {
        if (getIntent() != null) {
            intent.putExtra("result_order_ids", getIntent().getStringArrayExtra("key_order_ids"));
        }
        return intent;
    }

    @Override
    public void showLoading() {
        // Dismisses any dialog still showing, so at most one loading dialog exists.
        // cancelable(false) keeps back from closing it.
        hideLoading();
        loadingDialog = new MaterialDialog.Builder(this)
                .progress(true, Integer.MAX_VALUE)
                .cancelable(false)
                .content(R.string.loading_dialog_content)
                .show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onPaySuccess() {
        hideLoading();
    }

    @Override
    public void showError(Throwable error) {
        finishWithError(error);
    }

    @Override
    public void showPayMethod(int payMethod) {
        // Only the server's paid status is handled, and it finishes as success with result_code 0.
        // Other values leave the screen open.
        switch (payMethod) {
            case com.netease.meixue.data.model.QueryPayStatus.STATUS_PAID:
                Intent intent = new Intent();
                intent.putExtra("result_code", 0);
                intent.putExtra("result_method", getPayMethod());
                attachOrderIds(intent);
                setResult(RESULT_OK, attachOrderIds(intent));
                finish();
                break;
        }

    }

    @Override
    public void showPayError(Throwable error) {}

    @Override
    public void showPayException(Throwable error) {
        finishWithError(error);
    }

    /**
     * Shared failure exit: hides the dialog and finishes with result_code -1 and the error's
     * message as result_message.
     */
    private void finishWithError(Throwable error) {
        hideLoading();
        Intent intent = new Intent();
        intent.putExtra("result_code", -1);
        intent.putExtra("result_method", getPayMethod());
        intent.putExtra("result_message", error.getMessage());
        attachOrderIds(intent);
        setResult(RESULT_OK, attachOrderIds(intent));
        finish();
    }

    @Override
    public void showOrderPrice(String price) {
        // Two color spans split the text at the prefix length. The prefix from resources gets a
        // fixed dark gray, and the price runs to builder.length() in the theme accent color.
        String payAbleText = getString(R.string.pay_method_price_prefix);
        SpannableStringBuilder builder = new SpannableStringBuilder(payAbleText + price);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")), 0, payAbleText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorThemeAccent)), payAbleText.length(),
                builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        priceText.setText(builder);
    }

    @Override
    public void showRemainingTime(long remainingTimeMillis) {
        // The presenter's value is taken as milliseconds. Stopping any running countdown first
        // keeps two timers from both decrementing the same field.
        countdownEndMillis = remainingTimeMillis;
        stopCountdown();

        // Ticks every 100 ms on the main thread and drops ticks that can't be delivered. Each tick
        // that arrives subtracts exactly 100 ms, so the count follows delivered ticks, not
        // wall-clock time.
        countdownSubscription = Observable.interval(100, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoggingSubscriber<Long>() {

                    @Override
                    public void onNext(Long count) {
                        countdownEndMillis -= 100;
                        if (countdownEndMillis > 0) {
                            // Shown in whole seconds by integer division. For example, 1500 ms
                            // left becomes 1400 after the first tick and displays 1. After 14 more
                            // ticks it reaches 0, and the else branch ends payment with a timeout
                            // error.
                            String formatText = StringUtils.formatDurationText(countdownEndMillis / 1000);
                            countdownText.setText(AndroidApplication.me.getString(R.string.pay_method_coutdown_time, formatText));
                        } else {
                            stopCountdown();
                            finishWithError(new IllegalStateException(AndroidApplication.me.getString(R.string.pay_err_timeout_template)));
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // A cancelled result still carries result_order_ids, so the caller knows which orders this
        // screen handled.
        setResult(RESULT_CANCELED, attachOrderIds(new Intent()));
        super.onBackPressed();
    }

    private void stopCountdown() {
        // Unsubscribes but keeps the reference. Calling this again does nothing, because
        // unsubscribing an already unsubscribed Subscription has no effect.
        if (countdownSubscription!= null) {
            countdownSubscription.unsubscribe();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
        // Every resume shows the loading dialog, reloads the orders and checks any pending pay
        // result, so coming back to this screen queries the status again.
        showLoading();
        presenter.loadOrders(getOrderIds());
        presenter.checkPayResult(presenter.getPendingPayResult());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing stops the countdown. It only runs again when showRemainingTime is called once
        // more.
        hideLoading();
        stopCountdown();
        presenter.pause();
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        stopCountdown();

        // Releases the RxBus listener so no later PayEvent can call setResult or finish on a
        // destroyed activity.
        if (paySubscription != null) {
            paySubscription.unsubscribe();
            paySubscription = null;
        }

        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public String getPageId() {
        return "Payment";
    }
}
