package com.netease.meixue.view.toast;

/**
 * The older entry point of the app's toasts. Every call shows the text through
 * {@link ToastManager}, which keeps a single toast on screen.
 */
public class ToastHelper {

    private static final ToastHelper INSTANCE = new ToastHelper();

    private ToastHelper() {
    }

    public static ToastHelper getInstance() {
        return INSTANCE;
    }

    public void show(String text) {
        ToastManager.getInstance().show(text);
    }

    public void show(int resId) {
        ToastManager.getInstance().show(resId);
    }

    public void showMessage(String text) {
        show(text);
    }

    public void showText(String text) {
        show(text);
    }

    public void showTextRes(int resId) {
        show(resId);
    }
}
