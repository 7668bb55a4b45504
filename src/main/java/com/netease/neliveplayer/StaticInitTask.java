package com.netease.neliveplayer;

/** Loads the native libraries once per process, off the thread that first touches the player. */
class StaticInitTask implements Runnable {
    @Override
    public void run() {
        try {
            NEMediaPlayer.loadLibrariesOnce(null);
        } catch (UnsatisfiedLinkError e) {
            android.util.Log.w("NEMediaPlayer", "native libraries not loaded: " + e.getMessage());
        }
    }
}
