/*
 * Debug screen with one switch per analytics tracking category. At start it mirrors the shared
 * AndroidApplication.config flags. Each toggle updates those flags in memory and, for every
 * category except debug, also saves the value in the "ne_beauty" preferences. The config is
 * created on the first toggle if it does not exist yet.
 */
package com.netease.meixue.view.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.utils.analytics.NoOpAnalyticsTracker;

public class DaToastConfigActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private SharedPreferences prefs;
    @BindView(R.id.switch_all)
    Switch switchAll;
    @BindView(R.id.switch_page)
    Switch switchPage;
    @BindView(R.id.switch_click)
    Switch switchClick;
    @BindView(R.id.switch_ptr)
    Switch switchPtr;
    @BindView(R.id.switch_other)
    Switch switchOther;
    @BindView(R.id.switch_expose)
    Switch switchExpose;
    @BindView(R.id.switch_play)
    Switch switchPlay;
    @BindView(R.id.switch_debug)
    Switch switchDebug;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_da_toast_config);
        ButterKnife.bind(this);
        setIsToolbarVisible(true);
        setToolbarTitle("埋点显示配置");
        // Preferences only receive writes from this screen; the initial switch states come from
        // the in-memory config, not from here.
        prefs = getSharedPreferences("ne_beauty", MODE_PRIVATE);
        // With no config yet, every switch keeps the state set in its layout.
        if(AndroidApplication.config != null){
            switchAll.setChecked(AndroidApplication.config.enableAll);
            switchPage.setChecked(AndroidApplication.config.enablePage);
            switchClick.setChecked(AndroidApplication.config.enableClick);
            switchPlay.setChecked(AndroidApplication.config.enablePlay);
            switchExpose.setChecked(AndroidApplication.config.enableExpose);
            switchOther.setChecked(AndroidApplication.config.enableOther);
            switchPtr.setChecked(AndroidApplication.config.enablePtr);
            switchDebug.setChecked(AndroidApplication.config.enableDebug);
        }
        // Listeners are attached only after the initial setChecked calls, so mirroring the config
        // does not trigger writes.
        switchAll.setOnCheckedChangeListener(this);
        switchPage.setOnCheckedChangeListener(this);
        switchClick.setOnCheckedChangeListener(this);
        switchPtr.setOnCheckedChangeListener(this);
        switchOther.setOnCheckedChangeListener(this);
        switchExpose.setOnCheckedChangeListener(this);
        switchPlay.setOnCheckedChangeListener(this);
        switchDebug.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String keyStr = null;
        // Creates the shared config on demand so the toggled flag has a target. Its other flags
        // keep TrackingFlags' defaults.
        if(AndroidApplication.config == null){
            AndroidApplication.config = new NoOpAnalyticsTracker.TrackingFlags();
        }
        // Each switch id maps to one config flag and, except switch_debug, to one preference key.
        // An id not listed here leaves keyStr null, so nothing is saved.
        switch (buttonView.getId()){
            case R.id.switch_all:
                AndroidApplication.config.enableAll = isChecked;
                keyStr = "key_da_all";
                break;
            case R.id.switch_page:
                AndroidApplication.config.enablePage = isChecked;
                keyStr = "key_da_page";
                break;
            case R.id.switch_click:
                AndroidApplication.config.enableClick = isChecked;
                keyStr = "key_da_click";
                break;
            case R.id.switch_play:
                AndroidApplication.config.enablePlay = isChecked;
                keyStr = "key_da_play";
                break;
            case R.id.switch_ptr:
                AndroidApplication.config.enablePtr = isChecked;
                keyStr = "key_da_ptr";
                break;
            case R.id.switch_expose:
                AndroidApplication.config.enableExpose = isChecked;
                keyStr = "key_da_expose";
                break;
            case R.id.switch_other:
                AndroidApplication.config.enableOther = isChecked;
                keyStr = "key_da_other";
                break;
            case R.id.switch_debug:
                AndroidApplication.config.enableDebug = isChecked;
                break;
        }
        // The debug flag has no preference key and is not persisted
        if (keyStr != null) {
            prefs.edit().putBoolean(keyStr,isChecked).apply();
        }
    }
}
