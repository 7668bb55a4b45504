/*
 * Runnable that dismisses the static BugEase.floatingView when it is set, then clears that field
 * to null in every case.
 */
package com.netease.bugease;

final class DismissRunnable implements Runnable {
    DismissRunnable() {
    }

    @Override
    public void run() {
        if (BugEase.floatingView != null) {
            BugEase.floatingView.dismiss();
        }

        BugEase.floatingView = null;
    }
}
