/*
 * Deletes a cached crash trace file once its upload succeeds; start and error are ignored, so the
 * file is kept after a failed upload.
 */
package com.netease.bugease.crash;

import com.netease.bugease.callback.ResultCallback;

import java.io.File;

class FileDeleteCallback extends ResultCallback {
    final CrashHandler2 handler;
    final File file;

    FileDeleteCallback(CrashHandler2 handler, File file) {
        this.handler = handler;
        this.file = file;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(Object errorMsg) {

    }

    @Override
    public void onSuccess(Object response) {
        file.delete();
    }
}
