package com.netease.meixue.view.dialogfragment.holder;

import android.support.v4.app.DialogFragment;
import android.view.View;

/**
 * Supplies a dialog's width, height and view, and receives the DialogFragment it belongs to.
 */
public interface DialogHolder {
    int getWidth();
    int getHeight();
    View createView();
    void setFragment(DialogFragment fragment);
    void onShow(DialogFragment fragment);
}
