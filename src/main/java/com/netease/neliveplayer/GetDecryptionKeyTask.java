/*
 * Posts a JSON request off the main thread, reads the whole response, takes its "key" string and
 * base64-decodes it. Back on the main thread, the bytes go to the player's setDecryptionKey, or -1
 * is reported. Every failure on the way becomes a null result: a non-200 status, an I/O error, bad
 * JSON, a missing key or bad base64.
 */
package com.netease.neliveplayer;

import android.os.AsyncTask;
import android.util.Base64;

import com.netease.neliveplayer.sdk.NELivePlayer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Asks the token service for the decryption key of a stream (url, keyv and the user data posted as
 * JSON; the answer carries the key in base64), then sets it on the player, which checks it and
 * reports to the listener. A failed request reports -1.
 */
class GetDecryptionKeyTask extends AsyncTask<String, Void, byte[]> {
    private final NEMediaPlayer player;
    private final String url;
    private final String keyv;
    private final String tokenSrv;
    private final String userData;
    private final NELivePlayer.Callback listener;

    GetDecryptionKeyTask(NEMediaPlayer player, String url, String keyv, String tokenSrv, String userData,
            NELivePlayer.Callback listener) {
        this.player = player;
        this.url = url;
        this.keyv = keyv;
        this.tokenSrv = tokenSrv;
        this.userData = userData;
        this.listener = listener;
    }

    @Override
    protected byte[] doInBackground(String... params) {
        try {
            JSONObject request = new JSONObject();
            request.put("url", url);
            request.put("keyv", keyv);
            request.put("userData", userData);
            // Both timeouts are 10 seconds, so a stalled service fails within about 10 s per phase
            // instead of holding the task.
            HttpURLConnection connection = (HttpURLConnection) new URL(tokenSrv).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try {
                OutputStream out = connection.getOutputStream();
                out.write(request.toString().getBytes("UTF-8"));
                // The body must be fully written and closed before getResponseCode, which
                // completes the request and waits for the reply.
                out.close();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    // A non-200 reply returns null, and the finally block still disconnects.
                    return null;
                }
                InputStream in = connection.getInputStream();
                byte[] buffer = new byte[1024];
                // Reads 1024-byte chunks until end of stream, so a response of any length is
                // collected whole.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                in.close();
            } finally {
                // Runs on every path, including the early return above.
                connection.disconnect();
            }
            // optString with a null fallback gives null when "key" is absent, which leads to the
            // -1 report.
            String key = new JSONObject(body.toString("UTF-8")).optString("key", null);
            return key == null ? null : Base64.decode(key, Base64.DEFAULT);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(byte[] key) {
        // On success the listener is not called here; it goes along with the key to
        // setDecryptionKey.
        if (key != null) {
            // The length passed is the decoded byte count, e.g. a 24-character base64 string with
            // two padding characters gives 16.
            player.setDecryptionKey(key, key.length, listener);
        } else if (listener != null) {
            listener.onResult(-1);
        }
    }
}
