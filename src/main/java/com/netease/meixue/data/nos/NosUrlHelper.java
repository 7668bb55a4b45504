package com.netease.meixue.data.nos;

import com.netease.cloud.nos.android.config.NosConfig;

/**
 * The download URL of an uploaded object: the NOS host followed by its key ("bucket/object").
 */
public class NosUrlHelper {

    public static String getUrl(String key) {
        if (key == null) {
            return null;
        }
        String host = NosConfig.getInstance().getHost();
        return host.endsWith("/") ? host + key : host + "/" + key;
    }

    public static String buildUrl(String key) {
        return getUrl(key);
    }
}
