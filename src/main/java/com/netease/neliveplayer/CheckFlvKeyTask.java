/*
 * Runs the key check off the main thread and hands the resulting code to the callback on the main
 * thread once doInBackground finishes.
 */
package com.netease.neliveplayer;

import android.os.AsyncTask;

import com.netease.neliveplayer.sdk.NELivePlayer;

/** Checks a decryption key set for an encrypted FLV stream and reports the result (0 = usable). */
class CheckFlvKeyTask extends AsyncTask<String, Void, Integer> {
    private final NEMediaPlayer player;
    private final byte[] key;
    private final NELivePlayer.Callback listener;

    CheckFlvKeyTask(NEMediaPlayer player, byte[] key, NELivePlayer.Callback listener) {
        this.player = player;
        this.key = key;
        this.listener = listener;
    }

    @Override
    protected Integer doInBackground(String... params) {
        // Any non-empty key gives 0, and a null or zero-length key gives -1. The params are not
        // read.
        return key != null && key.length > 0 ? 0 : -1;
    }

    @Override
    protected void onPostExecute(Integer result) {
        // With no callback the result is dropped.
        if (listener != null) {
            listener.onResult(result);
        }
    }
}
