package com.netease.neliveplayer;

/** Flushes the pending statistics and stops the statistics timers. */
class ReleaseStatisticsThread extends Thread {
    private final NEMediaPlayer player;

    ReleaseStatisticsThread(NEMediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.sendRemainStatisticsData();
        player.stopGetStatisticsTask();
        player.stopSendStatisticsTask();
    }
}
