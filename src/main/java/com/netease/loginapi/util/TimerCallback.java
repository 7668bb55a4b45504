/*
 * Handles main-looper messages carrying LogUploader.timerMessageId by asking the owner to flush,
 * and reports every message as handled.
 */
package com.netease.loginapi.util;

import android.os.Handler;
import android.os.Message;

class TimerCallback implements Handler.Callback {
    final LogUploader owner;

    TimerCallback(LogUploader threadRef) {
        owner = threadRef;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == LogUploader.timerMessageId) {
            Logger.logInfo(LogUploader.class, "timer drive flush");
            owner.flush();
        }

        return true;
    }
}
