/*
 * Stops a share early when there is no media data and reports it as a failure to the given
 * callbacks.
 */
package com.netease.meixue.social.lib.handler;

import android.app.Activity;

import com.netease.meixue.social.lib.callback.ShareResultCallback;
import com.netease.meixue.social.lib.data.ShareMediaData;

import java.util.List;

public class ShareHelper {

    /**
     * Returns true only for null media data. In that case every callback gets onError with a null
     * resultInfo and an empty message, the caller's own list is cleared, and with autoFinish the
     * activity is finished unless it is already finishing.
     */
    public static boolean handleNoData(Activity activity, int shareType, String platform, ShareMediaData shareMediaData,
            List<ShareResultCallback> callbacks, boolean autoFinish) {
        boolean isNoData = false;
        if (shareMediaData == null) {
            notifyFailure(shareType, platform, callbacks);
            if (autoFinish) {
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
            isNoData = true;
        }

        return isNoData;

    }

    private static void notifyFailure(int shareType, String platform, List<ShareResultCallback> callbacks) {
        if (callbacks != null && !callbacks.isEmpty()) {
            for (ShareResultCallback callback : callbacks) {
                callback.onError(null, platform, shareType, "");
            }
            callbacks.clear();
        }
    }
}
