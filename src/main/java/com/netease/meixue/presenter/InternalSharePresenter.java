/*
 * Sends a share of one resource through the TaggedQueryRequest. On success it shows a toast and
 * closes the activity with RESULT_OK; on error it only toasts the error message. setActivity must
 * be called before a reply arrives, since the success path uses the activity without a null check.
 */
package com.netease.meixue.presenter;

import android.app.Activity;

import com.netease.meixue.R;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.g.share.TaggedQueryRequest;
import com.netease.meixue.view.activity.InternalShareActivity;
import com.netease.meixue.view.toast.ToastManager;

import javax.inject.Inject;

public class InternalSharePresenter {

    @Inject
    TaggedQueryRequest repository;

    private InternalShareActivity activity;

    @Inject
    public InternalSharePresenter() {
        // No-op
    }

    public void setActivity(InternalShareActivity activity) {
        this.activity = activity;
    }

    public void cancel() {
        // Unsubscribing here means a late reply never toasts or finishes the activity.
        repository.unsubscribe();
    }

    public void share(String resourceId, String resourceName, int resourceType) {
        repository.setParams(resourceId, resourceName, resourceType);
        // Each call subscribes a new InternalShareSubscriber to the same request.
        repository.subscribe(new InternalShareSubscriber());
    }

    private class InternalShareSubscriber extends LoggingSubscriber<Void> {

       @Override
        public void onNext(Void result) {
            handleSuccess(result);
        }

        public void handleSuccess(Void result) {
            ToastManager.getInstance().show(R.string.internal_share_success);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }

        @Override
        public void onError(Throwable e) {
            ToastManager.getInstance().show(e.getMessage());
        }
    }
}
