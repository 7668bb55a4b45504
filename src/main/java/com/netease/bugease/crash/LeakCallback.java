/*
 * Upload callback for ErrorReporter that shows a toast through ToastUtil with result type 3 and a
 * fixed message, only on success; start and error do nothing.
 */
package com.netease.bugease.crash;

import com.netease.bugease.callback.ResultCallback;
import com.netease.bugease.capture.ToastUtil;

class LeakCallback extends ResultCallback {
    final ErrorReporter reporter;

    LeakCallback(ErrorReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(Object errorMsg) {

    }

    @Override
    public void onSuccess(Object response) {
        ToastUtil.showResult(3, "BugEase\u5df2\u4e3a\u60a8\u6355\u83b7\u4e00\u6761\u5185\u5b58\u6cc4\u6f0f");
    }
}
