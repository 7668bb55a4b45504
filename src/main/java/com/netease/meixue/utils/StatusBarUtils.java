package com.netease.meixue.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.View;

import com.netease.meixue.widget.StatusBarUtil;

/**
 * Heights of the system and app bars, and the status bar modes the screens switch between.
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Height of the system navigation bar at the bottom, 0 when the device has none. */
    public static int getBottomBarHeight(Context context) {
        return DeviceUtils.hasNavigationBar(context) ? DeviceUtils.getNavigationBarHeight(context) : 0;
    }

    /** The theme's action bar size, which the app's toolbars and title bars use. */
    public static int getActionBarHeight(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        try {
            return a.getDimensionPixelSize(0, 0);
        } finally {
            a.recycle();
        }
    }

    public static int getToolbarHeight(Context context) {
        return getActionBarHeight(context);
    }

    public static int getTitleBarHeight(Context context) {
        return getActionBarHeight(context);
    }

    /** Draws the activity under a transparent status bar. */
    public static void setTranslucent(Activity activity) {
        StatusBarUtil.setTranslucentStatus(activity, activity.getWindow());
    }

    public static void setTransparentStatusBar(Activity activity) {
        setTranslucent(activity);
    }

    public static void apply(Activity activity) {
        setTranslucent(activity);
    }

    /** Dark status bar icons (for light content behind the bar) when dark is true. */
    public static void setStatusBarDark(Activity activity, boolean dark) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
