/*
 * Reports a submit's progress on the floating button: onStart shows the ring, and onError or
 * onSuccess hides it and shows a toast.
 */
package com.netease.bugease.view;

import android.view.View;

import com.netease.bugease.callback.ResultCallback;
import com.netease.bugease.capture.ToastUtil;

/**
 * Submit progress on the floating button: the ring shows while sending, the outcome is a toast.
 */
class FloatingViewCallback extends ResultCallback {

    final FloatingView floatingView;

    FloatingViewCallback(FloatingView floatingView) {
        this.floatingView = floatingView;
    }

    @Override
    public void onStart() {
        floatingView.progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Object errorMsg) {
        floatingView.progressView.setVisibility(View.GONE);
        // The failure text tells the user the report was kept as a draft.
        ToastUtil.showResult(0, "提交失败！已为您保存问题草稿");
    }

    @Override
    public void onSuccess(Object response) {
        floatingView.progressView.setVisibility(View.GONE);
        ToastUtil.showResult(0, "提交成功！");
    }
}
