/*
 * Converts app setting and launch info entities into their model objects. For settings, the
 * entity's type decides how the value is copied, and the list overload reuses the single-item
 * method so every element follows that rule. Launch info entries are copied field by field. A null
 * input gives null, not an empty list.
 */
package com.netease.meixue.data.entity.mapper;

import com.netease.meixue.data.entity.AppSettingEntity;
import com.netease.meixue.data.entity.LaunchInfoEntity;
import com.netease.meixue.data.model.AppSetting;
import com.netease.meixue.data.model.LaunchInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppEntityDataMapper {

    @Inject
    public AppEntityDataMapper() {}

    /**
     * Returns null for a null entity. Otherwise key and type are copied first, and the switch then
     * reads the copied type.
     */
    public AppSetting transform(AppSettingEntity appSettingEntity) {
        AppSetting appSetting = null;
        if (appSettingEntity != null) {
            appSetting = new AppSetting();
            appSetting.key = appSettingEntity.key;
            appSetting.type = appSettingEntity.type;
            // Type 0 stores the result of value.getAsString() instead of value itself, so value must be
            // non-null for type 0. Type 2 and all other types keep value as it is.
            switch (appSetting.type) {
                case AppSetting.TYPE_TEXT:
                    appSetting.value = appSettingEntity.value.getAsString();
                    break;
                case AppSetting.TYPE_OBJECT:
                    appSetting.value = appSettingEntity.value;
                    break;
                default:
                    appSetting.value = appSettingEntity.value;
                    break;
            }
        }
        return appSetting;
    }

    /**
     * Keeps size and order: a null element becomes a null entry rather than being dropped, and a
     * null list returns null.
     */
    public List<AppSetting> transform(List<AppSettingEntity> appSettingEntities) {
        List<AppSetting> appSettings = null;
        if (appSettingEntities != null) {
            appSettings = new ArrayList<>(appSettingEntities.size());
            for (AppSettingEntity appSettingEntity : appSettingEntities) {
                appSettings.add(transform(appSettingEntity));
            }
        }
        return appSettings;
    }

    /**
     * Copies the seven launch fields for each entry. Each element must be non-null, or the field
     * reads throw a NullPointerException. A null list returns null.
     */
    public List<LaunchInfo> transformLaunchInfo(List<LaunchInfoEntity> entityList) {
        List<LaunchInfo> list = null;
        if (null != entityList) {
            list = new ArrayList<>();
            for (LaunchInfoEntity entity : entityList) {
                LaunchInfo item = new LaunchInfo();
                item.startTime = entity.startTime;
                item.validTime = entity.validTime;
                item.duration = entity.duration;
                item.resourceURL = entity.resourceURL;
                item.destinationURL = entity.destinationURL;
                item.id = entity.id;
                item.type = entity.type;
                list.add(item);
            }
        }
        return list;
    }

}
