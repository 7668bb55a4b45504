/*
 * Screen where the user enters an SMS captcha for one of several flows, chosen by an int mode
 * extra. It reads area, mobile, password and binding account from the intent, then either asks
 * CaptchaPresenter to send a code or resumes the resend countdown. The remaining seconds are
 * stored in AndroidApplication, so a countdown carries on across reopening the screen. On confirm,
 * the mode picks the presenter call, and the loading dialog stays up until onSuccess or onError
 * arrives. Any RESULT_OK from a child screen also finishes this one with RESULT_OK.
 */
package com.netease.meixue.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.di.component.DaggerMeixueComponent;
import com.netease.meixue.di.data.DataModule2;
import com.netease.meixue.model.BindingAccountModel;
import com.netease.meixue.presenter.AccountBindingPresenter2;
import com.netease.meixue.presenter.CaptchaPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.view.toast.ToastManager;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CaptchaActivity extends BaseActivity implements AccountBindingPresenter2.AccountBindingCallback {
    @BindView(R.id.captcha_input)
    EditText mCaptchaInput;

    @BindView(R.id.captcha_count_down_text)
    TextView mCountDownText;

    @BindView(R.id.captcha_hint_text)
    TextView mHintText;

    @BindView(R.id.captcha_bottom_line)
    View mCaptchaBottomLine;

    @BindView(R.id.captcha_confirm)
    View mConfirmButton;

    @Inject
    CaptchaPresenter captchaPresenter;

    private String area;
    private String mobile;
    private String password;

    private String captcha;

    private BindingAccountModel bindingAccount;

    /**
     * Flow selector read from the _captcha_mode extra, 8193 when that extra is absent; it decides
     * the title, the hint, the tracked events, the confirm action, the page id and navigateNext.
     */
    private int mode;

    /**
     * False while a countdown runs and true once it ends or fails; a tap on the countdown text
     * resends only when this is true.
     */
    private boolean countDownFinished = false;
    /**
     * Kept so that onDestroy can stop the ticker.
     */
    private Subscription countDownSubscription;

    /**
     * Only one dialog is kept: dismissLoading closes the current one before a new one replaces it.
     */
    private MaterialDialog loadingDialog;

    public static Intent createIntent(Context context) {
        return new Intent(context, CaptchaActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_captcha);

        ButterKnife.bind(this);

        // Injection runs after ButterKnife.bind and before attachView, since captchaPresenter
        // stays null until inject.
        DaggerMeixueComponent.builder().applicationComponent(getApplicationComponent())
				.activityModule(getActivityModule())
				.dataModule2(new DataModule2())
                .build().inject(this);

        setIsToolbarVisible(true);

        captchaPresenter.attachView(this);

        area = getIntent().getStringExtra("_captcha_area");
        mobile = getIntent().getStringExtra("_captcha_mobile");
        password = getIntent().getStringExtra("_captcha_password");
        bindingAccount = getIntent().getParcelableExtra("_captcha_binding");
        mode = getIntent().getIntExtra("_captcha_mode", 8193);

        // Only mode 8198 uses the unbind title and builds the hint from bindingAccount.nickname,
        // so that mode needs the _captcha_binding extra.
        if (mode != 8198) {
            setToolbarTitle(R.string.activity_title_register_captcha);
        } else {
            setToolbarTitle(R.string.activity_title_mobile_binding_unbind);
            mHintText.setText(getString(R.string.unbind_mobile_hint_1)
                + bindingAccount.nickname + getString(R.string.unbind_mobile_hint_2));
        }

        mCaptchaInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ErrorHandler.updateButtonState(mCaptchaBottomLine, hasFocus, CaptchaActivity.this);
				// The InputIdentify event is tracked each time the field gains focus, and only in
				// modes 8197 and 8194.
				if (hasFocus
						&& (mode == 8197
						|| mode == 8194)) {
					AnalyticsTracker.trackClickEvent("InputIdentify", getPageId(), 0, null, null, getCurrentUserId(), null);
				}
            }
        });

        mCaptchaInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the background changes; the button stays clickable, and click catches an
                // empty captcha with a toast.
                if (mCaptchaInput.length() == 0) {
                    mConfirmButton.setBackgroundResource(R.drawable.shape_primary_color_round_rect_btn_disable_bg);
                } else {
                    mConfirmButton.setBackgroundResource(R.drawable.shape_primary_color_round_rect_btn_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Zero stored seconds means no countdown is pending, so a code is requested; otherwise the
        // earlier countdown resumes without a new request. The first branch does not start a
        // countdown here itself.
        int seconds = ((AndroidApplication)getApplication()).getCaptchaRemainSeconds();
        if (seconds == 0) {
            // send captcha
            captchaPresenter.loginWithCaptcha(area, mobile);
        } else {
            // no need to send captcha
            startCountDown();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        captchaPresenter.updatePhone(getPageId());
    }

    @Override
    protected void onDestroy() {
        // Stopping the ticker keeps its callbacks from touching views after destroy; the stored
        // seconds stay where the last tick left them.
        if (countDownSubscription != null) {
            countDownSubscription.unsubscribe();
        }
        captchaPresenter.release();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result, whatever its request code, is passed up and closes this screen, for
        // example after the profile screen that navigateNext opens.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setCountDownFinished(boolean finished) {
        this.countDownFinished = finished;
    }

    @OnClick({R.id.captcha_count_down_text, R.id.captcha_confirm, R.id.captcha_not_received})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.captcha_confirm:
                captcha = mCaptchaInput.getText().toString();
                if (!TextUtils.isEmpty(captcha)) {
					if (mode == 8197) {
						AnalyticsTracker.trackClickEvent("OnOk_reset", getPageId(), 0, null, null, getCurrentUserId(), null);
					}
					// Closes a dialog left over from an earlier confirm before the new one is
					// shown.
					dismissLoading();
                    loadingDialog = new MaterialDialog.Builder(this)
                            .progress(true, 0)
                            .content(R.string.loading_dialog_content)
                            .show();

                    // Modes 8194, 8196 and 8197 verify and bind, 8198 unbinds the mobile, and
                    // every other mode, 8193 included, binds the mobile with the arguments in the
                    // order mobile, captcha, area.
                    switch (mode) {
                        case 8194:
                        case 8197:
							captchaPresenter.verifyAndBindAccount(area, mobile, password, captcha, bindingAccount);
						break;
                        case 8196:
                            captchaPresenter.verifyAndBindAccount(area, mobile, password, captcha, bindingAccount);
                            break;
                        case 8198:
                            captchaPresenter.unbindMobile(area, mobile, captcha);
                            break;
                        default:
                            captchaPresenter.bindMobile(mobile, captcha, area);
                            break;
                    }
                } else {
                    ToastManager.getInstance().show(getString(R.string.toast_empty_captcha));
                }
                break;
            case R.id.captcha_not_received:
                captchaPresenter.getCaptchaView().showCaptchaDialog(captchaPresenter.getApp(), getPageId());
                break;
            case R.id.captcha_count_down_text:
                // Taps during a countdown are ignored. Once it has ended, zero stored seconds
                // requests a new code; otherwise the count restarts from the stored value.
                if (countDownFinished) {
                    int seconds = ((AndroidApplication)getApplication()).getCaptchaRemainSeconds();
                    if (seconds == 0) {
                        captchaPresenter.loginWithCaptcha(area, mobile);
                    } else {
                        startCountDown();
                    }
                }
                break;
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        // The dialog is closed when the screen stops, so a result that arrives later finds nothing
        // to dismiss.
        dismissLoading();
        super.onStop();
    }

    public int getMode() {
        return mode;
    }

    public void startCountDown() {
        countDownFinished = false;
        mCountDownText.setTextColor(Color.parseColor("#999999"));

        // A stored value of 0 or below, as after a finished count, restarts the count from 60.
        int remainSeconds = ((AndroidApplication)getApplication()).getCaptchaRemainSeconds();
        if (remainSeconds <= 0) {
            remainSeconds = 60;
        }

        final int totalSeconds = remainSeconds;
        // interval emits 0, 1, 2 and so on, the first item at once and then one per second, and
        // take stops after totalSeconds items, so the text runs from totalSeconds - 1 down to 0.
        countDownSubscription = Observable
                .interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .take(remainSeconds)
                .subscribe(new LoggingSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        updateCountDown((Long)o);
                    }

                    @Override
                    public void onCompleted() {
                        countDownFinished = true;
                        mCountDownText.setTextColor(Color.parseColor("#666666"));
                        mCountDownText.setText(R.string.captcha_resend_text);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only re-enables resending; the text and its color stay as the
                        // last tick left them.
                        countDownFinished = true;
                    }

                    private void updateCountDown(Long t) {
                        // With 60 seconds, tick 0 gives 59 and tick 59 gives 0. That 0 is stored,
                        // so the next open or resend tap requests a fresh code.
                        int k = (int)(totalSeconds - 1 - t);
                        ((AndroidApplication)getApplication()).setCaptchaRemainSeconds(k);

                        String content = k + "s";
                        mCountDownText.setText(content);
                    }
                });
    }

    public void navigateNext() {
        switch (mode) {
            case 8193:
            case 8195:
                // Only modes 8193 and 8195 go on to create a profile, with request code 4144;
                // without a binding account, the account type passed is 1.
                getNavigator().openCreateUserProfile(this, 4144, bindingAccount == null ? 1 : bindingAccount.accountType, area, mobile, password, captcha, bindingAccount);
                break;
            default:
                break;

        }
    }

    @Override
    public String getPageId() {
        String pageName;
        switch (mode) {
            // Modes without a page name of their own report not_defined.
            default:
                pageName = "not_defined";
                break;
            case 8194:
            case 8197:
                pageName = "ResetPassword_identify";
                break;
            case 8198:
                pageName = "MobileUnbind";
                break;
        }
        return pageName;
    }

    public void finishWithResult() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    public String getArea() {
        return area;
    }

    public String getMobile() {
        return mobile;
    }

    @Override
    public void onSuccess(ApiException e) {
        // Both callbacks only close the loading dialog.
        dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
    }
}
