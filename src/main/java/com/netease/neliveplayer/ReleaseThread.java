package com.netease.neliveplayer;

/** Stops the buffer adjustment and connection status timers on release. */
class ReleaseThread extends Thread {
    private final NEMediaPlayer player;

    ReleaseThread(NEMediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.stopBufferTask();
        player.stopJitterBufferTask();
        player.stopSendConnStatusTask();
    }
}
