/*
 * One setting: key, int type and an unparsed JsonElement value.
 */
package com.netease.meixue.data.entity;

import com.google.gson.JsonElement;

public class AppSettingEntity {

    public String key;

    public JsonElement value;

    public int type;
}
