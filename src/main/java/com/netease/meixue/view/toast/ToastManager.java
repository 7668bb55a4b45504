/*
 * Shows text toasts from anywhere in the app through one shared instance and keeps at most one
 * toast alive. Calls from other threads are posted to the application's main-thread handler. On
 * the main thread, a repeat of the text already on screen is dropped; otherwise the previous toast
 * is cancelled and a new one is built from the toast layout.
 */
package com.netease.meixue.view.toast;

import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;

/**
 * toast全局管理器
 */
public class ToastManager {
    /**
     * The last toast created; it is replaced for each new message.
     */
    private Toast toast;

    private ToastManager() {
    }

    public static ToastManager getInstance() {
        return ToastManager.SingletonHolder.INSTANCE;
    }

    private void showToast(String toastStr, int duration) {
        if (toast != null) {
            // A toast whose view is still attached and shows the same text is left alone, so rapid
            // repeats don't restart it.
            if (toast.getView().getParent() != null
                    && toast.getView() instanceof TextView
                    && TextUtils.equals(((TextView) toast.getView()).getText(), toastStr)) {
                return;
            }
            // Cancelling before creating keeps a single toast on screen.
            toast.cancel();
            toast = null;
        }
        toast = createToast(toastStr, duration);
        toast.show();

    }

    public void show(final String text, final int duration) {
        // Does nothing before the application instance exists, or for null or empty text.
        if (AndroidApplication.me == null || TextUtils.isEmpty(text)) {
            return;
        }

        // Toast views are touched on the main thread, so other threads hand the work to the main
        // handler.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AndroidApplication.HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    showToast(text, duration);
                }
            });
        } else {
            showToast(text, duration);
        }
    }

    public void show(int resId) {
        if (AndroidApplication.me != null) {
            // Resolves the string through the application resources and shows it for the short
            // duration.
            String toastStr = AndroidApplication.me.getResources().getString(resId);
            show(toastStr, Toast.LENGTH_SHORT);
        }
    }

    public void show(String toastStr) {
        show(toastStr, Toast.LENGTH_SHORT);
    }

    public void showMessage(String toastStr) {
        show(toastStr);
    }

    public void showText(String toastStr) {
        show(toastStr);
    }

    private Toast createToast(String msg, int duration) {
        // The cast expects the toast layout's root to be a TextView; the duplicate check in
        // showToast relies on that too.
        TextView toastTextView = (TextView) View.inflate(AndroidApplication.me, R.layout.toast,
                null);

        Toast toast = new Toast(AndroidApplication.me);
        toastTextView.setText(msg);
        toast.setView(toastTextView);
        toast.setDuration(duration);

        return toast;
    }

    /**
     * Holder class, so the instance is created when getInstance first touches it.
     */
    static class SingletonHolder {
        public static ToastManager INSTANCE = new ToastManager();

        SingletonHolder() {
        }
    }
}
