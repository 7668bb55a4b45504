/*
 * Screen that changes the bound mobile number: the caller passes the current area and number, and
 * the user picks an area code, enters a new number and a captcha sent to it. Text watchers keep
 * the confirm button's background in step with whether both fields are filled, and click()
 * branches by view id to the presenter, the area-code picker or the captcha countdown. A captcha
 * request is refused for the number already bound or, under "+86", for a number ErrorHandler
 * rejects. The countdown reads and writes the same application-held remaining seconds as
 * MobileBindingBindActivity, so a timer started on either screen limits resends on both.
 */
package com.netease.meixue.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.di.component.DaggerMeixueComponent;
import com.netease.meixue.presenter.MobileBindingChangePresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.view.toast.ToastManager;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class MobileBindingChangeActivity extends BaseActivity {
    /**
     * False during a captcha countdown; taps on the captcha label then do nothing, not even
     * analytics, until onCompleted sets it back.
     */
    private boolean captchaSendable = true;
    @Inject
    MobileBindingChangePresenter presenter;

    @BindView(R.id.mobile_binding_change_area_text)
    TextView mAreaTextView;

    @BindView(R.id.mobile_binding_change_mobile_input)
    EditText mMobileInputView;

    @BindView(R.id.mobile_binding_change_captcha_text)
    TextView mCaptchaTextView;

    @BindView(R.id.mobile_binding_change_captcha_input)
    EditText mCaptchaInputView;

    @BindView(R.id.mobile_binding_change_confirm)
    TextView mConfirmButton;

    @BindView(R.id.mobile_binding_change_mobile_bottom_line)
    View mMobileBottomLine;

    @BindView(R.id.mobile_binding_change_captcha_bottom_line)
    View mCaptchaBottomLine;
    /**
     * Area and number currently bound, read from the launching intent; either may be null if the
     * caller left the extra out, which turns off the same-number check.
     */
    private String currentMobile;
    private String currentArea;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Both values travel as extras and are read back in onCreate; they are used only to refuse a
     * captcha for the unchanged number.
     */
    public static Intent createIntent(Activity activity, String currentArea, String currentMobile) {
        Intent intent = new Intent(activity, MobileBindingChangeActivity.class);
        intent.putExtra("current_area", currentArea);
        intent.putExtra("current_mobile", currentMobile);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_binding_change);
        ButterKnife.bind(this);

        DaggerMeixueComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
        presenter.attachView(this);

        setIsToolbarVisible(true);

        setToolbarTitle(R.string.activity_title_phone_binding_change);
        // Read after binding and injection but before any click can arrive, so click() always sees
        // the final values, possibly null.
        currentArea = getIntent().getStringExtra("current_area");
        currentMobile = getIntent().getStringExtra("current_mobile");

        // Only gaining focus is logged; losing it just restyles the underline through
        // ErrorHandler.updateButtonState.
        mMobileInputView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                ErrorHandler.updateButtonState(mMobileBottomLine, b, MobileBindingChangeActivity.this);
                if (b) {
                    AnalyticsTracker.trackClickEvent("InputPhonenum1", getPageId(), 0, null, null, getCurrentUserId(), null);
                }
            }
        });
        mCaptchaInputView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                ErrorHandler.updateButtonState(mCaptchaBottomLine, b, MobileBindingChangeActivity.this);
                if (b) {
                    AnalyticsTracker.trackClickEvent("InputPassword1", getPageId(), 0, null, null, getCurrentUserId(), null);
                }
            }
        });

        // Every edit in either field recomputes the confirm button's look, so clearing one field
        // greys it immediately.
        mMobileInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                updateConfirmButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mCaptchaInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                updateConfirmButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Only the background changes; the button stays clickable, so click() still checks the captcha
     * itself. Only two fields take part here, unlike the bind screen's three.
     */
    private void updateConfirmButton() {
        if (0 == mCaptchaInputView.length() || 0 == mMobileInputView.length()) {
            mConfirmButton.setBackgroundResource(R.drawable.shape_primary_color_round_rect_btn_disable_bg);
        } else {
            mConfirmButton.setBackgroundResource(R.drawable.shape_primary_color_round_rect_btn_bg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without data is ignored whatever its request code; with data, only 33, the code
        // passed to openPhoneArea in click(), updates the area label from the "area_code" extra.
        if (data != null) {
            switch (requestCode) {
                // area code selection
                case 33:
                    String areaCode = data.getStringExtra("area_code");
                    mAreaTextView.setText(areaCode);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the subscriptions halts the countdown, but the remaining seconds already stored
        // on the application remain for the next instance.
        presenter.release();
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @OnClick
    public void click(View v) {
        switch (v.getId()) {
            case R.id.mobile_binding_change_confirm:
                AnalyticsTracker.trackClickEvent("OnOk_change", getPageId(), 0, null, null, getCurrentUserId(), null);
                // The only check on confirm is a non-empty captcha; area and number are passed as
                // typed.
                if (mCaptchaInputView.getText() != null && mCaptchaInputView.getText().length() > 0) {
                    presenter.changeMobile(mAreaTextView.getText().toString(),
                            mMobileInputView.getText().toString(),
                            mCaptchaInputView.getText().toString());
                } else {
                    ToastManager.getInstance().show(R.string.mobile_binding_change_invalid_captcha);
                }
                break;
            case R.id.mobile_binding_change_captcha_text:
                if (captchaSendable) {
                    AnalyticsTracker.trackClickEvent("SendIdentify1", getPageId(), 0, null, null, getCurrentUserId(), null);
                    String areaCode = mAreaTextView.getText().toString();
                    String mobileNumber = mMobileInputView.getText().toString();
                    // Compared exactly and untrimmed: with currentArea "+86" and currentMobile
                    // "1234567890", entering those same values shows the same-number toast and
                    // starts no countdown. If either extra was null the check is skipped.
                    if (currentArea != null && currentMobile != null && currentArea.equals(areaCode) && currentMobile.equals(mobileNumber)) {
                        ToastManager.getInstance().show(R.string.mobile_binding_change_same_number);
                        return;
                    }
                    // The format check applies only to "+86"; other area codes go straight to the
                    // countdown.
                    if (areaCode.equals("+86") && !ErrorHandler.isPhoneNumber(mobileNumber)) {
                        ToastManager.getInstance().show(R.string.mobile_binding_change_invalid_number);
                        return;
                    }
                    // A resumed countdown returns false, so no captcha is requested and the
                    // too-frequent toast shows. Only a fresh 60-second start calls
                    // presenter.sendCaptcha, which re-reads the same view texts just checked.
                    final boolean fullCountdown = startCaptchaCountdown();
                    if (fullCountdown) {
                        presenter.sendCaptcha(mAreaTextView.getText().toString(),
                                mMobileInputView.getText().toString());
                    } else {
                        ToastManager.getInstance().show(R.string.toast_captcha_too_freq);
                    }
                }
                break;
            case R.id.mobile_binding_change_area_container:
                AnalyticsTracker.trackClickEvent("OnArea_code1", getPageId(), 0, null, null, getCurrentUserId(), null);
                // 33 must match the case handled in onActivityResult.
                getNavigator().openPhoneArea(this, 33);
                break;
            default:
                break;
        }
    }

    /**
     * Starts the captcha resend countdown, resuming any time still left from an earlier one.
     * Returns true only when a fresh 60-second countdown was started.
     */
    private boolean startCaptchaCountdown() {
        // Resends are blocked before the timer starts, so a second tap during the first second is
        // ignored.
        captchaSendable = false;
        mCaptchaTextView.setTextColor(Color.parseColor("#999999"));
        // Zero or below means nothing is pending and gives a fresh 60. Any stored value comes from
        // onNext and is at most 59, so fullCountdown is true only for a fresh start.
        int remain = ((AndroidApplication) getApplication()).getCaptchaRemainSeconds();
        if (remain <= 0) {
            remain = 60;
        }
        boolean fullCountdown = (remain == 60);
        final int initialSeconds = remain;
        // The first tick fires at once and then one per second; take(initialSeconds) ends the
        // stream. Main-thread delivery is needed because every callback updates the label.
        subscriptions.add(Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .take(initialSeconds)
                .subscribe(new LoggingSubscriber<Long>() {
                    @Override
                    @SuppressLint("RtlHardcoded")
                    public void onCompleted() {
                        // Runs once take has passed its last tick; restores the label's colour,
                        // text and alignment and allows a new request.
                        captchaSendable = true;
                        mCaptchaTextView.setTextColor(Color.parseColor("#666666"));
                        mCaptchaTextView.setText(R.string.captcha_resend_text);
                        mCaptchaTextView.setGravity(Gravity.RIGHT);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Tick n leaves initialSeconds - 1 - n seconds: for 60, ticks 0 through 59
                        // show "59s" down to "0s". The final 0 stored on the application makes the
                        // next call start fresh.
                        final int leftSeconds = (int) (initialSeconds - 1 - aLong);
                        ((AndroidApplication) getApplication()).setCaptchaRemainSeconds(leftSeconds);
                        mCaptchaTextView.setText(leftSeconds + "s");
                        mCaptchaTextView.setGravity(Gravity.CENTER);
                    }
                }));
        return fullCountdown;
    }

    public void finishBinding() {
        // Hands RESULT_OK to the launching activity, then closes; nothing in this class calls it.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public String getPageId() {
        // Page id sent with each analytics event from this screen.
        return "MobileChange";
    }
}
