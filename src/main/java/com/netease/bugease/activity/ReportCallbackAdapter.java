/*
 * Maps ResultCallback's start, error and success events to ReportActivity's showSending,
 * showSendFailure and showSendSuccess. The error and result payloads are ignored, so only the
 * outcome reaches the screen.
 */
package com.netease.bugease.activity;

import com.netease.bugease.callback.ResultCallback;

class ReportCallbackAdapter extends ResultCallback {

    final ReportActivity activity;

    ReportCallbackAdapter(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showSending();
    }

    @Override
    public void onError(Object e) {
        activity.showSendFailure();
    }

    @Override
    public void onSuccess(Object result) {
        activity.showSendSuccess();
    }
}
