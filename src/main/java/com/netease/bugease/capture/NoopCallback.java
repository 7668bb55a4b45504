/*
 * Default ResultCallback set by ScreenCapture's constructor; it ignores every save result.
 */
package com.netease.bugease.capture;

class NoopCallback implements ScreenCapture.ResultCallback {
    final ScreenCapture screenCapture;

    NoopCallback(ScreenCapture screenCapture) {
        this.screenCapture = screenCapture;
    }

    @Override
    public void onResult(Boolean bool) {
    }
}
