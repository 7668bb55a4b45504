/*
 * Shows a toast-like view by adding it straight to the window manager as an application window. A
 * caller gets an instance from create and supplies content through setHolder, which inflates and
 * binds the holder's layout. The caller may then adjust position or size and call show or showFor.
 * show detaches any view already attached, adds the current one with the shared layout params and
 * posts a delayed hide on the application handler. hide detaches the view and drops that pending
 * callback.
 */
package com.netease.meixue.view.toast;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.view.toast.holder.ToastHolder;

public class WindowToast {

    private View view;
    private Context context;
    private WindowManager windowManager;
    private WindowManager.LayoutParams params;
    private Handler handler;
    /**
     * Display time in milliseconds. 0 means unset; show then fixes it at 2000 for this show and
     * later ones.
     */
    private int duration = 0;
    private int animationStyle = android.R.style.Animation_Toast;

    private WindowToast(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        initParams();
    }

    public static WindowToast create(Context context) {
        return new WindowToast(context);
    }

    private void initParams() {
        params = new WindowManager.LayoutParams();
        params.flags = 8 | 128;
        params.alpha = 1.0f;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;//默认位置屏幕下方
        params.format = PixelFormat.TRANSLUCENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.setTitle("ToastHelper");
        params.packageName = context.getPackageName();
        params.windowAnimations = animationStyle;
        // The offset above the bottom edge is a fifth of the screen width, e.g. 216 px on a
        // display 1080 px wide.
        params.y = context.getResources().getDisplayMetrics().widthPixels / 5;
    }

    public void show() {
        if (handler == null) {
            handler = AndroidApplication.HANDLER;
        }
        hide();
        if (view != null) {
            if (duration == 0) {
                setDuration(2000);
            }
            // Gravity is resolved against the view's layout direction just before the view is
            // added.
            params.gravity = GravityCompat.getAbsoluteGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, ViewCompat.getLayoutDirection(view));
            hide();
            windowManager.addView(view, params);
            // The earlier hide call removed any pending callback for an attached view, so only
            // this hide is queued.
            handler.postDelayed(hideRunnable, duration);
        }
    }

    public void showFor(int duration) {
        setDuration(duration);
        show();
    }

    private void setDuration(int duration) {
        this.duration = duration;
    }

    public WindowToast setHolder(ToastHolder holder) {
        if (holder != null) {

            // The old view is detached first, because once view is reassigned it can no longer be
            // removed.
            hide();
            view = View.inflate(context, holder.getLayoutId(), null);
            holder.bind(view);
        }
        return this;
    }

    public void hide() {
        // The view is attached only in show, after the handler has been assigned, so the handler
        // is set whenever this branch runs.
        if (view != null && view.getParent() != null) {
            windowManager.removeView(view);
            handler.removeCallbacks(hideRunnable);
        }
    }

    private final Runnable hideRunnable = new Runnable() {

        @Override
        public void run() {
            hide();
        }

    };

    public WindowToast setY(int y) {
        // Position and size changes take effect on the next show, when the params are passed to
        // addView.
        params.y = y;
        return this;
    }

    public WindowToast setSize(int width, int height) {
        params.width = width;
        params.height = height;
        return this;
    }
}
