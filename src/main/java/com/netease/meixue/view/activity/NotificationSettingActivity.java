/*
 * Lets the user turn push notifications on or off with a single switch. The choice is kept in the
 * "ne_beauty" preferences under "push_notification" and reported through the injected
 * FollowPresenter. onCreate shows the stored value (true when none is stored), attaches the
 * presenter and asks it for the current follow status. The switchListenerEnabled flag gates the
 * listener: it stays false until hideLoading or showWarning sets it, and showTitle clears it
 * briefly. A user toggle stages the new value in the shared editor; showLoading commits it, while
 * showTitle flips the switch back.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.di.component.DaggerMeixueComponent;
import com.netease.meixue.di.component.AccountComponent;
import com.netease.meixue.presenter.FollowPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.view.SimpleStateView;

import javax.inject.Inject;

public class NotificationSettingActivity extends BaseActivity implements SimpleStateView {

    /**
     * Starts false so user toggles are ignored until the presenter calls hideLoading or
     * showWarning; it is also cleared while the code flips the switch itself.
     */
    private boolean switchListenerEnabled = false;
    /**
     * One editor is shared by the listener and the view callbacks, so initSwitch must run before
     * any of them uses it.
     */
    private SharedPreferences.Editor editor;

    @Inject
    FollowPresenter presenter;
    private AccountComponent component;
    @BindView(R.id.sw_notification_switch)
    SwitchCompat mNotificationSwitch;

    public static Intent newIntent(Context context) {
        return new Intent(context, NotificationSettingActivity.class);
    }

    @Override
    public String getPageId() {
        return "PushNotification";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_setting);
        ButterKnife.bind(this);
        setIsToolbarVisible(true);
        setToolbarTitle(R.string.notification_setting);
        initComponent();
        component.inject(this);
        // Runs before the listener is attached, so showing the stored value here sends nothing to
        // the presenter.
        initSwitch();
        presenter.attachView(this);
        presenter.loadFollowStatus();
        mNotificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchListenerEnabled) {
                    if (isChecked) {
                        AnalyticsTracker.trackClickEvent("OnReceive", getPageId(), 0, null, null, getCurrentUserId(), null);
                        presenter.follow(1);
                    } else {
                        AnalyticsTracker.trackClickEvent("OnReceive_cancel", getPageId(), 0, null, null, getCurrentUserId(), null);
                        presenter.follow(0);
                    }
                    // Only staged here; the value is written when showLoading calls apply.
                    editor.putBoolean("push_notification", isChecked);
                }
            }
        });
    }

    private void initSwitch() {
        final String ne_beauty = "ne_beauty";
        SharedPreferences preferences = getSharedPreferences(ne_beauty, Context.MODE_PRIVATE);
        boolean pushNotification = preferences.getBoolean("push_notification", true);
        editor = preferences.edit();
        mNotificationSwitch.setChecked(pushNotification);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void setEnabled(boolean followed) {
        mNotificationSwitch.setChecked(followed);
        // Written at once, unlike a user toggle, which waits for showLoading.
        editor.putBoolean("push_notification", followed).apply();
    }

    @Override
    public void showLoading() {
        editor.apply();
        showToastMessage(getResources().getString(R.string.notification_setting_success));
    }

    @Override
    public void showTitle(String s) {
        showToastMessage(s);
        // Revert the switch without triggering the listener.
        switchListenerEnabled = false;
        mNotificationSwitch.toggle();
        switchListenerEnabled = true;
    }

    @Override
    public void hideLoading() {
        switchListenerEnabled = true;
    }

    @Override
    public void showWarning(String warning) {
        showToastMessage(warning);
        switchListenerEnabled = true;
    }

    private void initComponent() {
        component = DaggerMeixueComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }
}
