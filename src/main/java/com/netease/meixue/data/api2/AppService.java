package com.netease.meixue.data.api2;

import com.netease.meixue.data.model.AppSetting;
import com.netease.meixue.data.model.InitAppInfo;
import com.netease.meixue.data.model.LaunchInfo;
import com.netease.meixue.data.model.PostSettingData;
import com.netease.meixue.data.model.config.AppConfig;

import java.util.List;

import h.d_2;

/**
 * Every call returns a d_2 typed by its response model. No checked exceptions are declared, so
 * failures are not signalled through these signatures.
 */
public interface AppService {
    /**
     * All five parameters are Strings, so swapping any two of them still compiles.
     */
    d_2<InitAppInfo> initApp(String appKey,
                             String channel,
                             String umid,
                             String version,
                             String platform);

    d_2<List<LaunchInfo>> getLaunchInfos(int layoutType);

    d_2<AppConfig> getAppConfig();

    d_2<List<AppSetting>> getAppSettings(String platform);

    /**
     * The response is typed as Object, so using it needs a cast that is checked only at run time.
     */
    d_2<Object> postSettings(PostSettingData data);
}
