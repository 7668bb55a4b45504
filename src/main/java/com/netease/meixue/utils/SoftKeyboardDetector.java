/*
 * Infers soft-keyboard visibility from layout changes of a view: on each global layout it measures
 * how much of the root view's height the visible window frame no longer covers, and notifies
 * listeners only when that gap crosses the threshold. The detector registers itself on the view's
 * ViewTreeObserver in the constructor and remembers the last state in keyboardShown, so each
 * transition notifies once.
 */
package com.netease.meixue.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

public class SoftKeyboardDetector implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View view;
    private final List<KeyboardStateListener> listeners = new LinkedList<KeyboardStateListener>();
    /**
     * Pixel gap above which the keyboard counts as shown; 100 until updateThreshold sets it to a
     * third of the screen height.
     */
    private int threshold = 100;
    private boolean keyboardShown;
    private int keyboardHeight;

    private void notifyKeyboardShown(int keyboardHeight) {
        this.keyboardHeight = keyboardHeight;
        for (KeyboardStateListener listener : listeners) {
            if (listener != null) {
                listener.onKeyboardShown(keyboardHeight);
            }
        }
    }

    private void notifyKeyboardHidden() {
        for (KeyboardStateListener listener : listeners) {
            if (listener != null) {
                listener.onKeyboardHidden();
            }
        }
    }

    public SoftKeyboardDetector(View view) {
        this(view, false);
    }

    public SoftKeyboardDetector(View view, boolean keyboardShown) {
        this.view = view;
        this.keyboardShown = keyboardShown;
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        int navigationBarHeight = 0;
        boolean hasNavigationBar = DeviceUtils.hasNavigationBar(view.getContext());
        if (hasNavigationBar) {
            navigationBarHeight = DeviceUtils.getNavigationBarHeight(view.getContext());
        }
        // Gap is root height minus navigation bar (when present), status bar and visible frame
        // height. Example: root 1920, no navigation bar, status bar 60, visible 1060 gives 800,
        // above a threshold of 100, so listeners get onKeyboardShown(800).
        int heightDiff = view.getRootView().getHeight() - navigationBarHeight - StatusBarUtils.getStatusBarHeight(view.getContext()) - (rect.bottom - rect.top);
        if (!keyboardShown && heightDiff > threshold) {
            keyboardShown = true;
            notifyKeyboardShown(heightDiff);
        } else if (keyboardShown && heightDiff < threshold) {
            keyboardShown = false;
            notifyKeyboardHidden();
        }
    }

    /**
     * Only overwrites the stored state without notifying; the next layout pass compares against
     * it.
     */
    public void setKeyboardShown(boolean shown) {
        keyboardShown = shown;
    }

    public void updateThreshold(Context context) {
        threshold = DeviceUtils.getScreenHeight(context) / 3;
    }

    public void addListener(KeyboardStateListener listener) {
        listeners.add(listener);
    }

    public interface KeyboardStateListener {
        void onKeyboardShown(int heightHint);

        void onKeyboardHidden();
    }
}
