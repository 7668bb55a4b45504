/*
 * Shows a floating snap/cancel bar in its own overlay window, kept as one instance for the whole
 * process. obtain stops ShakeDetector or ScreenshotObserver depending on the configured mode,
 * creates the instance on first use and calls show; destroy removes the window and clears the
 * instance. One touch listener serves the bar and both buttons: it drags the window by updating
 * the WindowManager params and treats a gesture under 5 px as a click that launches a report. The
 * added flag records whether addToWindow succeeded, and both show and destroy check it.
 */
package com.netease.bugease.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import com.netease.bugease.BugEase;
import com.netease.bugease.BugEaseResourceIds;
import com.netease.bugease.observer.ScreenshotObserver;
import com.netease.bugease.capture.ActivityHolder;
import com.netease.bugease.capture.DensityUtils;
import com.netease.bugease.capture.ReportHelper;
import com.netease.bugease.capture.ShakeDetector;
import java.lang.reflect.Field;

/**
 * 浮层
 */
public class FloatBarManager implements View.OnTouchListener {

    /**
     * The single instance, null before the first obtain and after destroy.
     */
    private static FloatBarManager instance;

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private RelativeLayout barLayout;
    private View snapButton, cancelButton;

    /**
     * Touch state in screen pixels, with the status-bar height removed from the y values. The
     * offsets are where the finger grabbed the bar relative to its top-left corner.
     */
    private float downRawX, downRawY;
    private float rawX, rawY;
    private float offsetX, offsetY;
    private int statusBarHeight;
    private int[] location;
    /**
     * The bar's local visible rect and screen location, refreshed on each ACTION_DOWN and read by
     * isInside.
     */
    private Rect visibleRect;

    /**
     * Time of the last accepted button click, used for the one-second debounce.
     */
    private long lastClickTime = 0;

    /**
     * True once addView has succeeded. show retries addToWindow while this is false, and destroy
     * removes the view only when it is true.
     */
    private boolean added;

    private FloatBarManager(Context context) {
        added = addToWindow(context.getApplicationContext());
        visibleRect = new Rect();
        location = new int[2];
    }

    public static FloatBarManager getInstance() {
        return instance;
    }

    /**
     * Repeated calls reuse the instance and only call show again, so the window is built from the
     * context given on the first call.
     */
    public static FloatBarManager obtain(Context context) {
        if (BugEase.getConfig().getMode() == 2) {
            ShakeDetector.stop();
        } else if (BugEase.getConfig().getMode() == 4) {
            ScreenshotObserver.stop();
        }
        if (instance == null) {
            instance = new FloatBarManager(context);
        }
        instance.show(context.getApplicationContext());
        return instance;
    }

