package com.netease.neliveplayer;

/** Stops the buffer adjustment and connection status timers on reset. */
class ResetThread extends Thread {
    private final NEMediaPlayer player;

    ResetThread(NEMediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.stopBufferTask();
        player.stopJitterBufferTask();
        player.stopSendConnStatusTask();
    }
}
