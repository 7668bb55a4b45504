/*
 * Shows the bound mobile account and offers two actions: changing the number or unbinding it. The
 * account and a flag saying whether a mail address is bound arrive as intent extras built by
 * getStartIntent. onCreate injects the presenter, binds views and then reads the account. Both
 * actions open another screen for a result, and an OK result from either finishes this screen with
 * RESULT_OK.
 */
package com.netease.meixue.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.R;
import com.netease.meixue.di.component.DaggerMeixueComponent;
import com.netease.meixue.model.BindingAccountModel;
import com.netease.meixue.presenter.MobileBindingPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.view.toast.ToastManager;

import javax.inject.Inject;

public class MobileBindingEditActivity extends BaseActivity {

    @BindView(R.id.phone_binding_edit_mobile_text)
    TextView mMobileText;

    private BindingAccountModel account;

    @Inject
    MobileBindingPresenter presenter;

    /**
     * The extra keys must match those read in onCreate and click: "phone_account" for the
     * parcelable account and "is_mail_bind" for the flag.
     */
    public static Intent getStartIntent(Activity activity, boolean isMailBind, BindingAccountModel account) {
        Intent intent = new Intent(activity, MobileBindingEditActivity.class);
        intent.putExtra("is_mail_bind", isMailBind);
        intent.putExtra("phone_account", account);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_binding_edit);
        // Injection has to happen before presenter.attach below, because presenter is null until
        // the component fills it.
        DaggerMeixueComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).build().inject(this);
        ButterKnife.bind(this);

        presenter.attach(this);
        setIsToolbarVisible(true);
        setToolbarTitle(R.string.activity_title_phone_bind_edit);

        account = getIntent().getParcelableExtra("phone_account");
        // With no account extra, the mobile text keeps its layout value. In that case change
        // passes null area and mobile, and unbind with a bound mail does nothing.
        if (account != null) {
            mMobileText.setText(account.nickname);
        }
    }

    @Override
    protected void onDestroy() {
        presenter.clear();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 51 is the change request and 4100 the unbind captcha request, both sent from click.
        // Any other code, or a result other than RESULT_OK, leaves this screen open.
        switch (requestCode) {
            case 51:
            case 4100:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    @OnClick
    public void click(View view) {
        switch (view.getId()) {
            case R.id.phone_binding_edit_change:
                AnalyticsTracker.trackClickEvent("ChangePhonenum", getPageId(), 0, null, null, getCurrentUserId(), null);
                // The account fields are read only when account is non-null, so a missing extra
                // passes null for both area and mobile.
                getNavigator().openMobileBindingChange(this, 51
                        , account == null ? null : account.area, account != null ? account.mobile : null);
                break;

            case R.id.phone_binding_edit_unbind:
                AnalyticsTracker.trackClickEvent("UnbindPhone", getPageId(), 0, null, null, getCurrentUserId(), null);
                // Unbinding needs the caller to have passed is_mail_bind as true; a missing extra
                // counts as false.
                if (!getIntent().getBooleanExtra("is_mail_bind", false)) {
                    // 需要先绑定邮箱
                    ToastManager.getInstance().show(R.string.unbind_phone_without_mail_text);
                } else if (account != null) {
                    // The captcha result comes back under request code 4100, which
                    // onActivityResult treats like a finished change.
                    getNavigator().openCaptcha(this, 4100, account.area, account.mobile, null, account
                            , 8198);
                }
                break;
        }
    }

    @Override
    public String getPageId() {
        return "MobileSetting";
    }
}
