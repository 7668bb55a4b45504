/*
 * Shows which sign-in accounts (mobile, URS, Weixin, Weibo, QQ) are bound to the current user and
 * lets the user bind or unbind each one through an injected AccountBindingPresenter. In onCreate
 * the presenter gets this activity as its view and is asked to load bindings, and every onResume
 * asks again. updateBindings, public and not called within this file, redraws each row and
 * rebuilds the boundAccounts flags, and every click handler reads those flags to choose between
 * binding, editing and unbinding. Results from the screens those handlers open return through
 * onActivityResult, which either reloads bindings or hands a URS account to the presenter.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.meixue.R;
import com.netease.meixue.data.model.BindingAccount;
import com.netease.meixue.data.model.User;
import com.netease.meixue.model.BindingAccountModel;
import com.netease.meixue.presenter.AccountBindingPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.di.component.DaggerMeixueComponent;

import javax.inject.Inject;

public class AccountSettingActivity extends BaseActivity
{

    /**
     * No extras are put on the intent, so the screen starts the same way whoever opens it.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, AccountSettingActivity.class);
        return intent;
    }

    @Override
    public String getPageId() {
        // This id is passed as the page name in every AnalyticsTracker click event below.
        return "AccountSetting";
    }

    /**
     * Dagger sets this field in onCreate, so it is null until the inject call there and must not
     * be used earlier.
     */
    @Inject
    AccountBindingPresenter presenter;

    @BindView(R.id.account_setting_name_text)
    TextView mNameText;
    @BindView(R.id.icon_account_setting_phone)
    ImageView mPhoneIcon;
    @BindView(R.id.icon_account_setting_netease)
    ImageView mURSIcon;
    @BindView(R.id.icon_account_setting_wechat)
    ImageView mWeixinIcon;
    @BindView(R.id.icon_account_setting_weibo)
    ImageView mWeiboIcon;
    @BindView(R.id.icon_account_setting_qq)
    ImageView mQQIcon;
    @BindView(R.id.acc_setting_phone_text)
    TextView mPhoneText;
    @BindView(R.id.acc_setting_urs_text)
    TextView mURSText;
    @BindView(R.id.acc_setting_weixin_text)
    TextView mWeixinText;
    @BindView(R.id.acc_setting_weibo_text)
    TextView mWeiboText;
    @BindView(R.id.acc_setting_qq_text)
    TextView mQQText;
    @BindView(R.id.acc_setting_reset_password)
    View mResetMobilePasswordView;

    // Binding type (0 URS, 1 mobile, 2 Weibo, 3 QQ, 4 Weixin) -> whether it is bound
    private SparseBooleanArray boundAccounts = new SparseBooleanArray();
    /**
     * Holds the unbind confirmation dialog last built, so a new one can replace it and onDestroy
     * can dismiss it.
     */
    private MaterialDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_setting);
        // Views are bound before the presenter is wired and asked to load, so updateBindings finds
        // them set when it runs.
        ButterKnife.bind(this);
        DaggerMeixueComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).build().inject(this);

        setIsToolbarVisible(true);
        setToolbarTitle(getString(R.string.activity_title_account_setting));

        // The view is attached before the first load is requested. Since onResume also loads, a
        // fresh start requests bindings twice: once here and once on resume.
        presenter.setView(this);
        presenter.loadBindings();
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog here stops it from outliving the activity's window.
        presenter.release();
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every return to the foreground picks up binding changes made elsewhere,
        // even when no activity result arrives.
        presenter.loadBindings();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result reaches the presenter first, together with its current binding type,
        // whatever the request code. The switch then adds this screen's own handling.
        presenter.handleActivityResult(requestCode, resultCode, data, presenter.getBindingType());
        switch (requestCode) {
            // 20 is the request code passed to openMobileBindingBind and 86 the one passed to
            // openMobileBindingEdit. Only a RESULT_OK from either of them reloads bindings.
            case 20:
            case 86:
                if (resultCode == RESULT_OK) {
                    presenter.loadBindings();
                }
                break;
            // 4102 is the request code ursClick passes to openUrsLogin. When data is present, the
            // model under "bind_result" is bound as type 0 (URS), and the result code is not
            // checked.
            case 4102:
                if (data != null) {
                    BindingAccountModel account = data.getParcelableExtra("bind_result");
                    presenter.bind(0, account);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A null user hides the name row instead of showing an empty name.
     */
    public void showUser(User user) {
        if (user != null) {
            mNameText.setVisibility(View.VISIBLE);
            mNameText.setText(user.name);
        } else {
            mNameText.setVisibility(View.GONE);
        }
    }

    public void setBindingText(String text, TextView view) {
        // Null or empty text shows the unbound label in gray #999999. Otherwise the nickname is
        // shown in the darker #444444.
        if (TextUtils.isEmpty(text)) {
            view.setTextColor(Color.parseColor("#999999"));
            view.setText(R.string.acc_setting_un_bind);
        } else {
            view.setTextColor(Color.parseColor("#444444"));
            view.setText(text);
        }
    }

    /**
     * A type missing from bindingAccounts counts as unbound. For each of the five types, one null
     * test picks the _0 or _1 icon, the text and the boundAccounts flag. For example, a map
     * holding only key 1 shows the phone nickname and the reset-password row, and leaves the other
     * four rows unbound.
     */
    public void updateBindings(SparseArray<BindingAccount> bindingAccounts) {
        // Returns early when the views have been cleared, as unbind sets them to null, so a late
        // update touches nothing.
        if (mPhoneIcon == null) {
            return;
        }
        boundAccounts.clear();
        BindingAccount phone = bindingAccounts.get(1);
        mPhoneIcon.setImageResource(phone == null ? R.drawable.acc_setting_phone_0 : R.drawable.acc_setting_phone_1);
        setBindingText(phone == null ? null : phone.nickname, mPhoneText);
        boundAccounts.put(1, phone != null);
        // The reset-password row is visible only while a mobile account is bound.
        mResetMobilePasswordView.setVisibility(phone == null ? View.GONE : View.VISIBLE);

        BindingAccount netease = bindingAccounts.get(0);
        mURSIcon.setImageResource(netease == null ? R.drawable.acc_setting_urs_0 : R.drawable.acc_setting_urs_1);
        setBindingText(netease == null ? null : netease.nickname, mURSText);
        boundAccounts.put(0, netease != null);

        BindingAccount weixin = bindingAccounts.get(4);
        mWeixinIcon.setImageResource(weixin == null ? R.drawable.acc_setting_weixin_0 : R.drawable.acc_setting_weixin_1);
        setBindingText(weixin == null ? null : weixin.nickname, mWeixinText);
        boundAccounts.put(4, weixin != null);

        BindingAccount weibo = bindingAccounts.get(2);
        mWeiboIcon.setImageResource(weibo == null ? R.drawable.acc_setting_weibo_0 : R.drawable.acc_setting_weibo_1);
        setBindingText(weibo == null ? null : weibo.nickname, mWeiboText);
        boundAccounts.put(2, weibo != null);

        BindingAccount qq = bindingAccounts.get(3);
        mQQIcon.setImageResource(qq == null ? R.drawable.acc_setting_qq_0 : R.drawable.acc_setting_qq_1);
        setBindingText(qq == null ? null : qq.nickname, mQQText);
        boundAccounts.put(3, qq != null);
    }

    /**
     * When a mobile account is bound, this opens the edit screen with request 86, passing whether
     * URS is bound and the presenter's bound mobile account. Otherwise it opens the bind screen
     * with request 20.
     */
    @OnClick
    public void phoneClick() {
        AnalyticsTracker.trackClickEvent("BindPhone",
                getPageId(),
                0,
                null, null, getCurrentUserId(), null);
        if (boundAccounts.get(1)) {
            getNavigator().openMobileBindingEdit(this,
                    86,
                    boundAccounts.get(0),
                    presenter.getBoundAccount(1));
        } else {
            getNavigator().openMobileBindingBind(this, 20);
        }
    }

    @OnClick
    public void ursClick() {
        AnalyticsTracker.trackClickEvent("BindEmail",
                getPageId(),
                0,
                null, null, getCurrentUserId(), null);
        // If URS is unbound, URS login opens. If it is bound, the unbind dialog is offered only
        // while a mobile account is also bound; otherwise a toast explains that it cannot be
        // unbound.
        if (!boundAccounts.get(0)) {
            // Bind URS
            getNavigator().openUrsLogin(this, 4102, false);
        } else if (boundAccounts.get(1)) {
            // Unbind URS
            showUnbindDialog(0, getString(R.string.account_urs));
        } else {
            ToastManager.getInstance().show(R.string.toast_unbind_mail_without_mobile);
        }
    }

    /**
     * Weixin, Weibo and QQ bind through presenter.bind with a null account model, unlike URS,
     * which passes the model returned from login. When the account is already bound, a
     * confirmation dialog is shown first.
     */
    @OnClick
    public void weixinClick() {
        AnalyticsTracker.trackClickEvent("BindWechat",
                getPageId(),
                0,
                null, null, getCurrentUserId(), null);
        if (!boundAccounts.get(4)) {
            presenter.bind(4, null);
        } else {
            showUnbindDialog(4, getString(R.string.account_weixin));
        }
    }

    @OnClick
    public void weiboClick() {
        AnalyticsTracker.trackClickEvent("BindSina",
                getPageId(),
                0,
                null, null, getCurrentUserId(), null);
        if (!boundAccounts.get(2)) {
            presenter.bind(2, null);
        } else {
            showUnbindDialog(2, getString(R.string.account_weibo));
        }
    }

    @OnClick
    public void qqClick() {
        AnalyticsTracker.trackClickEvent("BindQQ",
                getPageId(),
                0,
                null, null, getCurrentUserId(), null);
        if (!boundAccounts.get(3)) {
            presenter.bind(3, null);
        } else {
            showUnbindDialog(3, getString(R.string.account_qq));
        }
    }

    /**
     * The click event is logged before the id is checked, so it is recorded even when only the
     * toast appears. A bound mobile account is wrapped in a BindingAccountModel and the password
     * screen opens with request 4101.
     */
    @OnClick
    public void click(View v) {
        AnalyticsTracker.trackClickEvent("ToResetPassword1",
                getPageId(),
                0,
                null, null, getCurrentUserId(), null);
        switch (v.getId()) {
            case R.id.acc_setting_reset_password:
                if (boundAccounts.get(1)) {
                    BindingAccountModel model = new BindingAccountModel();
                    model.setData(presenter.getBoundAccount(1));
                    getNavigator().openMobilePassword(this,
                            4101,
                            model,
                            true);
                } else {
                    ToastManager.getInstance().show(R.string.toast_change_mobile_pwd_without_bind);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Dismisses any earlier dialog first, so only one is held at a time. The title is two strings
     * joined around accountName. Only the positive button calls presenter.unbind with the captured
     * bindingType; the dialog itself does not reload bindings.
     */
    public void showUnbindDialog(final int bindingType, String accountName) {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new MaterialDialog.Builder(AccountSettingActivity.this)
                .title(getString(R.string.unbind_dialog_title)
                        + accountName
                        + getString(R.string.unbind_dialog_title_2))
                .positiveText(getString(R.string.unbind_dialog_confirm))
                .negativeText(getString(R.string.unbind_dialog_cancel))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog1) {
                        presenter.unbind(bindingType);
                        dialog1.dismiss();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog1) {
                        dialog1.dismiss();
                    }
                })
                .build();
        dialog.show();
    }
}
