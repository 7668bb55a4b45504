/*
 * One mobile-plus-password screen serves several flows, chosen by the request code in the intent:
 * login (4097 or 1234), register (4098), binding (4099) and password reset (4101). onCreate reads
 * the extras and sets up clear icons, focus lines, the length filter and the texts for the flow.
 * The confirm button validates input, shows a loading dialog and either logs in or asks the
 * presenter to check the number. The public methods handleMobileExist, finishWithResult, onSuccess
 * and onError handle the outcome: they close the dialog, clear the fields, finish, or open a
 * captcha screen whose OK result also finishes this one.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.meixue.R;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.model.IsMobileExistResult;
import com.netease.meixue.di.component.DaggerMeixueComponent;
import com.netease.meixue.di.data.DataModule2;
import com.netease.meixue.model.BindingAccountModel;
import com.netease.meixue.presenter.AccountBindingPresenter2;
import com.netease.meixue.presenter.MobilePasswordPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.web.SimpleWebActivity;

import javax.inject.Inject;

public class MobilePasswordActivity extends BaseActivity implements AccountBindingPresenter2.AccountBindingCallback {

    @BindView(R.id.mobile_pwd_area_code)
    TextView mAreaCode;
    @BindView(R.id.mobile_account_input)
    EditText mMobileInput;
    @BindView(R.id.mobile_pwd_input)
    EditText mPasswordInput;
    @BindView(R.id.mobile_confirm)
    TextView mActionButton;
    @BindView(R.id.mobile_account_protocol)
    View mProtocolView;
    @BindView(R.id.mobile_forget)
    TextView mForgetPasswordText;
    @BindView(R.id.mobile_account_input_clear)
    View mMobileInputClear;
    @BindView(R.id.mobile_pwd_input_clear)
    View mPwdInputClear;

    @BindView(R.id.mobile_account_input_bottom_line)
    View mMobileBottomLine;
    @BindView(R.id.mobile_pwd_input_bottom_line)
    View mPasswordBottomLine;

    /**
     * Read from the "_is_mobile_fixed" extra. When true, the mobile field cannot take focus and
     * click does not open the area picker.
     */
    private boolean isMobileFixed; // 手机号不可修改
    /**
     * Selects the flow for titles, texts, analytics events, the presenter call and the page id. It
     * defaults to 4097, which this class treats as login, when the extra is missing.
     */
    private int requestCode; // 请求码
    /**
     * May be null. Then the mobile field starts empty, the area text keeps its layout value, and
     * checkMobile is sent account type 1.
     */
    private BindingAccountModel account; // 绑定的账号信息

    /**
     * Only one dialog is open at a time: click closes any showing dialog before creating a new
     * one. onPause, onSuccess, onError and handleMobileExist close it through dismissLoading.
     */
    private MaterialDialog loadingDialog;

    @Inject
    MobilePasswordPresenter presenter;

    /**
     * Only the request code is set, so an intent from this method starts with an editable, empty
     * number and no binding account.
     */
    public static Intent getStartIntent(Context context, int requestCode) {
        Intent intent = new Intent(context, MobilePasswordActivity.class);
        intent.putExtra("_request_code", requestCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_password);
        ButterKnife.bind(this);
        DaggerMeixueComponent.builder().applicationComponent(getApplicationComponent()).activityModule(getActivityModule())
                .dataModule2(new DataModule2()).build()
                .inject(this);

        setIsToolbarVisible(true);
        presenter.attachView(this);

        // The 11-digit limit applies from the start. A bound account's area or a result from the
        // area picker changes the limit.
        setMobileLengthFilter(true);

        isMobileFixed = getIntent().getBooleanExtra("_is_mobile_fixed", false);
        requestCode = getIntent().getIntExtra("_request_code", 4097);
        account = getIntent().getParcelableExtra("_binding_account");

        if (account != null) {
            // An empty account area shows "+86" and counts as the China area for the filter on the
            // next line. For example, an area of "+852" is shown as is and lifts the 11-digit
            // limit.
            mAreaCode.setText(TextUtils.isEmpty(account.area) ? "+86" : account.area);
            setMobileLengthFilter(TextUtils.isEmpty(account.area) || account.area.equals("+86"));
            // TextView.setText runs the installed filters, so with a +86 area a longer stored
            // number is cut to 11 characters. The text watchers are added further down, so this
            // call does not refresh the confirm button or the clear icon.
            mMobileInput.setText(account.mobile);

            // 传入手机号码后将光标移到最后
            mMobileInput.setSelection(mMobileInput.length());
        }
        // Turning off both focus modes keeps the keyboard from opening on the field; click blocks
        // the area picker separately.
        if (isMobileFixed) {
            mMobileInput.setFocusable(false);
            mMobileInput.setFocusableInTouchMode(false);
        }
        // On focus change, the clear icon is visible only while the field both has focus and holds
        // text. Analytics fire on gaining focus only for login, register and reset; 4099 and any
        // other code send nothing.
        mMobileInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mMobileInput.getText().length() != 0) {
                    mMobileInputClear.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                } else {
                    mMobileInputClear.setVisibility(View.GONE);
                }
                ErrorHandler.updateButtonState(mMobileBottomLine, hasFocus, MobilePasswordActivity.this);
                if (hasFocus) {
                    switch (requestCode) {
                        case 1234:
                        case 4097:
                            AnalyticsTracker.trackClickEvent("OnPhonenum", getPageId(), 0, null, null, getCurrentUserId(), null);
                            break;
                        case 4098:
                            AnalyticsTracker.trackClickEvent("InputPhonenum_register", getPageId(), 0, null, null, getCurrentUserId(), null);
                            break;
                        case 4101:
                            AnalyticsTracker.trackClickEvent("InputPhonenum_reset", getPageId(), 0, null, null, getCurrentUserId(), null);
                            break;
                    }
                }
            }
        });
        // Applies the same rules as the mobile field, using the password's own clear icon, bottom
        // line and event names.
        mPasswordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mPasswordInput.getText().length() != 0) {
                    mPwdInputClear.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                } else {
                    mPwdInputClear.setVisibility(View.GONE);
                }
                ErrorHandler.updateButtonState(mPasswordBottomLine, hasFocus, MobilePasswordActivity.this);
                if (hasFocus) {
                    switch (requestCode) {
                        case 1234:
                        case 4097:
                            AnalyticsTracker.trackClickEvent("OnPassword", getPageId(), 0, null, null, getCurrentUserId(), null);
                            break;
                        case 4098:
                            AnalyticsTracker.trackClickEvent("InputPassword", getPageId(), 0, null, null, getCurrentUserId(), null);
                            break;
                        case 4101:
                            AnalyticsTracker.trackClickEvent("InputPassword_reset", getPageId(), 0, null, null, getCurrentUserId(), null);
                            break;
                    }

                }
            }
        });
        // Unlike the focus listener, this shows the clear icon whenever text is present, with or
        // without focus. Every edit also recomputes the confirm button background, which depends
        // on both fields.
        mMobileInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mMobileInputClear.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                refreshConfirmButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPwdInputClear.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                refreshConfirmButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // The forget-password link is hidden in register, bind and reset, and keeps its layout
        // state in login. The protocol view is shown only for registration. Any other code, such
        // as 4100, leaves the toolbar title, button text, hint and visibility as laid out.
        switch (requestCode) {
            case 4098:
                setToolbarTitle(R.string.activity_title_phone_register);
                mActionButton.setText(getString(R.string.phone_pwd_register_btn_text));
                mPasswordInput.setHint(getString(R.string.phone_pwd_register_pwd_hint));

                mForgetPasswordText.setVisibility(View.GONE);
                mProtocolView.setVisibility(View.VISIBLE);
                break;
            case 4097:
            case 1234:
                setToolbarTitle(R.string.activity_title_phone_login);
                mActionButton.setText(getString(R.string.phone_pwd_login_btn_text));
                mPasswordInput.setHint(getString(R.string.phone_pwd_login_pwd_hint));

                mProtocolView.setVisibility(View.GONE);
                break;
            case 4099:
                setToolbarTitle(R.string.activity_title_phone_bind);
                mActionButton.setText(getString(R.string.phone_pwd_bind_btn_text));
                mPasswordInput.setHint(getString(R.string.phone_pwd_bind_pwd_hint));

                mForgetPasswordText.setVisibility(View.GONE);
                mProtocolView.setVisibility(View.GONE);
                break;
            case 4101:
                setToolbarTitle(R.string.activity_title_phone_reset);
                mActionButton.setText(getString(R.string.phone_pwd_reset_btn_text));
                mPasswordInput.setHint(getString(R.string.phone_pwd_reset_pwd_hint));

                mForgetPasswordText.setVisibility(View.GONE);
                mProtocolView.setVisibility(View.GONE);
                break;
        }

        // Pressing Done on the keyboard acts like tapping the confirm button. Returning false
        // leaves the event unconsumed, so the system's default handling of the action still runs.
        mPasswordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    click(mActionButton);
                }
                return false;
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, including returns from the area picker or a captcha screen,
        // and always uses the page id of the current flow.
        presenter.sendVerifyCode(getPageId());
    }

    /**
     * Both branches install a single LengthFilter, replacing any filters already on the field.
     * Integer.MAX_VALUE acts as no practical limit.
     */
    private void setMobileLengthFilter(boolean isChinaArea) {
        InputFilter[] filters;
        if (isChinaArea) {
            // +86 区号的手机号不能超过11位
            filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(11);
        } else {
            // 其他区号不限制长度
            filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(Integer.MAX_VALUE);
        }
        mMobileInput.setFilters(filters);
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    /**
     * Only the background changes; the button stays clickable. validateInput rejects empty fields
     * again when it is tapped.
     */
    private void refreshConfirmButton() {
        if (mMobileInput.length() != 0 && mPasswordInput.length() != 0) {
            mActionButton.setBackgroundResource(R.drawable.shape_primary_color_round_rect_btn_bg);
        } else {
            mActionButton.setBackgroundResource(R.drawable.shape_primary_color_round_rect_btn_disable_bg);
        }
    }

    @OnClick
    public void click(View view) {
        switch (view.getId()) {
            // 选择区号
            case R.id.phone_pwd_area_container:
                // The analytics event is logged before isMobileFixed is checked, so it is sent
                // even when the picker does not open.
                switch (requestCode) {
                    case 1234:
                    case 4097:
                        AnalyticsTracker.trackClickEvent("OnArea_code_login", getPageId(), 0, null, null, getCurrentUserId(), null);
                        break;
                    case 4098:
                        AnalyticsTracker.trackClickEvent("OnArea_code_Register", getPageId(), 0, null, null, getCurrentUserId(), null);
                        break;
                    case 4101:
                        AnalyticsTracker.trackClickEvent("OnArea_code_reset", getPageId(), 0, null, null, getCurrentUserId(), null);
                        break;
                }
                if (!isMobileFixed) {
                    // 号码可修改时才能选择区号
                    getNavigator().openPhoneArea(this, 4128);
                }
                break;
            // 下一步
            case R.id.mobile_confirm:
                // areaCode is whatever the area text currently shows, for example "+86". It is
                // passed unchanged to validation and to the presenter.
                String areaCode = mAreaCode.getText().toString();
                String mobile = mMobileInput.getText().toString();
                String password = mPasswordInput.getText().toString();

                // validateInput shows its own toast for most failures, but empty fields fail
                // silently.
                if (validateInput(areaCode, mobile, password)) {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    loadingDialog = new MaterialDialog.Builder(this)
                            .progress(true, 0).content(getString(R.string.loading_dialog_content)).show();
                    // The login flows call login directly. Every other code, including 4098, 4099,
                    // 4101 and 4100, first checks the number; handleMobileExist takes an
                    // IsMobileExistResult and picks the next screen for the flow.
                    switch (requestCode) {
                        case 4097:
                        case 1234:
                            presenter.login(areaCode, mobile, password);
                            break;
                        default:
                            // Without a binding account, the account type sent is 1.
                            presenter.checkMobile(areaCode, mobile, account != null ? account.accountType : 1);
                            break;
                    }
                    switch (requestCode) {
                        case 1234:
                        case 4097:
                            AnalyticsTracker.trackClickEvent("OnLogin", getPageId(), 0, null, null, getCurrentUserId(), null);
                            break;
                        case 4098:
                            AnalyticsTracker.trackClickEvent("OnNext_register", getPageId(), 0, null, null, getCurrentUserId(), null);
                            break;
                        case 4101:
                            AnalyticsTracker.trackClickEvent("OnNext_reset", getPageId(), 0, null, null, getCurrentUserId(), null);
                            break;
                    }
                }
                break;
            // 用户协议
            case R.id.mobile_protocol:
                if (requestCode == 4098) {
                    AnalyticsTracker.trackClickEvent("ToContract_register", getPageId(), 0, null, null, getCurrentUserId(), null);
                }
                // Opens the service terms page in the in-app web screen, titled with the
                // service_term string. Analytics are sent only in the registration flow.
                startActivity(SimpleWebActivity.createIntent(this, "http://app.example/eula.html",
                        getResources().getString(R.string.service_term)));
                break;
            // 忘记密码
            case R.id.mobile_forget:
                if (requestCode == 4097 || requestCode == 1234) {
                    AnalyticsTracker.trackClickEvent("ToResetpassword", getPageId(), 0, null, null, getCurrentUserId(), null);
                }
                // Starts the reset flow under request code 4101, prefilled with the current area
                // and number. An OK result for 4101 finishes this screen in onActivityResult.
                getNavigator().openMobilePasswordForBinding(this, 4101, mAreaCode.getText().toString(), mMobileInput.getText().toString());
                break;
        }
    }

    /**
     * setText(null) empties the field. The text watcher then hides the matching clear icon and
     * refreshes the confirm button.
     */
    @OnClick
    public void clearClick(View view) {
        switch (view.getId()) {
            case R.id.mobile_account_input_clear:
                mMobileInput.setText(null);
                break;
            case R.id.mobile_pwd_input_clear:
                mPasswordInput.setText(null);
                break;
        }
    }

    /**
     * Does nothing when no dialog was created or it is already closed, so callers need no check of
     * their own.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public String getPageId() {
        // The page id follows the flow and is used for analytics and for sendVerifyCode. 4100 and
        // unlisted codes give "not_defined".
        switch (requestCode) {
            case 4097:
            case 1234:
                return "LoginPhone";
            case 4099:
                return "MobileBind";
            case 4098:
                return "Register";
            case 4101:
                return "ResetPassword";
            default:
                return "not_defined";
        }
    }

    @Override
    protected void onPause() {
        // The dialog is closed on pause so it does not stay over a screen that is no longer in
        // front. The keyboard is hidden for both fields because either may hold focus.
        dismissLoading();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mMobileInput.getWindowToken(), 0);
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mPasswordInput.getWindowToken(), 0);
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The requestCode parameter shadows the field, so this switch is on the code of the
        // returning screen, not on this screen's flow.
        switch (requestCode) {
            // 区号选择返回
            case 4128:
                // Any return from the area picker refocuses the mobile field and forces the
                // keyboard open, whether or not an area was picked.
                mMobileInput.requestFocus();
                mMobileInput.requestFocusFromTouch();

                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT);

                // With no data, the area text and the length filter stay as they were.
                if (data != null) {
                    String areaCode = data.getStringExtra("area_code");
                    mAreaCode.setText(areaCode);

                    // +86的区号对应的手机号是11位，而其他区号的手机号不限制长度
                    setMobileLengthFilter(areaCode.equals("+86"));
                }
                break;
            case 4098:
            case 4099:
            case 4101:
                // For the captcha or reset screens started under 4098, 4099 or 4101, an OK result
                // means the flow is done, so RESULT_OK is passed up and this screen closes. Other
                // codes and results are ignored.
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    /**
     * setText(null) on both fields triggers the watchers, which hide the clear icons.
     * refreshConfirmButton then switches to the disabled background.
     */
    @Override
    public void onSuccess(ApiException response) {
        mPasswordInput.setText(null);
        mMobileInput.setText(null);
        refreshConfirmButton();

        dismissLoading();
    }

    @Override
    public void onError(Throwable error) {
        dismissLoading();
    }

    /**
     * The loading dialog is not closed here; onPause, which runs as the activity finishes, closes
     * it.
     */
    public void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The dialog is closed first, then the inputs are read again from the views; the password is
     * passed trimmed. Each flow maps the existence result, and for binding also the bind state, to
     * a mode value for openCaptcha. For example, in the binding flow a number that exists and is
     * already bound only shows a toast. One that exists but is unbound opens the captcha with
     * 8196, and a new number uses 8195.
     */
    public void handleMobileExist(IsMobileExistResult response) {
        dismissLoading();

        String areaCode = mAreaCode.getText().toString();
        String mobile = mMobileInput.getText().toString();
        String password = mPasswordInput.getText().toString().trim();

        switch (requestCode) {
            // Registration passes 8194 for a number that already exists and 8193 for a new one.
            case 4098:
                if (response.isExist) {
                    // 输入的手机号是已注册的
                    getNavigator().openCaptcha(this, requestCode, areaCode, mobile, password, account, 8194);
                } else {
                    getNavigator().openCaptcha(this, requestCode, areaCode, mobile, password, account, 8193);
                }
                break;
            case 4099:
                // The two returns skip the break. In that branch this screen either opens the
                // captcha or stays with a toast.
                if (response.isExist) {
                    if (!response.isBind) {
                        // 已注册但未绑定
                        getNavigator().openCaptcha(this, requestCode, areaCode, mobile, password, account, 8196);
                        return;
                    } else {
                        // 此手机号已经绑定过了，不能再绑定
                        ToastManager.getInstance().show(R.string.bind_phone_exist);
                        return;
                    }
                } else {
                    // 未注册用户
                    getNavigator().openCaptcha(this, requestCode, areaCode, mobile, password, account, 8195);
                }
                break;
            case 4101:
                // In reset, an unknown number uses 8193, the same value as a new number in
                // registration; a known number uses 8197.
                if (!response.isExist) {
                    // 未注册
                    getNavigator().openCaptcha(this, requestCode, areaCode, mobile, password, account, 8193);
                } else {
                    // 已注册
                    getNavigator().openCaptcha(this, requestCode, areaCode, mobile, password, account, 8197);
                }
                break;
            case 4100:
                // 4100 always opens the captcha with 8198, whatever the result says.
                getNavigator().openCaptcha(this, requestCode, areaCode, mobile, password, account, 8198);
                break;
        }
    }

    /**
     * Checks run in this order: empty fields, then +86 number rules, then password length on the
     * raw text, then blank and illegal characters on the trimmed text. For example, "+86" with
     * "1380013800" (10 digits) stops at the length toast. A password of "  abc   " has 8
     * characters, passes the length check, and its trimmed form "abc" goes on to the character
     * check.
     */
    private boolean validateInput(String areaCode, String mobile, String password) {
        if (mMobileInput.length() == 0 || mPasswordInput.length() == 0) {
            // 空手机号或密码不能下一步
            return false;
        }

        // Only +86 numbers are checked for length and format, so "+1" with five digits passes this
        // part.
        if (areaCode.equals("+86")) {
            // 中国区号对应的手机号码为11位
            if (mobile.length() != 11) {
                ToastManager.getInstance().show(R.string.toast_mobile_pwd_86_wrong_mobile_length);
                return false;
            }
            if (!ErrorHandler.isPhoneNumber(mobile)) {
                ToastManager.getInstance().show(getString(R.string.phone_pwd_invalid_toast));
                return false;
            }
        }
        // Length counts the untrimmed text, so spaces count toward the 6 to 16 range: "  1234" has
        // 6 characters and passes.
        if (password.length() < 6) {
            ToastManager.getInstance().show(R.string.toast_mobile_pwd_pwd_less_6);
            return false;
        } else if (password.length() > 16) {
            ToastManager.getInstance().show(R.string.toast_mobile_pwd_pwd_more_16);
            return false;
        } else if (password.trim().length() == 0) {
            ToastManager.getInstance().show(R.string.phone_password_error_blank);
            return false;
        } else if (StringUtils.hasIllegalCharacters(password.trim())) {
            ToastManager.getInstance().show(R.string.toast_phone_pwd_invaild_character);
            return false;
        }
        return true;
    }
}
