/*
 * Returns true only when a ChannelLink URL parses, its host contains one of the listed store
 * substrings, and one of the matching app packages is installed; null links, null URLs and
 * malformed URLs give false.
 */
package com.netease.meixue.utils;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.data.model.ChannelLink;

import java.net.MalformedURLException;
import java.net.URL;

public class ExternalLinkChecker {

    public static boolean canOpenInNativeApp(ChannelLink channelLink) {
        if (channelLink == null || channelLink.url == null) {
            return false;
        }

        String host = null;
        try {
            URL url = new URL(channelLink.url);
            host = url.getHost();
        } catch(MalformedURLException e) {
            return false;
        }

        if (host != null) {
            // The first host group is considered only while AndroidApplication.isAlibcAvailable is
            // true; substring matching also accepts any other host containing those words.
            if (AndroidApplication.isAlibcAvailable) {
                if ((host.contains("taobao") || host.contains("tmall"))
                        && (DeviceUtils.isPackageInstalled("com.tmall.wireless") || DeviceUtils.isPackageInstalled("com.taobao.taobao"))) {
                    return true;
                }
            }
            if (host.contains("amazon.cn") && (DeviceUtils.isPackageInstalled("com.amazon.mShop.android.shopping") || DeviceUtils.isPackageInstalled("cn.amazon.mShop.android"))) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }
}
