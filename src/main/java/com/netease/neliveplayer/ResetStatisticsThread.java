package com.netease.neliveplayer;

/** Flushes the pending statistics and stops the statistics timers when the player is reset. */
class ResetStatisticsThread extends Thread {
    private final NEMediaPlayer player;

    ResetStatisticsThread(NEMediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.sendRemainStatisticsData();
        player.stopGetStatisticsTask();
        player.stopSendStatisticsTask();
    }
}
