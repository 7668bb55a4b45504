/*
 * Shows the About screen: a fixed local version label, an update entry filled from the app config
 * loaded through the injected use case, links to the WeChat QR screen, Weibo and the service
 * terms, and a hidden channel toast after repeated logo taps. onCreate binds views, injects
 * dependencies and only then subscribes; onDestroy unsubscribes. The server config is stored only
 * when it reports an upgrade, and updateVersion decides between the upgrade dialog and the
 * "newest" toast by reading that stored value.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.R;
import com.netease.meixue.data.model.config.AppConfig;
import com.netease.meixue.data.model.config.AppServerConfig;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.rx.app.AppSettingUseCase;
import com.netease.meixue.di.component.SettingsComponent;
import com.netease.meixue.di.data.ActionModule;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.dialogfragment.UpdateVersionDialogFragment;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.web.SimpleWebActivity;

import javax.inject.Inject;

public class AboutMeActivity extends BaseActivity {

    @BindView(R.id.tv_about_me_newer_version_hint) TextView mNewerVersionHint;
    @BindView(R.id.tv_about_me_newer_version) TextView mNewerVersion;
    @BindView(R.id.tv_about_me_name) TextView mLocalName;

    @Inject AppSettingUseCase presenter;

    /**
     * Counts logo taps for the whole life of the activity and is never reset.
     */
    private int clickCount = 0;
    /**
     * Stays null until a config with hasUpgrade arrives; while null, updateVersion shows the
     * "newest" toast.
     */
    private AppServerConfig serverConfig;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, AboutMeActivity.class);
        return intent;
    }

    @Override
    public String getPageId() {
        return "About";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_me);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        // Injection has to finish before the subscribe call below, or presenter would still be
        // null there.
        SettingsComponent.builder()
                .initialize(getApplicationComponent())
                .actionModule(new ActionModule())
                .build()
                .inject(this);

        setIsToolbarVisible(true);
        setToolbarTitle(R.string.about_me);

        // getString formats the literal into the location_version resource; this label does not
        // change with the loaded config.
        String versionName = getString(R.string.location_version, "2.0.3");
        mLocalName.setText(versionName);

        // Subscribing after binding means the callback can always reach the bound TextViews.
        presenter.subscribe(new ConfigCallback());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops config callbacks from touching views of a destroyed activity.
        presenter.unsubscribe();
    }

    @OnClick(R.id.rl_about_me_newer_version)
    public void updateVersion() {
        // Reads only the stored config; a tap before the config arrives, or after a failed load,
        // falls through to the toast.
        if (serverConfig != null && serverConfig.hasUpgrade) {
            //服务器有新版本
            UpdateVersionDialogFragment.newInstance(serverConfig).show(getSupportFragmentManager(),
                    "updateVersionDialogFragment");
        } else {
            showToastMessage(getString(R.string.update_version_newest));
        }
    }

    @OnClick(R.id.ll_about_me_wechat_code)
    public void weChatCode() {
        AnalyticsTracker.trackClickEvent("ToWechat", getPageId(), 0, null, null,
                getCurrentUserId(), null);
        startActivity(new Intent(this, WeChatQRCodeActivity.class));
    }

    @OnClick(R.id.ll_about_me_sina)
    public void sinaWeibo() {
        AnalyticsTracker.trackClickEvent("ToSina", getPageId(), 0, null, null,
                getCurrentUserId(), null);
        startActivity(SimpleWebActivity.createIntent(this, "http://weibo.com/u/0000000000",
                getResources().getString(R.string.office_sina)));
    }

    @OnClick(R.id.tv_about_me_service_terms)
    public void serviceTerms() {
        AnalyticsTracker.trackClickEvent("ToContract", getPageId(), 0, null, null,
                getCurrentUserId(), null);
        startActivity(SimpleWebActivity.createIntent(this, "http://terms.example/eula.html",
                getResources().getString(R.string.service_term)));
    }

    @OnClick(R.id.iv_about_me_logo)
    public void showChannelName() {
        String channel = DeviceUtils.getChannel(this);
        // Pre-increment means the first tap makes the count 1, so the toast first shows on the
        // sixth tap (6 > 5) and on every tap after; it is also skipped when the channel equals
        // "Unknow".
        if (++clickCount > 5 && !channel.equals("Unknow")) {
            ToastManager.getInstance().show(channel);
        }
    }

    private void showNewerVersion(AppConfig config) {
        // Each level is checked because onError passes null; when no upgrade is reported, the hint
        // views keep their layout visibility and serverConfig is left unchanged.
        if (config != null && config.config != null && config.config.hasUpgrade) {
            serverConfig = config.config;
            mNewerVersionHint.setText(R.string.update_version_new);
            mNewerVersionHint.setVisibility(View.VISIBLE);
            // For a latestVersion of "2.1.0" the label reads "V2.1.0".
            mNewerVersion.setText("V" + serverConfig.latestVersion);
            mNewerVersion.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Routes both success and failure into showNewerVersion, so a failed load just leaves the
     * update hint as it was.
     */
    private class ConfigCallback extends LoggingSubscriber<AppConfig> {

        @Override
        public void onNext(AppConfig config) {
            showConfig(config);
        }

        @Override
        public void onError(Throwable e) {
            showNewerVersion(null);
        }

        public void showConfig(AppConfig config) {
            showNewerVersion(config);
        }
    }
}
