/*
 * Runs one phone-and-password form in one of four modes (login, register, bind or reset), picked
 * by the int extra "type" and defaulting to login. onCreate binds views, injects and attaches the
 * presenter, prefills the number from extras, and adapts labels to the mode. confirmClick
 * validates input, shows a blocking loading dialog and hands off to the presenter: login goes to
 * presenter.login, every other mode first to presenter.checkMobile. The presenter answers through
 * the public callbacks, which finish the screen or move on to phone verification, and results from
 * later screens come back through onActivityResult.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.meixue.R;
import com.netease.meixue.internal.di.components.PhonePasswordComponentBuilder;
import com.netease.meixue.internal.di.modules.ActivityModule;
import com.netease.meixue.presenter.PhonePasswordPresenter;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.model.BindingAccountModel;

import javax.inject.Inject;

public class PhonePasswordActivity extends BaseActivity {
    // 登录/注册/绑定/重置的枚举
    private final static int MOBILE_PASSWORD_LOGIN = 256;
    /**
     * The register, bind and reset values double as request codes in onActivityResult, so they
     * must stay distinct from the area picker's 33.
     */
    private final static int MOBILE_PASSWORD_REGISTER = 257;
    private final static int MOBILE_PASSWORD_BIND = 258;
    private final static int MOBILE_PASSWORD_RESET = 259;

    @BindView(R.id.mobile_pwd_area_code)
    TextView mAreaCode;
    @BindView(R.id.mobile_pwd_action_button)
    TextView mActionButton;
    @BindView(R.id.mobile_pwd_pwd_input)
    EditText mPasswordInput;
    @BindView(R.id.mobile_pwd_forget_password)
    TextView mForgetPasswordText;
    @BindView(R.id.mobile_pwd_protocol)
    View mProtocolView;
    @BindView(R.id.mobile_pwd_mobile_input)
    EditText mMobileInput;
    @BindView(R.id.mobile_pwd_pwd_input_clear)
    View mPwdInputClear;
    @BindView(R.id.mobile_pwd_mobile_input_clear)
    View mMobileInputClear;
    @BindView(R.id.mobile_pwd_pwd_bottom_line)
    View mPasswordBottomLine;
    @BindView(R.id.mobile_pwd_mobile_bottom_line)
    View mPhoneNumberBottomLine;

    @Inject
    PhonePasswordPresenter presenter;

    private MaterialDialog loadingDialog;
    /**
     * Mode from the "type" extra. A value outside the four constants keeps the layout's default
     * labels and is treated like a non-login mode on confirm.
     */
    private int type;
    /**
     * Account being bound, if any: it prefills area and number and supplies the account type for
     * checkMobile; when null, 1 is used.
     */
    private BindingAccountModel bindAccount;
    /**
     * When set, the user can neither edit the number nor open the area picker.
     */
    private boolean isFixMobile;
    /**
     * When set, a successful login also opens HomeActivity before this screen closes.
     */
    private boolean isFromWelcome;

    /**
     * Only sets the mode; the other extras read in onCreate (bind_account, is_fix_mobile,
     * is_from_welcome, reset_last_mobile, reset_last_area) must be added to the returned intent by
     * the caller.
     */
    public static Intent createIntent(Context context, int type) {
        Intent intent = new Intent(context, PhonePasswordActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_password);
        // Must run before anything touches the @BindView fields below.
        ButterKnife.bind(this);
        // inject
        PhonePasswordComponentBuilder.builder().applicationComponent(getApplicationComponent()).baseModule(getBaseModule()).activityModule(new ActivityModule()).build().inject(this);
        // Lets the presenter reach the public callbacks such as onLoginSuccess and
        // onPhoneCheckResult.
        presenter.setView(this);

        setBackButtonEnabled(true);

        isFixMobile = getIntent().getBooleanExtra("is_fix_mobile", false);
        isFromWelcome = getIntent().getBooleanExtra("is_from_welcome", false);

        mMobileInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Updates the underline for the new focus state; the clear button shows only while
                // the field is focused and non-empty.
                ErrorHandler.updateButtonState(mPhoneNumberBottomLine, hasFocus, PhonePasswordActivity.this);
                if (mMobileInput.getText().length() != 0) {
                    mMobileInputClear.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                } else {
                    mMobileInputClear.setVisibility(View.GONE);
                }
            }
        });
        mPasswordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ErrorHandler.updateButtonState(mPasswordBottomLine, hasFocus, PhonePasswordActivity.this);
                if (mPasswordInput.getText().length() != 0) {
                    mPwdInputClear.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                } else {
                    mPwdInputClear.setVisibility(View.GONE);
                }
            }
        });
        // A missing extra falls back to login.
        type = getIntent().getIntExtra("type", MOBILE_PASSWORD_LOGIN);

        bindAccount = (BindingAccountModel) getIntent().getParcelableExtra("bind_account");

        if (bindAccount != null) {
            // A null or empty stored area falls back to +86; setSelection puts the cursor after
            // the prefilled number.
            mAreaCode.setText(TextUtils.isEmpty(bindAccount.area) ? "+86" : bindAccount.area);
            mMobileInput.setText(bindAccount.mobile);
            mMobileInput.setSelection(mMobileInput.length());
        }

        if (isFixMobile) {
            // Blocks user typing only; the programmatic prefill just below still applies.
            mMobileInput.setFocusable(false);
            mMobileInput.setFocusableInTouchMode(false);
        }

        String lastMobile = getIntent().getStringExtra("reset_last_mobile");
        String lastArea = getIntent().getStringExtra("reset_last_area");

        // Applied after the bind-account prefill, so when both are present these reset extras win.
        if (!TextUtils.isEmpty(lastArea)) {
            mAreaCode.setText(lastArea);
        }

        if (!TextUtils.isEmpty(lastMobile)) {
            mMobileInput.setText(lastMobile);
            mMobileInput.setSelection(mMobileInput.length());
        }

        // Added after all prefill, so those earlier setText calls do not fire these watchers and
        // the button look and clear buttons are not refreshed for prefilled text.
        mMobileInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the background changes; confirmClick repeats the empty check itself.
                if (mMobileInput.length() != 0 && mPasswordInput.length() != 0) {
                    mActionButton.setBackgroundResource(R.drawable.shape_primary_color_round_rect_btn_bg);
                } else {
                    mActionButton.setBackgroundResource(R.drawable.shape_primary_color_round_rect_btn_disable_bg);
                }
                mMobileInputClear.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        mPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mMobileInput.length() != 0 && mPasswordInput.length() != 0) {
                    mActionButton.setBackgroundResource(R.drawable.shape_primary_color_round_rect_btn_bg);
                } else {
                    mActionButton.setBackgroundResource(R.drawable.shape_primary_color_round_rect_btn_disable_bg);
                }
                mPwdInputClear.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Login is the only mode that leaves the forget-password link as laid out, and register is
        // the only one showing the protocol link.
        switch (type) {
            case MOBILE_PASSWORD_LOGIN:
                setToolbarTitle(R.string.activity_title_phone_login);
                mActionButton.setText(getString(R.string.phone_pwd_login_btn_text));
                mPasswordInput.setHint(getString(R.string.phone_pwd_login_pwd_hint));
                mProtocolView.setVisibility(View.GONE);
                break;
            case MOBILE_PASSWORD_REGISTER:
                setToolbarTitle(R.string.activity_title_phone_register);
                mActionButton.setText(getString(R.string.phone_pwd_register_btn_text));
                mPasswordInput.setHint(getString(R.string.phone_pwd_register_pwd_hint));
                mForgetPasswordText.setVisibility(View.GONE);
                mProtocolView.setVisibility(View.VISIBLE);
                break;
            case MOBILE_PASSWORD_BIND:
                setToolbarTitle(R.string.activity_title_phone_bind);
                mActionButton.setText(getString(R.string.phone_pwd_bind_btn_text));
                mPasswordInput.setHint(getString(R.string.phone_pwd_bind_pwd_hint));
                mForgetPasswordText.setVisibility(View.GONE);
                mProtocolView.setVisibility(View.GONE);
                break;
            case MOBILE_PASSWORD_RESET:
                setToolbarTitle(R.string.activity_title_phone_reset);
                mActionButton.setText(getString(R.string.phone_pwd_reset_btn_text));
                mPasswordInput.setHint(getString(R.string.phone_pwd_reset_pwd_hint));
                mForgetPasswordText.setVisibility(View.GONE);
                mProtocolView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @OnClick
    public void protocolClick() {
        Intent intent = new Intent(this, WebViewActivity.class);
        String serviceUrl = "http://service.example/eula.html";
        intent.putExtra("url", serviceUrl);
        intent.putExtra("title", getResources().getString(R.string.service_term));
        startActivity(intent);
    }

    @OnClick
    public void confirmClick() {
        // Empty fields return silently, with no toast.
        if (mMobileInput.length() == 0 || mPasswordInput.length() == 0) {
            return;
        }
        String area = mAreaCode.getText().toString();
        String phoneNum = mMobileInput.getText().toString();
        String pwd = mPasswordInput.getText().toString();
        // Only the +86 area gets number checks: exactly 11 characters, then
        // ErrorHandler.isPhoneNumber. Any other area code accepts any non-empty number.
        if (area.equals("+86")) {
            if (phoneNum.length() != 11) {
                Toast.makeText(PhonePasswordActivity.this, R.string.toast_mobile_pwd_86_wrong_mobile_length, Toast.LENGTH_SHORT).show();
                return;
            } else if (!ErrorHandler.isPhoneNumber(phoneNum)) {
                Toast.makeText(PhonePasswordActivity.this, getString(R.string.phone_pwd_invalid_toast), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Length limits use the untrimmed text, while the blank and special-character checks use
        // the trimmed text. For example, six spaces pass the 6 to 16 length check but stop at the
        // blank check, and 17 characters stop at the length check even if trimming would shorten
        // them.
        if (pwd.length() < 6) {
            Toast.makeText(PhonePasswordActivity.this, R.string.toast_mobile_pwd_pwd_less_6, Toast.LENGTH_SHORT).show();
            return;
        } else if (pwd.length() > 16) {
            Toast.makeText(PhonePasswordActivity.this, R.string.toast_mobile_pwd_pwd_more_16, Toast.LENGTH_SHORT).show();
            return;
        } else if (pwd.trim().length() == 0) {
            Toast.makeText(PhonePasswordActivity.this, R.string.phone_password_error_blank, Toast.LENGTH_SHORT).show();
            return;
        } else if (StringUtils.hasSpecialCharacters(pwd.trim())) {
            Toast.makeText(PhonePasswordActivity.this, R.string.toast_phone_pwd_invaild_character, Toast.LENGTH_SHORT).show();
            return;
        }

        // Dismisses any earlier dialog before the reference is replaced, so a second confirm
        // leaves no dialog stranded on screen. The new one cannot be cancelled by the user and
        // closes through dismissLoadingDialog or onPause.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = new MaterialDialog.Builder(this)
                .progress(true, 0)
                .cancelable(false)
                .content(getString(R.string.loading_dialog_content))
                .build();
        loadingDialog.show();

        // Login sends the raw password. Every other mode first checks whether the number is
        // registered and continues in onPhoneCheckResult, which passes the trimmed password on.
        switch (type) {
            case MOBILE_PASSWORD_LOGIN:
                // login
                presenter.login(phoneNum, pwd, area);
                break;
            default:
                // Account type is 1 unless a bind account supplies one.
                int accountType = 1;
                if (bindAccount != null) {
                    accountType = bindAccount.accountType;
                }
                presenter.checkMobile(area, phoneNum, accountType);
                break;
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @OnClick
    public void forgetPasswordClick() {
        // Opens reset mode carrying the current area code and number.
        getNavigator().openMobilePasswordForBinding(this, MOBILE_PASSWORD_RESET, mAreaCode.getText().toString(), mMobileInput.getText().toString());
    }

    @OnClick
    public void changeAreaCodeClick() {
        // A fixed number also fixes its area code.
        if (isFixMobile) {
            return;
        }
        // 33 is the request code onActivityResult matches to read the picked area code.
        getNavigator().openPhoneArea(PhonePasswordActivity.this, 33);
    }

    @OnClick({R.id.mobile_pwd_mobile_input_clear, R.id.mobile_pwd_pwd_input_clear})
    public void clearClicks(View clearView) {
        // setText(null) empties the field, which fires that field's watcher and so hides the clear
        // button and switches the action button to its disabled look.
        switch (clearView.getId()) {
            case R.id.mobile_pwd_mobile_input_clear:
                mMobileInput.setText(null);
                break;
            case R.id.mobile_pwd_pwd_input_clear:
                mPasswordInput.setText(null);
                break;
        }

    }

    @Override
    protected void onPause() {
        // Closes the dialog so it does not outlive the screen leaving the foreground; the keyboard
        // is hidden for both fields since either may hold focus.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mMobileInput.getWindowToken(), 0);
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mPasswordInput.getWindowToken(), 0);
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 33:
                // Refocuses the number field and toggles the keyboard with flags equal to
                // SHOW_FORCED and HIDE_IMPLICIT_ONLY. data is null when the picker returned
                // nothing, leaving the area code unchanged.
                mMobileInput.requestFocus();
                mMobileInput.requestFocusFromTouch();
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(2, 1);

                if (data != null) {
                    String areaCode = data.getStringExtra("area_code");
                    mAreaCode.setText(areaCode);
                }
                break;
            case MOBILE_PASSWORD_RESET:
            case MOBILE_PASSWORD_BIND:
            case MOBILE_PASSWORD_REGISTER:
                // A successful later step in register, bind or reset closes this screen too and
                // passes RESULT_OK back to its own caller.
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    public void onLoginSuccess() {
        setResult(RESULT_OK);
        // Coming from the welcome flow, HomeActivity is started before this screen finishes.
        if (isFromWelcome) {
            startActivity(new Intent(this, HomeActivity.class));
        }
        finish();
    }

    /**
     * Used when reset finds no account for the number: it switches to register verification with
     * the trimmed password and no bind account.
     */
    public void requestRegister() {
        getNavigator().toPhoneVerify(PhonePasswordActivity.this, MOBILE_PASSWORD_REGISTER,
                mAreaCode.getText().toString(), mMobileInput.getText().toString(), mPasswordInput.getText().toString().trim(), null);
    }

    public void onPhoneCheckResult(boolean isMobileExist) {
        // Register and bind stop with a toast when the number is already taken, and reset falls
        // back to registration when it is not. Any other type, including an unknown one, goes
        // straight to verification in its current mode. Login never arrives here, since
        // confirmClick sends it to presenter.login.
        switch (type) {
            case MOBILE_PASSWORD_REGISTER:
                if (isMobileExist) {
                    Toast.makeText(PhonePasswordActivity.this, R.string.register_phone_exist, Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case MOBILE_PASSWORD_BIND:
                if (isMobileExist) {
                    Toast.makeText(PhonePasswordActivity.this, R.string.bind_phone_exist, Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case MOBILE_PASSWORD_RESET:
                if (!isMobileExist) {
                    requestRegister();
                    return;
                }
                break;
        }

        // Reads the fields again rather than reusing confirmClick's values, so any edits made
        // while the check ran are what gets sent.
        String area = mAreaCode.getText().toString();
        String phoneNum = mMobileInput.getText().toString();
        String pwd = mPasswordInput.getText().toString().trim();

        getNavigator().toPhoneVerify(PhonePasswordActivity.this, type, area, phoneNum, pwd, bindAccount);
    }
}
