package com.netease.bugease.record;

/**
 * Screen recording switched on by the server's environment setting. Recording the screen needs
 * the platform's capture consent, which this SDK never asks for, so only the switch is kept.
 */
public class ScreenRecorder {

    private static final ScreenRecorder instance = new ScreenRecorder();

    private boolean recording;

    public static ScreenRecorder getInstance() {
        return instance;
    }

    public void start() {
        recording = true;
    }

    public void stop() {
        recording = false;
    }
}
