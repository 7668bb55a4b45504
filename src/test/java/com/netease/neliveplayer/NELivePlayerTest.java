/*
 * Tests NELivePlayer under Robolectric through its listeners. Each test registers listeners that
 * append event names to a list, drives the player, and then waits in await until the expected name
 * appears, running the main looper's queue between checks. The first test plays an empty temporary
 * file through prepare, start, seek and pause. The second opens a missing file and expects an
 * error the listener leaves unhandled, followed by completion. The third answers the player's GSLB
 * lookup from a local HTTP server and expects the player to prepare.
 */
package com.netease.neliveplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.netease.neliveplayer.proxy.GslbRequest;
import com.netease.neliveplayer.sdk.NELivePlayer;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NELivePlayerTest {

    /**
     * Polls up to 250 times, 20 ms apart (about five seconds plus looper time). Each round first
     * runs what is queued on the main looper, then asks check. A check that never turns true ends
     * in an AssertionError.
     */
    private static void await(Callable<Boolean> check) throws Exception {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (check.call()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    @Test
    public void preparesStartsSeeksAndPausesThroughItsListeners() throws Exception {
        // An empty temporary file gives setDataSource a path that exists; deleteOnExit removes it
        // when the JVM ends.
        File media = File.createTempFile("clip", ".mp4");
        media.deleteOnExit();
        final List<String> events = new ArrayList<String>();
        NELivePlayer player = NELivePlayer.create(RuntimeEnvironment.getApplication());
        player.setOnPreparedListener(p -> events.add("prepared"));
        player.setOnInfoListener((p, what, extra) -> events.add("info " + what));
        player.setOnSeekCompleteListener(p -> events.add("seek"));

        assertEquals(0, player.setDataSource(media.getPath()));
        assertEquals(-1, player.getCurrentPosition());
        player.prepareAsync();
        await(() -> events.contains("prepared"));

        player.start();
        assertTrue(player.isPlaying());
        await(() -> events.contains("info 3"));
        player.seekTo(5000);
        await(() -> events.contains("seek"));
        // Once the seek has completed, the position must be at least the 5000 ms target.
        assertTrue(player.getCurrentPosition() >= 5000);
        player.pause();
        assertFalse(player.isPlaying());
        player.release();
    }

    @Test
    public void unhandledErrorEndsPlaybackWithCompletion() throws Exception {
        final List<String> events = new ArrayList<String>();
        NELivePlayer player = NELivePlayer.create(RuntimeEnvironment.getApplication());
        // ArrayList.add returns true, so the lambda returns true && false, which is false. The
        // listener records the error but reports it as not handled, and the test expects that to
        // end in a completion call.
        player.setOnErrorListener((p, what, extra) -> events.add("error " + what + " " + extra) && false);
        player.setOnCompletionListener(p -> events.add("completion"));

        // An absolute path to a file that does not exist, so preparing has nothing to open.
        player.setDataSource(new File("no-such-clip.mp4").getAbsolutePath());
        player.prepareAsync();
        await(() -> events.contains("completion"));

        // The error is the first event, ahead of completion, with what 1 and extra -1004 as the
        // player reports them.
        assertEquals("error 1 -1004", events.get(0));
        player.release();
    }

    @Test
    public void liveStreamPlaysTheLineGslbAnswers() throws Exception {
        File media = File.createTempFile("live", ".flv");
        media.deleteOnExit();
        // The GSLB answer has one pull line whose url is the temporary file's path, plus sdk
        // parameters. It is turned into UTF-8 bytes so that its byte length can be sent as the
        // content length.
        final byte[] answer = new JSONObject().put("requestId", "r1")
                .put("pullUrls", new JSONArray().put(new JSONObject().put("url", media.getPath()).put("cdnType", "CNC")))
                .put("sdkParas", new JSONObject().put("launchDelay", 500).put("bufferTime", 3000))
                .toString().getBytes("UTF-8");
        // Port 0 lets the system pick a free loopback port; the chosen port is read back below to
        // build the request url.
        HttpServer gslb = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gslb.createContext("/getpullurl", exchange -> {
            // The exact byte count is sent before the body is written; HttpServer treats a length
            // of 0 as chunked, so the real length must be given here.
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        gslb.start();
        // GslbRequest.requestUrl is static, so its old value is kept and restored in the finally
        // block; otherwise later tests in the same JVM would go on asking this stopped server.
        String gslbUrl = GslbRequest.requestUrl;
        GslbRequest.requestUrl = "http://127.0.0.1:" + gslb.getAddress().getPort() + "/getpullurl";
        final List<String> events = new ArrayList<String>();
        NELivePlayer player = NELivePlayer.create(RuntimeEnvironment.getApplication());
        player.setOnPreparedListener(p -> events.add("prepared"));
        try {
            // no setLogPath first, as LivePlayerManager creates its players
            player.setDataSource("http://pull.live.stream.example/live/room.flv");
            player.prepareAsync();
            await(() -> events.contains("prepared"));
        } finally {
            // The player is released first, then the url restored and the server stopped with no
            // grace delay, so this cleanup runs even when await times out.
            player.release();
            GslbRequest.requestUrl = gslbUrl;
            gslb.stop(0);
        }
    }
}
