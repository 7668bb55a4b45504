/*
 * Executor that posts each command to a Handler's message queue instead of running it directly.
 */
package com.netease.meixue.data.executor;

import android.os.Handler;

import java.util.concurrent.Executor;

public class HandlerExecutor implements Executor {

    private static HandlerExecutor instance;

    Handler handler;

    /**
     * Only the first call stores a handler; later calls are ignored.
     */
    public static void init(Handler handler){
        if (instance == null){
            instance = new HandlerExecutor(handler);
        }
    }
    private HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
