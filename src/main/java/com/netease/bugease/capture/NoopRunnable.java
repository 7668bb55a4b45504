/*
 * Runnable whose run returns immediately and does nothing.
 */
package com.netease.bugease.capture;

final class NoopRunnable implements Runnable {
    @Override
    public void run() {
    }
}
