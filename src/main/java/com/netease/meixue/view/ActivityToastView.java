/*
 * Contract for a view that shows a toast and exposes its activity.
 */
package com.netease.meixue.view;

import android.app.Activity;

public interface ActivityToastView {
    void showToast(String message);

    Activity getActivity();
}
