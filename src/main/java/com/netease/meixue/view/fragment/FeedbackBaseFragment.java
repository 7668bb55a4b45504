/*
 * Gives feedback screens common BaseView behaviour built on material-dialogs. showLoading lazily
 * builds a blocking indeterminate progress dialog, which hideLoading or showContent dismisses.
 * showCount reuses a second dialog that reports a failed upload and, on retry, calls the
 * onRetryUpload hook. Several BaseView callbacks are left empty here, so subclasses override what
 * they need, onRetryUpload in particular.
 */
package com.netease.meixue.view.fragment;

import android.content.Context;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.meixue.R;
import com.netease.meixue.view.BaseView;

public class FeedbackBaseFragment extends BaseFragment implements BaseView {

    /**
     * Null until the first showLoading call, then kept and reused for the fragment's lifetime.
     */
    private MaterialDialog loadingDialog;
    /**
     * Null until the first showCount call.
     */
    private MaterialDialog networkErrorDialog;

    public void showLoading() {
        // The dialog is built once, against whatever getActivity returned at that moment.
        // progress(true, 0) makes it an indeterminate spinner, and cancelable(false) stops back
        // presses or outside taps from closing it.
        if (loadingDialog == null) {
            loadingDialog = new MaterialDialog.Builder(getActivity())
                    .content(R.string.loading_dialog_content)
                    .progress(true, 0)
                    .cancelable(false)
                    .build();
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // The null check makes hideLoading a no-op when showLoading was never called.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showRetry() {

    }

    public void hideRetry() {
        
    }

    /**
     * getActivity returns null while the fragment is not attached, so callers of context() and
     * getViewContext() can receive null.
     */
    public Context context() {
        return getActivity();
    }

    @Override
    public void showError(Throwable throwable) {

    }

    @Override
    public void showContent() {
        // Showing content only closes the loading dialog; nothing else changes.
        hideLoading();
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void getMessageArg() {
    }

    @Override
    public void getTitleArg() {
    }

    @Override
    public Context getViewContext() {
        return context();
    }

    // Asks whether to retry after the upload of the given item failed.
    public void showCount(int failedIndex) {
        // The dialog is built once and reused; its content is updated with failedIndex on every
        // call so the shown index matches the current failure.
        if (networkErrorDialog == null) {
            // requireActivity throws IllegalStateException when the fragment is not attached,
            // whereas showLoading uses getActivity.
            networkErrorDialog = new MaterialDialog.Builder(requireActivity())
                    .title(R.string.feedback_upload_network_error)
                    .content(getString(R.string.feedback_upload_network_error_content, failedIndex))
                    .positiveText(R.string.feedback_upload_network_error_retry)
                    .positiveColor(getResources().getColor(R.color.frontBlankColor))
                    .negativeText(R.string.feedback_upload_network_error_ignore)
                    .negativeColor(getResources().getColor(R.color.frontBlankColor))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // The retry button delegates to onRetryUpload, which does nothing
                            // unless a subclass overrides it.
                            onRetryUpload();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        // The ignore button runs no code of its own.
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    })
                    .cancelable(false)
                    .build();
        }
        networkErrorDialog.setContent(getString(R.string.feedback_upload_network_error_content, failedIndex));
        networkErrorDialog.show();
    }

    /**
     * Hook called from the retry button of the showCount dialog. It is empty here.
     */
    protected void onRetryUpload() {

    }

}
