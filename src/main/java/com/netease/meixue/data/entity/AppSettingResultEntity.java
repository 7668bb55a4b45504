/*
 * Wrapper whose list field holds AppSettingEntity items.
 */
package com.netease.meixue.data.entity;

import java.util.List;

public class AppSettingResultEntity {

    public List<AppSettingEntity> list;
}
