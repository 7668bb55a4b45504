/*
 * Settings screen that builds its injection component before super.onCreate and shows
 * ServerSettingsFragment in the base content area on first creation. It also offers logout, which
 * clears the account state and then restarts the app after a short delay.
 */
package com.netease.meixue.view.activity;

import android.os.Bundle;
import android.os.Handler;

import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.di.component.SettingsComponent;
import com.netease.meixue.di.data.ActionModule;
import com.netease.meixue.presenter.SplashPresenter;
import com.netease.meixue.utils.AppUtils;
import com.netease.meixue.view.fragment.ServerSettingsFragment;

import javax.inject.Inject;

public class AppSettingActivity extends BaseActivity {

    @Inject
    AccountManager presenter;

    @Inject
    SplashPresenter settingsManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before the base class's onCreate, so both injected fields are set before
        // any of that code runs.
        SettingsComponent.builder()
                .applicationComponent(getApplicationComponent())
                .actionModule(new ActionModule())
                .build()
                .inject(this);
        super.onCreate(savedInstanceState);
        // With a saved state the fragment manager restores the existing fragment, so adding it
        // here again would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.layout_content_base, new ServerSettingsFragment(), "AppSettingFragment")
                    .commit();
        }

    }

    public void logout() {
        presenter.logout();
        // The encrypt key is reset to null right after logout and before the restart is scheduled.
        presenter.setEncryptKey(null);
        // The restart is posted 200 ms later on a Handler bound to the calling thread's looper, so
        // logout itself returns at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.restartApp(AppSettingActivity.this);
            }
        } , 200);
    }

}
