/*
 * Tracks whether the soft keyboard is shown by watching global layout passes of a root view, and
 * passes each change to the registered listeners. Each pass compares the height of the root view
 * with the visible display frame. keyboardShown holds the last state, so listeners hear only
 * changes and not every layout.
 */
package com.netease.bugease.capture;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

public class KeyboardObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);
        void onKeyboardHidden();
    }

    private final View rootView;
    private int keyboardHeight;
    private boolean keyboardShown;
    private final List<KeyboardListener> listeners = new LinkedList<KeyboardListener>();

    /**
     * keyboardShown gives the starting state that the first layout pass is judged against.
     * Registration happens here, at construction.
     */
    public KeyboardObserver(View rootView, boolean keyboardShown) {
        this.rootView = rootView;
        this.keyboardShown = keyboardShown;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    //默认keyboard隐藏
    public KeyboardObserver(View rootView) {
        this(rootView,false);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r); //display frame
        //键盘的高度 = 屏幕高度 - display frame
        int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);
        //以100像素为界判断键盘的显示状态
        if (!keyboardShown && heightDiff > 100) {
            keyboardShown = true;
            notifyShown(heightDiff);
        } else if (keyboardShown && heightDiff < 100) {
            keyboardShown = false;
            notifyHidden();
        }
    }

    public void addListener(KeyboardListener listener) {
        listeners.add(listener);
    }

    public void removeListener(KeyboardListener listener) { listeners.remove(listener);}

    private void notifyShown(int keyboardHeight) {
        // Stored before notifying, so the field matches the last shown event.
        this.keyboardHeight = keyboardHeight;
        // Listeners must not add or remove themselves inside a callback, because the for-each over
        // the LinkedList would then throw ConcurrentModificationException.
        for(KeyboardListener listener : listeners) {
            if (listener != null) {
                listener.onKeyboardShown(keyboardHeight);
            }
        }
    }

    private void notifyHidden() {
        for(KeyboardListener listener : listeners) {
            if (listener != null) {
                listener.onKeyboardHidden();
            }
        }
    }
}
