/*
 * Floating report button that lives in its own system window over the app. The constructor
 * inflates the layout, wires the click handler and creates the callback that drives the progress
 * ring, so show, hide and dismiss only manage the window. The added flag keeps addView and
 * removeView paired, so show can be called repeatedly and dismiss is harmless when nothing was
 * added.
 */
package com.netease.bugease.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.netease.bugease.BugEaseResourceIds;
import com.netease.bugease.callback.ResultCallback;
import com.netease.bugease.capture.DensityUtils;

/**
 * Floating report button of trigger mode 1: a window over the app that opens the report screen.
 * Its callback shows the submit progress on the button and the result as a toast.
 */
public class FloatingView {

    /**
     * Set to a FloatingViewCallback, which toggles progressView on submit events; it is public so
     * a caller can hand it to the submit code.
     */
    public ResultCallback callback;

    private final WindowManager windowManager;
    private final View layout;
    final View progressView;
    /**
     * True only between a successful addView and dismiss; it stops the same view being added
     * twice.
     */
    private boolean added;

    public FloatingView(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layout = View.inflate(context, BugEaseResourceIds.LayoutResourceIds.bugease_float_bar, null);
        progressView = layout.findViewById(BugEaseResourceIds.ViewResourceIds.float_rp);
        layout.findViewById(BugEaseResourceIds.ViewResourceIds.img_float_snap)
                .setOnClickListener(new FloatingViewClickListener(this));
        callback = new FloatingViewCallback(this);
    }

    /**
     * Adds the window on first use, then makes it visible.
     */
    public void show(Context context) {
        if (!added) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // Android 8.0 and later accept only TYPE_APPLICATION_OVERLAY for app overlay windows;
            // older releases use TYPE_PHONE.
            params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE;
            params.format = PixelFormat.RGBA_8888;
            // Not focusable, so keys and back go to the app; not touch-modal, so touches outside
            // the button reach the app.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // With RIGHT gravity, x is the distance from the right edge, so the button sits 10 dp
            // in from it.
            params.x = DensityUtils.dp2px(context, 10.0F);
            try {
                windowManager.addView(layout, params);
                added = true;
            } catch (Exception e) {
                e.printStackTrace();
                // If the window cannot be added, added stays false and the view is not made
                // visible, so the next show tries again.
                return;
            }
        }
        layout.setVisibility(View.VISIBLE);
    }

    public void hide() {
        // GONE keeps the window attached, so a later show only changes visibility.
        layout.setVisibility(View.GONE);
    }

    public void dismiss() {
        if (added) {
            try {
                windowManager.removeView(layout);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reset even when removeView failed, so a later show adds the window afresh.
            added = false;
        }
    }
}
