package com.netease.meixue.utils;

import android.content.Context;

/**
 * Display measures under the name most screens use; the work is done by {@link DeviceUtils}.
 */
public class DisplayUtils {

    public static int getScreenWidth(Context context) {
        return DeviceUtils.getScreenWidth(context);
    }

    public static int dpToPx(Context context, float dp) {
        return DeviceUtils.dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return DeviceUtils.dpToPx(context, dp);
    }

    /** Pixels to scaled pixels (text size units) at the context's font scale. */
    public static int pxToSp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static void copyToClipboard(Context context, String text) {
        DeviceUtils.copyToClipboard(context, text);
    }
}
