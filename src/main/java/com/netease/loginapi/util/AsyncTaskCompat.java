package com.netease.loginapi.util;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * AsyncTask with the executor that runs tasks side by side.
 */
public abstract class AsyncTaskCompat<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    public static final Executor DEFAULT_EXECUTOR = AsyncTask.THREAD_POOL_EXECUTOR;
}
