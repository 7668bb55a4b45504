/*
 * Result callback for a feedback submission: it shows a toast on error or on success, ignores the
 * result object both times, and does nothing on start.
 */
package com.netease.bugease;

import com.netease.bugease.callback.ResultCallback;
import com.netease.bugease.capture.ToastUtil;

final class FeedbackSubmitCallback extends ResultCallback {
    FeedbackSubmitCallback() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(Object o) {
        ToastUtil.showResult(0, "提交失败！已为您保存问题草稿");
    }

    @Override
    public void onSuccess(Object o) {
        ToastUtil.showResult(0, "提交成功！");
    }
}
