package com.netease.bugease.activity;

import com.netease.bugease.callback.ResultCallback;
import com.netease.bugease.capture.ToastUtil;

/**
 * Outcome of a report submitted from the report screen, which has finished by then: a result
 * toast.
 */
class ReportDefaultCallback extends ResultCallback {

    final ReportActivity activity;

    ReportDefaultCallback(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(Object errorMsg) {
        ToastUtil.showResult(0, "提交失败！已为您保存问题草稿");
    }

    @Override
    public void onSuccess(Object response) {
        ToastUtil.showResult(0, "提交成功！");
    }
}
