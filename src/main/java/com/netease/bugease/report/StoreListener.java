package com.netease.bugease.report;

import com.netease.bugease.callback.ResultCallback;

/**
 * Records IssueStore upload progress in its state field (1 when started, 2 on success, 3 on error)
 * and, on success, deletes the issue's stored file.
 */
class StoreListener extends ResultCallback {
    final IssueStore issueStore;

    StoreListener(IssueStore store) {
        issueStore = store;
    }

    @Override
    public void onStart() {
        issueStore.state = 1;
    }

    @Override
    public void onSuccess(Object result) {
        issueStore.state = 2;
        issueStore.deleteIssueFile(issueStore.getIssue());
    }

    @Override
    public void onError(Object result) {
        issueStore.state = 3;
    }
}
