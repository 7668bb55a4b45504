package com.netease.neliveplayer;

/** Releases the native player; the timer stops can block, so this runs off the caller's thread. */
class ReleasePlayerThread extends Thread {
    private final NEMediaPlayer player;

    ReleasePlayerThread(NEMediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player._release();
    }
}
