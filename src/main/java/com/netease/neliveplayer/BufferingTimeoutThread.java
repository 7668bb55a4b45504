package com.netease.neliveplayer;

/**
 * Started when buffering starts: if buffering has not ended within the timeout, the buffering
 * start is reported to the listeners (and then its end too); shorter stalls are not reported.
 */
class BufferingTimeoutThread extends Thread {
    static final long TIMEOUT_MS = 1000;
    private final NEMediaPlayer.EventHandler handler;

    BufferingTimeoutThread(NEMediaPlayer.EventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        synchronized (NEMediaPlayer.mLock) {
            if (!NEMediaPlayer.timeOut.get()) {
                try {
                    NEMediaPlayer.mLock.wait(TIMEOUT_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
            if (!NEMediaPlayer.timeOut.getAndSet(true)) {
                NEMediaPlayer player = handler.playerRef.get();
                if (player != null) {
                    player.notifyBufferingStartMsg();
                }
            }
        }
    }
}
