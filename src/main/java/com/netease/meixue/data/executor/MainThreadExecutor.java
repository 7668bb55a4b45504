/*
 * Task executor that posts each runnable to the main looper's queue, so the runnable runs later on
 * the main thread and never inline.
 */
package com.netease.meixue.data.executor;

import android.os.Handler;
import android.os.Looper;

import javax.inject.Inject;

public class MainThreadExecutor implements TaskExecutor {

    private final Handler mainHandler;

    @Inject
    public MainThreadExecutor() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void execute(Runnable r) {
        mainHandler.post(r);
    }
}
