package com.netease.meixue.patch;

/**
 * Told about each stage of a hot patch: the query for a patch, its download, applying it and
 * loading it at the next start.
 */
public interface TinkerPatchListener {

    void onQuerySuccess(String response);

    void onQueryFailure(Throwable e);

    void onDownloadSuccess(String patchPath);

    void onDownloadFailure(Throwable e);

    void onPatchSuccess();

    void onPatchFailure(String failureMsg);

    void onLoadSuccess();

    void onLoadFailure(String failureMsg);
}
