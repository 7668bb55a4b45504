/*
 * Runs a sign-in screen with an account field and a password field. It sends the entered pair to
 * URSLoginPresenter and reports the outcome to the caller through setResult. The request code read
 * from the launching intent chooses the analytics event names and the page id: 4102 selects one
 * set and any other value selects the other. Text watchers keep the suggestion list, the confirm
 * button background and the clear buttons in step with the inputs. A progress dialog shown on
 * submit is dismissed on pause, on destroy, on an activity result and on presenter callbacks. The
 * presenter is attached in onCreate and destroyed in onDestroy.
 */
package com.netease.meixue.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.meixue.R;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.model.BindingAccount;
import com.netease.meixue.di.component.DaggerMeixueComponent;
import com.netease.meixue.model.BindingAccountModel;
import com.netease.meixue.presenter.AccountBindingPresenter2;
import com.netease.meixue.presenter.URSLoginPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.view.toast.ToastManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class URSLoginActivity extends BaseActivity implements AccountBindingPresenter2.AccountBindingCallback {

    private MaterialDialog loadingDialog;

    @BindView(R.id.urs_login_account_input)
    AutoCompleteTextView mAccountInput;
    @BindView(R.id.urs_login_password_input)
    EditText mPasswordInput;
    @BindView(R.id.urs_login_confirm)
    View mConfirmButton;
    @BindView(R.id.urs_login_account_bottom_line)
    View mAccountBottomLine;
    @BindView(R.id.urs_login_password_bottom_line)
    View mPasswordBottomLine;
    @BindView(R.id.urs_login_account_input_clear)
    View mAccountInputClear;
    @BindView(R.id.urs_login_password_input_clear)
    View mPasswordInputClear;

    /**
     * Suffixes appended to the part of the account before any '@' to build the drop-down
     * suggestions. The array order is the suggestion order.
     */
    private String[] emailSuffixes = {"@163.com","@126.com","@yeah.net",
            "@vip.163.com","@vip.126.com","@popo.163.com","@188.com","@qq.com",
            "@yahoo.com","@sina.com","@sohu.com","@live.com"};
    /**
     * Backing list of accountAdapter. It changes only through the adapter's clear and add calls.
     */
    private List<String> accountSuggestions = new ArrayList<>();
    private ArrayAdapter<String> accountAdapter;

    /**
     * Read from the launching intent in onCreate, with 4112 as the default when the extra is
     * absent. It only chooses analytics names and the page id.
     */
    private int requestCode;

    /**
     * rc travels only as the "request_code" extra that onCreate reads back. The caller still
     * chooses the code it passes to startActivityForResult.
     */
    public static Intent newIntent(Activity activity, int rc) {
        Intent i = new Intent(activity, URSLoginActivity.class);
        i.putExtra("request_code", rc);
        return i;
    }

    @Inject
    URSLoginPresenter loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_urs_login);
        ButterKnife.bind(this);
        // Injection runs after ButterKnife.bind and before attachView, so loginPresenter is set
        // when it is attached.
        DaggerMeixueComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);

        loginPresenter.attachView(this);

        setIsToolbarVisible(true);
        setToolbarTitle(R.string.activity_title_urs_login);
        requestCode = getIntent().getIntExtra("request_code", 4112);
        accountAdapter = new ArrayAdapter<String>(this, R.layout.layout_auto_complete_item,accountSuggestions);
        // A threshold of 1 makes suggestions appear from the first typed character.
        mAccountInput.setThreshold(1);
        mAccountInput.setAdapter(accountAdapter);
        mAccountInput.setDropDownVerticalOffset(DeviceUtils.dpToPx(this,5.0F));
        mAccountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // On every edit the suggestions are rebuilt and the adapter is refreshed. Then the
                // button background and the account clear button follow the new length.
                updateAccountSuggestions(s.toString());
                accountAdapter.notifyDataSetChanged();
                updateConfirmButton();
                mAccountInputClear.setVisibility(s.length() == 0? View.GONE:View.VISIBLE);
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
                updateConfirmButton();
                mPasswordInputClear.setVisibility(s.length() == 0? View.GONE:View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mAccountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The bottom line is restyled on every focus change. The clear button shows only
                // while the field has focus and is non-empty. Gaining focus also logs an event
                // whose name depends on requestCode.
                ErrorHandler.updateButtonState(mAccountBottomLine, hasFocus, URSLoginActivity.this);
                if(mAccountInput.getText().length() != 0) {
                    mAccountInputClear.setVisibility(hasFocus?View.VISIBLE:View.GONE);
                } else {
                    mAccountInputClear.setVisibility(View.GONE);
                }
                if(hasFocus) {
                    if(requestCode == 4102) {
                        AnalyticsTracker.trackClickEvent("InputEmail",
                                getPageId(),0,null,null,getCurrentUserId(),null);

                    }else{
                        AnalyticsTracker.trackClickEvent("OnEmail",
                                getPageId(),0,null,null,getCurrentUserId(),null);
                    }
                }

            }
        });
        mPasswordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ErrorHandler.updateButtonState(mPasswordBottomLine,hasFocus, URSLoginActivity.this);
                if(mPasswordInput.getText().length() != 0) {
                    mPasswordInputClear.setVisibility(hasFocus?View.VISIBLE:View.GONE);
                } else {
                    mPasswordInputClear.setVisibility(View.GONE);
                }
                if(hasFocus) {
                    if(requestCode == 4102) {
                        AnalyticsTracker.trackClickEvent("InputPassword_email",
                                getPageId(),0,null,null,getCurrentUserId(),null);

                    }else{
                        AnalyticsTracker.trackClickEvent("OnEmaipassword",
                                getPageId(),0,null,null,getCurrentUserId(),null);
                    }
                }
            }
        });
        mAccountInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the editor action to the default handling.
                return false;
            }
        });

    }

    /**
     * Only the background changes and the button stays clickable, which is why confirmLoginClick
     * repeats the same empty check.
     */
    private void updateConfirmButton() {
        if(mAccountInput.length() == 0 || mPasswordInput.length() == 0) {
            mConfirmButton.setBackgroundResource(R.drawable.shape_primary_color_round_rect_btn_disable_bg);
        } else {
            mConfirmButton.setBackgroundResource(R.drawable.shape_primary_color_round_rect_btn_bg);
        }
    }

    public void openBinding(BindingAccount data) {
        // Null data does nothing. Otherwise the data is wrapped in a BindingAccountModel and
        // profile creation opens with request code 51, whose RESULT_OK onActivityResult handles.
        if(data != null) {
            BindingAccountModel dm = new BindingAccountModel();
            dm.setData(data);
            getNavigator().openCreateUserProfile(this, 51,
                    0, null, null, null, null, dm);
        }
    }

    @Override
    protected void onPause() {
        // The dialog is dismissed before the activity leaves the foreground, so it is not left
        // showing while paused.
        dismissLoadingDialog2();
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter receives the page id on every start. That id depends only on requestCode.
        loginPresenter.setPageId(getPageId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned result closes the loading dialog first. Only code 51 with RESULT_OK
        // finishes this screen, and it passes RESULT_OK on without data.
        dismissLoadingDialog2();
        switch (requestCode) {
            case 51:
                if(resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    this.finish();
                }
                break;
        }
    }

    // Offers the typed account name combined with each common mail domain
    private void updateAccountSuggestions(String account) {
        // The adapter is cleared first, so the list always holds exactly one entry per suffix. For
        // example, typing "amy@x" trims to "amy" and yields "amy" followed by each of the twelve
        // suffixes. Empty input yields the bare suffixes.
        accountAdapter.clear();
        String prefixAccount = account;
        for (int i = 0; i < emailSuffixes.length; i++) {
            // Only the first pass can find an '@'. Later passes reuse the already trimmed prefix.
            if(prefixAccount.contains("@")) {
                prefixAccount = prefixAccount.substring(0,prefixAccount.indexOf("@"));
            }
            accountAdapter.add(prefixAccount+emailSuffixes[i]);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog and the presenter are released after the base class's onDestroy.
        dismissLoadingDialog2();
        loginPresenter.destroy();
    }

    public void dismissLoadingDialog2() {
        // Does nothing when no dialog has been built yet. The reference is kept, so repeated calls
        // dismiss the same dialog again.
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @OnClick
    public void confirmLoginClick() {
        // An empty account or password ends the click with no feedback.
        if(mAccountInput.length() == 0 || mPasswordInput.length() == 0) {
            return;
        } else {

            if(requestCode == 4102) {
                AnalyticsTracker.trackClickEvent("OnBind_email", getPageId(), 0, null, null, getCurrentUserId(), null);

            }else{
                AnalyticsTracker.trackClickEvent("OnLogin_Email",
                        getPageId(),0,null,null,getCurrentUserId(),null);
            }
            String account = mAccountInput.getText().toString();
            String password = mPasswordInput.getText().toString();

            String emailRegister = "^[\\w\\W]+@[\\w\\W]+.[\\w\\W]+$";
            Pattern pattern = Pattern.compile(emailRegister);
            Matcher matcher = pattern.matcher(account);
            if(!matcher.matches()) {
                ToastManager.getInstance().show(R.string.urs_invalid_account_format);
            } else {
                // The login request starts before the dialog is built. Any earlier dialog is
                // dismissed first, so only one stays visible.
                loginPresenter.login(account, password);
                if(loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                loadingDialog = new MaterialDialog.Builder(this)
                        .progress(true, 0)
                        .content(R.string.loading_dialog_content)
                        .build();
                loadingDialog.show();
            }
        }
    }

    @OnClick
    public void click(View view) {
        switch (view.getId()) {
            case R.id.mobile_forget:

                // Logs an event chosen by requestCode, then opens a web page for resetting the
                // password under a localized title.
                if(requestCode == 4102) {
                    AnalyticsTracker.trackClickEvent("ToResetPassword_email", getPageId(), 0, null, null, getCurrentUserId(), null);

                }else{
                    AnalyticsTracker.trackClickEvent("ToResetpassword_Emaillogin", getPageId(), 0, null, null, getCurrentUserId(), null);
                }
                getNavigator().openSimpleWeb(this,"http://reg.163.com/getpasswd/RetakePassword.jsp",
                        getString(R.string.activity_title_reset_urs_password));
                break;
        }
    }

    @OnClick
    public void clearClicks(View view) {
        switch (view.getId()) {
            case R.id.urs_login_account_input_clear:
                // Setting null empties the field. This fires its text watcher, which hides the
                // clear button and updates the confirm button.
                mAccountInput.setText(null);
                break;
            case R.id.urs_login_password_input_clear:
                mPasswordInput.setText(null);
                break;
        }
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void finishWithBinding(BindingAccount data) {
        // Non-null data returns RESULT_OK with the model under "bind_result", and null returns
        // RESULT_CANCELED. The activity finishes in both cases.
        if(data != null) {
            BindingAccountModel dm = new BindingAccountModel();
            dm.setData(data);
            Intent result = new Intent();
            result.putExtra("bind_result", dm);
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    public void finishWithOk() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public String getPageId() {
        // 4102 yields "MailBind". Every other request code, including the default 4112, yields
        // "LoginMail".
        return requestCode == 4102 ? "MailBind" : "LoginMail";
    }

    @Override
    public void onSuccess(ApiException exception) {
        // Closes the dialog and empties both inputs. The text watchers then hide the clear
        // buttons, and updateConfirmButton restores the disabled look.
        dismissLoadingDialog2();
        mAccountInput.setText(null);
        mPasswordInput.setText(null);
        updateConfirmButton();
    }

    @Override
    public void onError(Throwable throwable) {
        // Only the dialog is closed. The typed account and password remain for another attempt.
        dismissLoadingDialog2();

    }
}
