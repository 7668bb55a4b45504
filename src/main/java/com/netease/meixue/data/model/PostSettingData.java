/*
 * A key and value setting; the user flag is stored alongside them, and the no-argument constructor
 * leaves all three unset.
 */
package com.netease.meixue.data.model;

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
