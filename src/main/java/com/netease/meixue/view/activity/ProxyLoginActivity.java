package com.netease.meixue.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.netease.meixue.model.BindingAccountModel;

/**
 * Logs in on behalf of its caller: it passes the binding account and the mobile-binding flag on
 * to the mobile password login, hands that screen's result back, and with "key_is_go_to_home"
 * set opens the main screen after a successful login.
 */
public class ProxyLoginActivity extends BaseActivity {
    /** Also the mode of the mobile password screen: phone login. */
    private static final int REQUEST_LOGIN = 4097;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            BindingAccountModel model = getIntent().getParcelableExtra("_binding_account");
            boolean isMobileBinding = getIntent().getBooleanExtra("_is_mobile_fixed", false);
            getNavigator().openMobilePassword(this, REQUEST_LOGIN, model, isMobileBinding);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_LOGIN) {
            return;
        }
        if (resultCode == RESULT_OK && getIntent().getBooleanExtra("key_is_go_to_home", false)) {
            getNavigator().openMain(this);
        }
        setResult(resultCode, data);
        finish();
    }
}
