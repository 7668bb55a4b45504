/*
 * Screen for binding a mobile number: the user picks an area code, enters a number, requests a
 * captcha and sets a password, then confirms. Text watchers keep the confirm button's background
 * in step with whether all three fields are filled. click() branches on the tapped view's id and
 * goes to the injected presenter, the area-code picker or the captcha countdown. The countdown
 * keeps its remaining seconds on the application object, so leaving and reopening the screen
 * resumes it instead of allowing an immediate resend. finishBinding() and showBindFailDialog() are
 * public and not called within this class; they close the screen with RESULT_OK or show a failure
 * dialog.
 */
package com.netease.meixue.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import com.netease.meixue.presenter.MobileBindingBindPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.view.dialogfragment.PhoneBindFailedDialogFragment;
import com.netease.meixue.view.toast.ToastManager;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class MobileBindingBindActivity extends BaseActivity {

    /**
     * False while a captcha countdown runs, so further taps on the captcha area only log
     * analytics; the countdown's onCompleted sets it back. A new instance starts true even if a
     * countdown is still stored on the application, and startCaptchaCountdown then resumes that
     * one.
     */
    private boolean captchaSendable = true;

    @BindView(R.id.mobile_binding_bind_area_text)
    TextView mAreaTextView;

    @BindView(R.id.mobile_binding_bind_mobile_input)
    EditText mMobileInputView;

    @BindView(R.id.mobile_binding_change_mobile_bottom_line)
    View mMobileBottomLine;

    @BindView(R.id.mobile_binding_bind_captcha_text)
    TextView mSendCaptchaTextView;

    @BindView(R.id.mobile_binding_bind_captcha_input)
    EditText mCaptchaInputView;

    @BindView(R.id.mobile_binding_bind_captcha_bottom_line)
    View mCaptchaBottomLine;

    @BindView(R.id.mobile_binding_bind_password_input)
    EditText mPasswordInputView;

    @BindView(R.id.mobile_binding_bind_password_bottom_line)
    View mPasswordBottomLine;

    @BindView(R.id.mobile_binding_bind_confirm)
    View mConfirmButton;
    /**
     * Holds the countdown timers so onDestroy can stop them all at once, which keeps ticks from
     * touching views of a destroyed activity.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    MobileBindingBindPresenter presenter;
    /**
     * The failure dialog currently shown, kept so a later failure can dismiss it before showing a
     * new one.
     */
    private PhoneBindFailedDialogFragment bindFailDialog;

    /**
     * Carries no extras; the area code and number are chosen on the screen itself.
     */
    public static Intent createIntent(Activity activity) {
        return new Intent(activity, MobileBindingBindActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_binding_bind);
        // Binding fills the @BindView fields and wires the click handlers; every listener set
        // below needs these fields to be non-null.
        ButterKnife.bind(this);

        // Injection must come before attachView, which calls the injected presenter.
        DaggerMeixueComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
        presenter.attachView(this);

        setIsToolbarVisible(true);
        setToolbarTitle(R.string.activity_title_mobile_binding_bind);
        // Each input's focus change restyles its own underline through
        // ErrorHandler.updateButtonState, and only gaining focus is logged to analytics.
        mMobileInputView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                ErrorHandler.updateButtonState(mMobileBottomLine, b, MobileBindingBindActivity.this);
                if (b) {
                    AnalyticsTracker.trackClickEvent("InputPhonenum_bind", getPageId(), 0, null, null, getCurrentUserId(), null);
                }
            }
        });
        mCaptchaInputView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                ErrorHandler.updateButtonState(mCaptchaBottomLine, b, MobileBindingBindActivity.this);
                if (b) {
                    AnalyticsTracker.trackClickEvent("InputIdentify_bind", getPageId(), 0, null, null, getCurrentUserId(), null);
                }
            }
        });
        mPasswordInputView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                ErrorHandler.updateButtonState(mPasswordBottomLine, b, MobileBindingBindActivity.this);
                if (b) {
                    AnalyticsTracker.trackClickEvent("InputPassword_bind", getPageId(), 0, null, null, getCurrentUserId(), null);
                }
            }
        });

        // All three inputs follow the same rule: every text change recomputes the confirm button's
        // look, so deleting the last character of any field greys it again at once.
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

        mPasswordInputView.addTextChangedListener(new TextWatcher() {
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
     * Only swaps the background drawable: the disabled look appears when any of the three fields
     * is empty, but the view stays clickable, so click() still runs its own checks on confirm.
     */
    private void updateConfirmButton() {
        if (0 == mMobileInputView.length() ||
                0 == mCaptchaInputView.length() ||
                0 == mPasswordInputView.length()) {
            mConfirmButton.setBackgroundResource(R.drawable.shape_primary_color_round_rect_btn_disable_bg);
        } else {
            mConfirmButton.setBackgroundResource(R.drawable.shape_primary_color_round_rect_btn_bg);
        }
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        // Unsubscribing stops the countdown, but the last remaining-seconds value already written
        // to the application stays there for the next instance.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 33 is the request code passed to openPhoneArea in click(); the chosen code comes back in
        // the "area_code" extra and replaces the area label. Null data leaves the label unchanged.
        switch (requestCode) {
            // area code selection
            case 33:
                if (data != null) {
                    String areaCode = data.getStringExtra("area_code");
                    mAreaTextView.setText(areaCode);
                }
                break;
            // A result for request code 1234 also closes this screen, but only when it reports
            // RESULT_OK; other result codes are ignored.
            case 1234:
                if (resultCode == Activity.RESULT_OK) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * One handler for every view the binding class wires up (confirm button, captcha area and
     * area-code area), told apart by view id.
     */
    @OnClick
    public void click(View v) {
        switch (v.getId()) {
            case R.id.mobile_binding_bind_confirm:
                // Analytics is logged before validation, so rejected taps are counted too.
                AnalyticsTracker.trackClickEvent("OnOk_bind", getPageId(), 0, null, null, getCurrentUserId(), null);
                String area = mAreaTextView.getText().toString();
                String mobile = mMobileInputView.getText().toString();
                String captcha = mCaptchaInputView.getText().toString();
                String password = mPasswordInputView.getText().toString();
                // The captcha is checked first, then the password length; the number itself is not
                // checked here. Example: a filled captcha with a 5-character password shows the
                // invalid-password toast, while 6 to 16 characters inclusive go to
                // presenter.bindMobile.
                if (!TextUtils.isEmpty(captcha)) {
                    if (password.length() >= 6 && password.length() <= 16) {
                        presenter.bindMobile(area, mobile, captcha, password);
                    } else {
                        ToastManager.getInstance().show(R.string.toast_mobile_binding_bind_invalid_password);
                    }
                } else {
                    ToastManager.getInstance().show(R.string.toast_mobile_binding_bind_invalid_captcha);
                }
                break;
            case R.id.mobile_binding_bind_captcha_container:
                AnalyticsTracker.trackClickEvent("SendIdentify", getPageId(), 0, null, null, getCurrentUserId(), null);
                if (captchaSendable) {
                    String areaCode = mAreaTextView.getText().toString();
                    String mobileNumber = mMobileInputView.getText().toString().trim();
                    // The number format is only checked for "+86"; any other area code passes
                    // straight to the countdown. The number was trimmed just above, so leading or
                    // trailing spaces don't fail the check.
                    if (areaCode.equals("+86") && !ErrorHandler.isPhoneNumber(mobileNumber)) {
                        ToastManager.getInstance().show(R.string.toast_mobile_binding_bind_invalid_number);
                        return;
                    }
                    // startCaptchaCountdown always starts a timer, but presenter.sendCaptcha runs
                    // only when a fresh 60-second countdown began. If a leftover one, say 25
                    // seconds, was resumed, no captcha is sent and the too-frequent toast shows
                    // instead.
                    final boolean fullCountdown = startCaptchaCountdown();
                    if (fullCountdown) {
                        presenter.sendCaptcha(areaCode, mobileNumber);
                    } else {
                        ToastManager.getInstance().show(R.string.toast_captcha_too_freq);
                    }
                }
                break;
            case R.id.mobile_binding_bind_area_container:
                AnalyticsTracker.trackClickEvent("OnArea_code", getPageId(), 0, null, null, getCurrentUserId(), null);
                // 33 must match the case in onActivityResult that reads the picked area code.
                getNavigator().openPhoneArea(this, 33);
                break;
            default:
                break;
        }
    }

    public void finishBinding() {
        // Hands RESULT_OK to the activity that launched this one, then closes.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Starts the captcha resend countdown, resuming any time still left from an earlier one.
     * Returns true only when a fresh 60-second countdown was started.
     */
    private boolean startCaptchaCountdown() {
        // Resends are blocked and the label greyed before the timer starts, so a second tap within
        // the first second is ignored.
        captchaSendable = false;
        mSendCaptchaTextView.setTextColor(Color.parseColor("#999999"));
        // The remaining seconds live on the application object, so they outlive this activity.
        // Zero or less means nothing is pending, and a fresh 60 seconds is used.
        int remain = ((AndroidApplication) getApplication()).getCaptchaRemainSeconds();
        if (remain <= 0) {
            remain = 60;
        }
        // Only a fresh start equals 60: stored values are written by onNext, which never writes
        // more than initialSeconds - 1 (59), so a resumed countdown always returns false.
        boolean fullCountdown = (remain == 60);
        final int initialSeconds = remain;
        // interval with zero initial delay emits 0, 1, 2, … one second apart, the first at once,
        // and take(initialSeconds) ends after that many ticks. observeOn moves the callbacks to
        // the main thread because they update views.
        subscriptions.add(Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .take(initialSeconds)
                .subscribe(new LoggingSubscriber<Long>() {
                    @Override
                    @SuppressLint("RtlHardcoded")
                    public void onCompleted() {
                        // Runs after take has passed its last tick; restores the label's colour,
                        // text and alignment and allows a new request.
                        captchaSendable = true;
                        mSendCaptchaTextView.setTextColor(Color.parseColor("#666666"));
                        mSendCaptchaTextView.setText(R.string.captcha_resend_text);
                        mSendCaptchaTextView.setGravity(Gravity.RIGHT);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Converts the tick index to seconds left. With initialSeconds 60, tick 0
                        // shows "59s" and tick 59 shows "0s". That last tick stores 0 on the
                        // application, so the next call starts fresh; a resumed 25 counts 24 down
                        // to 0.
                        final int leftSeconds = (int) (initialSeconds - 1 -aLong);
                        ((AndroidApplication) getApplication()).setCaptchaRemainSeconds(leftSeconds);
                        mSendCaptchaTextView.setText(leftSeconds + "s");
                        mSendCaptchaTextView.setGravity(Gravity.CENTER);
                    }
                }));
        return fullCountdown;
    }

    @Override
    public String getPageId() {
        // Page id sent with every analytics event from this screen.
        return "MobileBind";
    }

    public void showBindFailDialog() {
        // Dismisses any dialog still showing, so only one failure dialog exists at a time.
        if(bindFailDialog != null){
            bindFailDialog.dismiss();
            bindFailDialog = null;
        }
        bindFailDialog = new PhoneBindFailedDialogFragment();
        Bundle argumnets = new Bundle();
        try {
            // The dialog gets the area code and number joined with no separator, e.g. "+86" and
            // "1234567890" give "+861234567890". If building the arguments throws, the stack trace
            // is printed and the dialog is still shown without them.
            String phoneNumber = mAreaTextView.getText().toString() + mMobileInputView.getText().toString();
            argumnets.putString("phone_number", phoneNumber);
            bindFailDialog.setArguments(argumnets);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        bindFailDialog.show(getSupportFragmentManager(), "BindFailDialog");
    }
}
