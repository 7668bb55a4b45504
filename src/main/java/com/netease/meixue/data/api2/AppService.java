package com.netease.meixue.data.api2;

import com.netease.meixue.data.model.AppSetting;
import com.netease.meixue.data.model.InitAppInfo;
import com.netease.meixue.data.model.LaunchInfo;
import com.netease.meixue.data.model.PostSettingData;
import com.netease.meixue.data.model.config.AppConfig;

import java.util.List;

import rx.Observable;

/**
 * Every call returns a Observable typed by its response model. No checked exceptions are declared, so
 * failures are not signalled through these signatures.
 */
public interface AppService {
    /**
     * All five parameters are Strings, so swapping any two of them still compiles.
     */
    Observable<InitAppInfo> initApp(String appKey,
                             String channel,
                             String umid,
                             String version,
                             String platform);

    Observable<List<LaunchInfo>> getLaunchInfos(int layoutType);

    Observable<AppConfig> getAppConfig();

    Observable<List<AppSetting>> getAppSettings(String platform);

    /**
     * The response is typed as Object, so using it needs a cast that is checked only at run time.
     */
    Observable<Object> postSettings(PostSettingData data);
}
