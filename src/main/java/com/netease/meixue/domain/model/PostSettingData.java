/*
 * A message-box setting entry holding a key, a value and a user flag; the no-argument constructor
 * leaves them null or false.
 */
package com.netease.meixue.domain.model;

/**
 * 消息盒设置
 */
public class PostSettingData {
    public String key;
    public String value;
    public boolean user;

    public PostSettingData() {
    }

    public PostSettingData(String key, String value, boolean user) {
        this.key = key;
        this.value = value;
        this.user = user;
    }
}
