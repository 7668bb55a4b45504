/*
 * Shows the login choice screen: phone login, registration, a proxy phone login shown only in the
 * release environment, four social sign-in buttons and an optional continue button, using the hint
 * text and welcome-origin flag from the launching intent. Phone, register and proxy clicks go to
 * the navigator, which opens other screens with request codes; social clicks go to the presenter.
 * pendingLoginType records which social button was pressed so onActivityResult can pass it to the
 * presenter along with every result. A successful result or onLoginSuccess ends in
 * finishAfterLogin, which opens the main screen on a cleared task when launched from the welcome
 * flow. Backing out posts LoginStateEvent(false) on the bus and continuing posts
 * LoginStateEvent(true).
 */
package com.netease.meixue.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.BindingAccount;
import com.netease.meixue.di.component.DaggerMeixueComponent;
import com.netease.meixue.login.LoginStateEvent;
import com.netease.meixue.model.BindingAccountModel;
import com.netease.meixue.presenter.LoginChoosePresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class LoginChooseActivity extends BaseActivity {

    @Inject
    LoginChoosePresenter presenter;

    @BindView(R.id.tv_hint)
    TextView tvHint;

    @BindView(R.id.tv_continue)
    TextView tvContinue;

    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    @Inject
    RxBus eventBus;

    /**
     * Progress dialog for social logins; onResume dismisses it when the user comes back, and
     * onDestroy dismisses it and drops the reference.
     */
    private MaterialDialog loadingDialog;

    /**
     * Social login kind chosen last, -1 until a social button is pressed; socialClick sets it to
     * 0, 2, 3 or 4, and each onActivityResult hands the current value to the presenter.
     */
    private int pendingLoginType = -1;

    /**
     * True when the launching intent asked for the welcome flow; it decides whether back reopens
     * WelcomeActivity and whether a finished login opens the main screen on a new task.
     */
    private boolean fromWelcome = false;

    /**
     * A null or empty hint makes initViews show the default logo with no hint; a hint equal to the
     * collect-intercept string also reveals the continue button.
     */
    public static Intent newIntent(Context context, String hint, boolean fromWelcome) {
        Intent intent = new Intent(context, LoginChooseActivity.class);
        intent.putExtra("_is_login_choose_from_welcome", fromWelcome);
        intent.putExtra("login_hint_text", hint);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_choose);
        ButterKnife.bind(this);

        // presenter and eventBus stay null until this inject call, so it has to come before
        // presenter.setView and before any bus post.
        DaggerMeixueComponent.builder().initialize(getActivityModule()).initializeExtra(getApplicationComponent())
                .build().inject(this);
        presenter.setView(this);
        fromWelcome = getIntent().getBooleanExtra("_is_login_choose_from_welcome", false);

        // The proxy phone login entry is visible only when DeviceUtils.isReleaseEnv() is true;
        // otherwise it is GONE and takes no space.
        findViewById(R.id.login_choose_auto_mobile_login).setVisibility(
                DeviceUtils.isReleaseEnv()
                        ? View.VISIBLE : View.GONE);

        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including returns from screens opened here, always with the page id
        // "Login".
        presenter.composeAction(getPageId());
    }

    @Override
    public void onBackPressed() {
        // From the welcome flow, back reopens WelcomeActivity before this screen closes; in every
        // case LoginStateEvent(false) is posted so listeners learn that no login happened.
        if (fromWelcome) {
            startActivity(new Intent(this, WelcomeActivity.class));
        }

        eventBus.post(new LoginStateEvent(false));

        super.onBackPressed();
    }

    @Override
    public int getBaseLayout() {

        // Selects the overlay toolbar base layout; initViews then pads this toolbar and makes it
        // transparent.
        return R.layout.activity_base_toolbar_overlay;
    }

    @Override
    protected void onDestroy() {
        // The presenter logout runs on every destroy, whether or not a login finished.
        presenter.logout();
        // A dialog still showing is dismissed here so its window is not leaked after the activity
        // is gone.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss(); // 返回时立即关闭进度框
        }
        super.onResume();
    }

    private void initViews() {
        setIsToolbarVisible(true);
        // From Lollipop on, the content and the toolbar are pushed down by the status bar height,
        // and the toolbar grows by the same amount; for example, a status bar of 24 and an action
        // bar of 56 give a toolbar height of 80 with a top padding of 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mContentContainer.setPadding(0, StatusBarUtils.getStatusBarHeight((Context) this), 0, 0);
            ViewGroup.LayoutParams lp = mToolbar.getLayoutParams();
            lp.height = StatusBarUtils.getActionBarHeight(this) + StatusBarUtils.getStatusBarHeight((Context) this);
            mToolbar.setLayoutParams(lp);
            mToolbar.setPadding(0, StatusBarUtils.getStatusBarHeight((Context) this), 0, 0);
        }
        mToolbar.setBackgroundColor(ContextCompat.getColor(AndroidApplication.me, R.color.colorToolbar));
        if (mToolbar.getBackground() != null) {
            // Alpha 0 keeps the colour drawable but makes it fully transparent.
            mToolbar.getBackground().setAlpha(0);
        }
        changeStatusBarTextColor(true);

        String hintText = getIntent().getStringExtra("login_hint_text");
        // With no hint, the full login image shows and the hint is hidden; with a hint, the logo
        // wraps the intercept image, the hint text shows, and continue appears only for the
        // collect-intercept hint.
        if (TextUtils.isEmpty(hintText)) {
            ivLogo.setImageResource(R.drawable.login_choose_image);
            tvHint.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = ivLogo.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ivLogo.setLayoutParams(layoutParams);
            ivLogo.setImageResource(R.drawable.intercpet_login_logo);

            tvHint.setVisibility(View.VISIBLE);
            tvHint.setText(hintText);
            if (TextUtils.equals(hintText, getString(R.string.collect_login_intercept_hint))) {
                tvContinue.setVisibility(View.VISIBLE);
            } else {
                tvContinue.setVisibility(View.GONE);
            }
        }

    }

    @OnClick
    public void mainClick(View view) {
        // accountType 1 is used only by the phone login and register branches; the continue and
        // proxy branches ignore this model.
        BindingAccountModel bindingAccountModel = new BindingAccountModel();
        bindingAccountModel.accountType = 1;
        switch (view.getId()) {
            case R.id.login_choose_mobile_login:
                AnalyticsTracker.trackClickEvent("LoginPhone", getPageId(), 0, null, null, getCurrentUserId(), null);
                // Request 4097 is for login and 4098 for registration; an OK result for either
                // finishes this screen through onActivityResult.
                getNavigator().openMobilePassword(this, 4097, bindingAccountModel, false);
                break;
            case R.id.login_choose_register:
                AnalyticsTracker.trackClickEvent("ToRegister", getPageId(), 0, null, null, getCurrentUserId(), null);
                getNavigator().openMobilePassword(this, 4098, bindingAccountModel, false);
                break;
            case R.id.tv_continue:
                AnalyticsTracker.trackEvent("OnContinue", getPageId());
                // Continue closes the screen without setting a result and posts
                // LoginStateEvent(true), the opposite of what back posts.
                eventBus.post(new LoginStateEvent(true));
                finish();
                break;
            case R.id.login_choose_auto_mobile_login:
                // Proxy login shares request 4097, so its OK result is handled exactly like phone
                // login.
                getNavigator().openProxyLogin(this, 4097, false, null, false);
                break;
        }
    }

    /**
     * Reports a ToRegister_other click with sourceType as the LocationValue string; for example, 4
     * is sent as "4".
     */
    private void trackSocialLogin(int sourceType) {
        Map<String, String> params = new HashMap<>();
        params.put("LocationValue", String.valueOf(sourceType));

        AnalyticsTracker
                .trackClickEvent("ToRegister_other", getPageId(), 0, null, null, getCurrentUserId(), params);
    }

    @OnClick
    public void socialClick(View view) {
        // Each branch records a tracking source, sets pendingLoginType and hands off to the
        // presenter; two branches show the loading dialog, one of them only when the presenter
        // call returns true.
        switch (view.getId()) {
            case R.id.login_choose_social_urs:
                trackSocialLogin(4);
                pendingLoginType = 0;
                presenter.bindWeibo(this, fromWelcome);
                break;
            case R.id.login_choose_social_weibo:
                trackSocialLogin(3);
                showLoadingDialog2();
                pendingLoginType = 2;
                presenter.loginWithWechat(this);
                break;
            case R.id.login_choose_social_weixin:
                trackSocialLogin(1);
                pendingLoginType = 4;
                if (presenter.loginWithQq(this)) {
                    showLoadingDialog2();
                }
                break;
            case R.id.login_choose_social_qq:
                trackSocialLogin(2);
                pendingLoginType = 3;
                presenter.loginWithWeibo(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result reaches the presenter first, with the last pendingLoginType, whatever the
        // request code.
        presenter.onActivityResult(requestCode, resultCode, data, pendingLoginType);
        switch (requestCode) {
            case 4097:
            case 4098:
            case 4099:
            case 4112:
                // Only RESULT_OK for these four codes ends the screen; a cancelled result leaves
                // the user here to choose again.
                if (resultCode == Activity.RESULT_OK) {
                    setResult(RESULT_OK);
                    finishAfterLogin();
                }
                break;
        }
    }

    @Override
    public String getPageId() {
        return "Login";
    }

    /**
     * Opens the phone screen with request 4099, prefilled from the given account, so an OK result
     * from it finishes this screen through onActivityResult.
     */
    public void startAccountBinding(BindingAccount account) {
        BindingAccountModel bindingAccountModel = new BindingAccountModel();
        bindingAccountModel.setData(account);
        getNavigator().openMobilePassword(this, 4099, bindingAccountModel,
                false);
    }

    public void onLoginSuccess() {
        // Clears the show_welcome_guide flag in the "ne_beauty" preferences before reporting
        // RESULT_OK.
        SharedPreferences prefs = getSharedPreferences("ne_beauty", MODE_PRIVATE);
        prefs.edit().putBoolean("show_welcome_guide", false).apply();
        setResult(RESULT_OK);
        finishAfterLogin();
    }

    private void finishAfterLogin() {
        // From the welcome flow, NEW_TASK plus CLEAR_TASK removes the old task, this screen
        // included, as the main screen opens; otherwise the caller just receives the result set
        // beforehand.
        if (fromWelcome) {
            getNavigator().openMain(this, new int[] {Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK});
            finish();
        } else {
            finish();
        }
    }

    private void showLoadingDialog2() {
        // Any dialog already showing is dismissed first so that only the newest one stays
        // referenced; the new one is an indeterminate spinner that the user can cancel.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = new MaterialDialog.Builder(this)
                .progress(true, 0)
                .cancelable(true)
                .content(R.string.loading_dialog_content)
                .show();
    }
}