    /**
     * Builds the bar once and reuses it on retries, rebinding the touch listeners each time. The
     * window type depends on the SDK: O and later use TYPE_APPLICATION_OVERLAY, KitKat up to
     * before N_MR1 use TYPE_TOAST, and all others use TYPE_PHONE. The start position is 10 dp from
     * the left and 100 dp plus the status bar above the bottom. addView failures are swallowed and
     * returned as false.
     */
    protected boolean addToWindow(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int screenHeight = display.getHeight();
        if (barLayout == null) {
            barLayout = new RelativeLayout(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            inflater.inflate(BugEaseResourceIds.LayoutResourceIds.bugease_float_bar_snap, barLayout);
        }
        snapButton = barLayout.findViewById(BugEaseResourceIds.ViewResourceIds.btn_float_snap);
        snapButton.setOnTouchListener(this);
        cancelButton = barLayout.findViewById(BugEaseResourceIds.ViewResourceIds.btn_float_cancel);
        cancelButton.setOnTouchListener(this);
        barLayout.setOnTouchListener(this);
        // This local shadows the field; setLayoutParams stores it so that updateLayout can move
        // the window later.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        // Not focusable and not touch-modal, so keys and any touches outside the bar go to the
        // window beneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // 以屏幕左上角为原点，设置x、y初始值
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.x = DensityUtils.dpToPx(context, 10);
        layoutParams.y = screenHeight
                - DensityUtils.dpToPx(context, 100)
                - getStatusBarHeight();
        setLayoutParams(layoutParams);
        // 显示floatView
        boolean added = false;
        try {
            windowManager.addView(barLayout, layoutParams);
            added = true;
        } catch (Exception e) {
        }
        return added;
    }

    /**
     * The bar is made visible only when ReportHelper reports that the app is not in the
     * foreground. If that check throws, the default of true leaves the bar as it is, and a failed
     * addToWindow retry returns without showing the bar.
     */
    public void show(Context context) {
        Boolean isAppForeground = true;
        try {
            isAppForeground = ReportHelper.isAppForeground(context);
        } catch (Exception e){
            e.printStackTrace();
        }
        if (barLayout != null && !isAppForeground) {
            if (!added) {
                added = addToWindow(context);
                if (!added) {
                    return;
                }
            }
            barLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (barLayout != null) {
            barLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The bar's root view, or null while no bar exists.
     */
    public static View getFloatingView() {
        return instance == null ? null : instance.barLayout;
    }

    public static void hideFloatingView() {
        if (instance != null) {
            instance.hide();
        }
    }

    /**
     * Removes the bar's window and forgets the bar, so the next obtain() builds a new one.
     */
    public static void destroy() {
        if (instance != null) {
            try {
                if (instance.added) {
                    instance.windowManager.removeView(instance.barLayout);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The instance is cleared even when removeView throws.
            instance = null;
        }
    }

    /**
     * Converts screen coordinates to bar-local ones, using the location and rect taken on the last
     * ACTION_DOWN.
     */
    protected boolean isInside(float x, float y) {
        return visibleRect.contains((int) x - location[0], (int) y - location[1]);
    }

    /**
     * Touches on the bar background never count as clicks, and clicks within 1000 ms of the last
     * accepted one are dropped. The bar hides first; launchReport then gets true as its second
     * argument for the snap button and false for cancel, and the bar is shown again if the launch
     * reports failure.
     */
    protected void onButtonClick(View view) {
        if (view == barLayout) {
            return;
        }
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return;
        } else {
            lastClickTime = System.currentTimeMillis();
        }
        hide();
        if (view == snapButton) {
            boolean launched = ReportHelper.launchReport(true, true);
            if (!launched) {
                barLayout.setVisibility(View.VISIBLE);
            }
        } else {
            boolean launched = ReportHelper.launchReport(true, false);
            if (!launched) {
                barLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void setLayoutParams(WindowManager.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    /**
     * Moves the window so the grab point stays under the finger. Exceptions from updateViewLayout
     * are printed and ignored.
     */
    protected void updateLayout() {
        try {
            if (layoutParams != null && windowManager != null) {
                layoutParams.x = (int) (rawX - offsetX);
                layoutParams.y = (int) (rawY - offsetY);
                windowManager.updateViewLayout(barLayout, layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the framework's status_bar_height dimension by reflection and caches it. A result of
     * 0, including after a failure, is tried again on the next call. The lookup needs barLayout to
     * exist for its resources.
     */
    protected int getStatusBarHeight() {
        if (statusBarHeight == 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = (Integer) field.get(o);
                statusBarHeight = barLayout.getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // offsetY uses the raw y, while rawY drops the status bar, and layout y is rawY
                // minus offsetY. For example, a bar at screen y 500, a status bar of 60 and a
                // touch at 520 give offsetY 20 and rawY 460; moving the finger to 540 sets y to
                // 460.
                barLayout.getLocalVisibleRect(visibleRect);
                barLayout.getLocationOnScreen(location);
                downRawX = event.getRawX();
                downRawY = event.getRawY() - getStatusBarHeight();
                offsetX = downRawX - location[0];
                offsetY = event.getRawY() - location[1];
                rawX = event.getRawX();
                rawY = event.getRawY() - getStatusBarHeight();
                break;
            case MotionEvent.ACTION_MOVE:
                rawX = event.getRawX();
                rawY = event.getRawY() - getStatusBarHeight();
                updateLayout();
                break;
            case MotionEvent.ACTION_UP:
                // Travel uses the last down or move position, not the up event's own coordinates.
                // Both y values exclude the status bar, and under 5 px on both axes counts as a
                // click.
                float deltaRawX = Math.abs(rawX - downRawX);
                float deltaRawY = Math.abs(rawY - downRawY);
                if (deltaRawX < 5 && deltaRawY < 5) {
                    onButtonClick(v);
                }
                break;
        }
        // Returning true means the button views' own click handling never runs, so clicks arrive
        // only through onButtonClick.
        return true;
    }

}
