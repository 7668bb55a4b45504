/*
 * Makes an activity's status bar transparent with dark icons on API 23 and later, lets content lay
 * out beneath it, and edits window flags by setting or clearing bits.
 */
package com.netease.meixue.widget;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * 透明状态栏，仅在 6.0 及以上生效。
     */
    public static void setTranslucentStatus(Activity activity, Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (window == null || window.getDecorView() == null) {
                return;
            }
            // LAYOUT_FULLSCREEN and LAYOUT_STABLE let content extend under the status bar;
            // LIGHT_STATUS_BAR turns its icons dark.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //清除半透明状态栏标志
            setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            // Runs after FLAG_TRANSLUCENT_STATUS is cleared, because setStatusBarColor has no
            // visible effect while that flag is set.
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            // E.g. flags 0b0110 with bits 0b0100 and on false become 0b0010; all other bits are
            // left untouched.
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
}
