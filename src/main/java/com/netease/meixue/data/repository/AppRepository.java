/*
 * Wraps the app-level endpoints in RxJava observables: startup key, remote config, user settings,
 * setting updates and launch screens. Each method chains map steps on the API observable. The
 * first step rejects a failed response by throwing, which RxJava turns into onError, then unwraps
 * the result. For settings and launch info, a second step converts entities with the injected
 * mapper. Nothing is requested until the returned observable is subscribed.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.api2.AppService;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.entity.AppSettingResultEntity;
import com.netease.meixue.data.entity.InitAppInfoEntity;
import com.netease.meixue.data.entity.LaunchInfoEntity;
import com.netease.meixue.data.entity.ResultEntity;
import com.netease.meixue.data.entity.mapper.AppEntityDataMapper;
import com.netease.meixue.data.model.AppSetting;
import com.netease.meixue.data.model.InitAppInfo;
import com.netease.meixue.data.model.LaunchInfo;
import com.netease.meixue.data.model.PostSettingData;
import com.netease.meixue.data.model.config.AppConfig;
import com.netease.meixue.data.remote.BaseRemote;
import com.netease.mobsecurity.interfacejni.SecruityInfo;

import rx.functions.Func1;
import rx.Observable;

import java.util.List;

import javax.inject.Inject;

public class AppRepository extends BaseRemote implements AppService {

    private MeixueApi api;

    private SecruityInfo securityInfo;

    /**
     * Set by field injection after the constructor runs, so it must be in place before
     * getAppSettings or getLaunchInfos is subscribed.
     */
    @Inject
    AppEntityDataMapper mapper;

    @Inject
    public AppRepository(MeixueApi api, SecruityInfo securityInfo) {
        this.api = api;
        this.securityInfo = securityInfo;
    }

    /**
     * Passes the request parameters to the endpoint unchanged and returns a model that holds only
     * the key from the init response.
     */
    @Override
    public Observable<InitAppInfo> initApp(String version, String channel, String appVersion, String platform, String dpi) {
        return api.initApp(version, channel, appVersion, platform, dpi)
                .map(new Func1<ResultEntity<InitAppInfoEntity>, InitAppInfoEntity>() {
                    @Override
                    public InitAppInfoEntity call(ResultEntity<InitAppInfoEntity> entity) {
                        // Only code 200 with a non-null result passes. Anything else, including
                        // 200 with no result, becomes an ApiException with the server code and
                        // message.
                        if (entity.code == 200 && entity.result != null) {
                            return entity.result;
                        } else {
                            throw new ApiException(entity.code, entity.message);
                        }
                    }
                })
                .map(new Func1<InitAppInfoEntity, InitAppInfo>() {
                    @Override
                    public InitAppInfo call(InitAppInfoEntity entity) {
                        InitAppInfo info = new InitAppInfo();
                        info.key = entity.key;

                        return info;
                    }
                });
    }

    @Override
    public Observable<AppConfig> getAppConfig() {
        // Same 200-and-non-null check as initApp, but the config object is passed through without
        // any mapping.
        return api.getAppConfig().map(new Func1<ResultEntity<AppConfig>, AppConfig>() {
            @Override
            public AppConfig call(ResultEntity<AppConfig> entity) {
                if (entity.code == 200 && entity.result != null) {
                    return entity.result;
                } else {
                    throw new ApiException(entity.code, entity.message);
                }
            }
        });
    }

    @Override
    public Observable<List<AppSetting>> getAppSettings(String version) {
        return api.getSettings(version).map(new Func1<ResultEntity<AppSettingResultEntity>, AppSettingResultEntity>() {
            @Override
            public AppSettingResultEntity call(ResultEntity<AppSettingResultEntity> resultEntity) {
                // Uses BaseRemote's one-argument check, unlike postSettings and getLaunchInfos,
                // which pass false.
                checkResult(resultEntity);

                return resultEntity.result;
            }
        }).map(new Func1<AppSettingResultEntity, List<AppSetting>>() {
            @Override
            public List<AppSetting> call(AppSettingResultEntity result) {
                // The mapper receives the result's list field, not the whole result entity.
                return mapper.transform(result.list);
            }
        });
    }

    @Override
    public Observable<Object> postSettings(PostSettingData data) {
        return api.postSettings(data).map(new Func1<ResultEntity<Object>, Object>() {
            @Override
            public Object call(ResultEntity<Object> resultEntity) {
                // The result is emitted without conversion, typed only as Object.
                checkResult(resultEntity, false);

                return resultEntity.result;
            }
        });
    }

    @Override
    public Observable<List<LaunchInfo>> getLaunchInfos(int count) {
        // count goes straight to the endpoint. The first map unwraps the entity list, and the
        // second converts it with the mapper's launch-info transform.
        return api.getLaunchInfo(count)
                .map(new Func1<ResultEntity<List<LaunchInfoEntity>>, List<LaunchInfoEntity>>() {
                    @Override
                    public List<LaunchInfoEntity> call(ResultEntity<List<LaunchInfoEntity>> entity) {
                        checkResult(entity, false);

                        return entity.result;
                    }
                }).map(new Func1<List<LaunchInfoEntity>, List<LaunchInfo>>() {
                    @Override
                    public List<LaunchInfo> call(List<LaunchInfoEntity> listResultEntity) {
                        return mapper.transformLaunchInfo(listResultEntity);
                    }
                });
    }
}
