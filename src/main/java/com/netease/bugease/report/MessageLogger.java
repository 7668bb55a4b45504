/*
 * Listens to the main Looper's message log and calls VideoRecorder.onFrameTick for each logged
 * line naming the Choreographer frame handler.
 */
package com.netease.bugease.report;

import android.util.Printer;

class MessageLogger implements Printer {

    final VideoRecorder recorder;


    MessageLogger(VideoRecorder r) {
        recorder = r;
    }

    @Override
    public void println(String message) {
        if (message.contains("android.view.Choreographer$FrameHandler")) {
            recorder.onFrameTick();
        }
    }
}
