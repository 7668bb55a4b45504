/*
 * The contract a toast content supplies: a layout id to inflate, then binding of the inflated
 * view.
 */
package com.netease.meixue.view.toast.holder;

import android.view.View;

public interface ToastHolder {
    int getLayoutId();
    void bind(View view);
}
