/*
 * Collects a phone number for registration. onCreate binds the views, injects the presenter and
 * context, and registers this screen with the presenter. The next button then checks the trimmed
 * number and, if it is non-empty, asks the navigator to open the captcha screen for it.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.R;
import com.netease.meixue.di.component.DaggerMeixueComponent;
import com.netease.meixue.presenter.RegisterPhoneInputPresenter;
import com.netease.meixue.view.toast.ToastManager;

import javax.inject.Inject;

/**
 * Registration by phone: the number typed here goes on to the captcha screen (area 86).
 */
public class RegisterPhoneInputActivity extends BaseActivity {

    /**
     * Request code sent along when opening the captcha screen.
     */
    private static final int REQUEST_CAPTCHA = 1;

    @BindView(R.id.register_phone_input) EditText mPhoneInput;

    @Inject
    RegisterPhoneInputPresenter presenter;

    @Inject
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_phone_input);
        ButterKnife.bind(this);
        DaggerMeixueComponent.builder()
                .appComponent(getApplicationComponent()).activityModule(getActivityModule()).build()
                .inject(this);
        presenter.setView(this);
        setIsToolbarVisible(true);
    }

    @OnClick(R.id.register_phone_next)
    public void nextClick() {
        String mobile = mPhoneInput.getText().toString().trim();
        // Surrounding spaces are removed first, so an input of only spaces counts as empty and
        // shows the toast instead of opening the captcha screen.
        if (TextUtils.isEmpty(mobile)) {
            ToastManager.getInstance().show(R.string.register_phone_empty);
            return;
        }
        getNavigator().openCaptcha(this, REQUEST_CAPTCHA, "86", mobile, null, null, 0);
    }
}
