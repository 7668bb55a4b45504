/*
 * Chooses a video URL from a VideoContent by quality fallback, gives the adapter a lookup key even
 * when no URL exists, and wraps the network checks used before autoplay. The mobile-data dialog is
 * shown at most once while these static flags stay set: both flags are shared by every caller, and
 * later calls replay the remembered answer through the callback instead of showing the dialog
 * again.
 */
package com.netease.meixue.autoplay;

import android.content.Context;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.ComposeVideo;
import com.netease.meixue.data.model.VideoContent;
import com.netease.meixue.utils.NetworkUtils;

public final class VideoPlayHelper {
    /**
     * Set to true as soon as the dialog is built and shown, before the user answers.
     */
    public static boolean wifiDialogShown;
    /**
     * Defaults to false, so a call made after the dialog is shown but before it is answered gets
     * onWifiPause.
     */
    public static boolean wifiAllowed;

    public static String getPlayUrl(VideoContent videoContent) {
        // Tries quality 2, then 1, then 3, then origUrl; TextUtils.isEmpty skips both null and
        // empty strings. Example: hd empty and sd set returns sd. A null content gives null.
        String videoUrl = getUrlByQuality(2, videoContent);
        if (TextUtils.isEmpty(videoUrl)) {
            videoUrl = getUrlByQuality(1, videoContent);
        }
        if (TextUtils.isEmpty(videoUrl)) {
            videoUrl = getUrlByQuality(3, videoContent);
        }
        if (TextUtils.isEmpty(videoUrl)) {
            videoUrl = videoContent == null ? null : videoContent.origUrl;
        }
        return videoUrl;
    }

    // 1 = sd, 2 = hd, 3 = shd; anything else falls back to the original url
    public static String getUrlByQuality(int quality, VideoContent videoContent) {
        String videoUrl = null;
        if (videoContent != null) {
            switch (quality) {
                case 2:
                    videoUrl = videoContent.hdMp4Url;
                    break;
                case 1:
                    videoUrl = videoContent.sdMp4Url;
                    break;
                case 3:
                    videoUrl = videoContent.shdMp4Url;
                    break;
                default:
                    videoUrl = videoContent.origUrl;
                    break;
            }
        }
        return videoUrl;
    }

    public static boolean isPlayableStatus(int state) {
        // Only states 4 and 5 count as not playable; every other value, including unknown ones,
        // returns true.
        return state != 4 && state != 5;
    }

    public static String getUrlOrPlaceholder(ComposeVideo video, Object o) {
        String url = getPlayUrl(video.vcontent);
        // Only null triggers this key, not an empty URL; prefixing the model's toString with an
        // underscore gives getState a non-null string.
        if (url == null) {
            url = "_" + o.toString();
        }
        return url;
    }

    public static void showWifiDialog(Context context, final WifiCallback callback) {
        if (wifiDialogShown) {
            if (callback != null) {
                if (wifiAllowed) {
                    callback.onWifiPlay();
                } else {
                    callback.onWifiPause();
                }
            }
            return;
        }
        // onDialogShow runs before the dialog is built, so the caller can pause first.
        if (callback != null) {
            callback.onDialogShow();
        }
        new MaterialDialog.Builder(context)
                .title(R.string.video_list_no_wifi_content)
                .positiveText(R.string.video_list_no_wifi_continue)
                .negativeText(R.string.video_list_no_wifi_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The answer is stored for later calls, which then get onWifiPlay or
                        // onWifiPause without a dialog.
                        wifiAllowed = true;
                        if (callback != null) {
                            callback.onContinue();
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        wifiAllowed = false;
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                }).build().show();
        wifiDialogShown = true;
    }

    public interface WifiCallback {
        void onDialogShow();
        void onWifiPlay();
        void onWifiPause();
        void onContinue();
        void onCancel();
    }

    public static boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(AndroidApplication.me);
    }

    public static boolean isMobileNetwork() {
        // No connection at all counts as not mobile, so callers check isNetworkAvailable
        // separately.
        return NetworkUtils.isNetworkAvailable(AndroidApplication.me) && !NetworkUtils
                .isWifiConnected(AndroidApplication.me);
    }
}
