/*
 * Stand-in for the player's native engine (the libneliveplayer/libnelpengine/libnelprender
 * decoder and renderer, a device part that is not rebuilt). NEMediaPlayer's native entry points
 * call it. It keeps the player's state (source, prepared, playing, position, options) and sends
 * the engine's events back through NEMediaPlayer.postEventFromNative, reaching the members the
 * native side reaches (@AccessedByNative / @CalledByNative) the way JNI does. It decodes and draws
 * nothing: prepare only checks that the source can be opened, and the duration is unknown (0).
 */
package com.netease.neliveplayer.engine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The player's state sits behind this object's monitor, while one daemon thread runs, in order,
 * both the prepare check and every event sent back to the player. Prepare opens the source on that
 * thread and drops the result if the data source changed in the meantime. It then posts the
 * prepared event and starts playback if _start was called earlier or the option
 * "start-on-prepared" was set as the long 1 (a string "1" does not count). The position is derived
 * from the wall clock since the last start or seek, plus the position saved at the last pause. The
 * handle is written into the player's mNativeMediaPlayer field by reflection on setup and set to 0
 * on release. Most settings, and everything a decoder would report, are accepted or answered
 * without any effect.
 */
public class NativePlayerEngine {
    private static final int MEDIA_PREPARED = 1;
    private static final int MEDIA_SEEK_COMPLETE = 4;
    private static final int MEDIA_ERROR = 100;
    private static final int MEDIA_INFO = 200;
    private static final int INFO_VIDEO_RENDERING_START = 3;
    private static final int ERROR_UNKNOWN = 1;
    private static final int ERROR_IO = -1004;
    private static final AtomicLong HANDLES = new AtomicLong();

    private final ExecutorService events = Executors.newSingleThreadExecutor(new ThreadFactory() {
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "NativePlayerEngine");
            t.setDaemon(true);
            return t;
        }
    });
    private final Map<String, Object> options = new HashMap<String, Object>();
    private final Map<Integer, Number> properties = new HashMap<Integer, Number>();
    private WeakReference<?> weakThiz;
    private String dataSource;
    private volatile boolean prepared;
    private volatile boolean playing;
    private boolean startPending;
    private boolean firstFrameShown;
    private long positionMs;
    private long playingSince;
    private int loopCount = 1;

    // ---- statics of the native library

    public static void native_init() {
    }

    public static void native_setLogLevel(int level) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    public static String _getColorFormatName(int mediaCodecColorFormat) {
        return null;
    }

    // ---- setup and events

    public void native_setup(Object weakThiz) {
        this.weakThiz = (WeakReference<?>) weakThiz;
        setHandle(HANDLES.incrementAndGet());
    }

    public void native_set_player(Object player) {
    }

    public void native_message_loop(Object weakThiz) {
    }

    public void native_finalize() {
        _release();
    }

    private void setHandle(long handle) {
        Object player = weakThiz == null ? null : weakThiz.get();
        if (player == null) return;
        try {
            Field field = player.getClass().getDeclaredField("mNativeMediaPlayer");
            field.setAccessible(true);
            field.setLong(player, handle);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("player has no native handle field", e);
        }
    }

    private void post(final int what, final int arg1, final int arg2) {
        final Object thiz = weakThiz;
        events.execute(new Runnable() {
            public void run() {
                Object player = thiz == null ? null : ((WeakReference<?>) thiz).get();
                if (player == null) return;
                try {
                    Method m = player.getClass().getDeclaredMethod("postEventFromNative",
                            Object.class, int.class, int.class, int.class, Object.class);
                    m.setAccessible(true);
                    m.invoke(null, thiz, what, arg1, arg2, null);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("player has no event entry", e);
                }
            }
        });
    }

    // ---- source and playback

    public synchronized void _setDataSource(String path, String[] keys, String[] values) throws IOException {
        if (path == null) throw new IllegalArgumentException("no data source");
        dataSource = path;
    }

    public synchronized void _prepareAsync(byte[] key) {
        if (dataSource == null) throw new IllegalStateException("no data source set");
        final String source = dataSource;
        events.execute(new Runnable() {
            public void run() {
                if (!canOpen(source)) {
                    post(MEDIA_ERROR, ERROR_UNKNOWN, ERROR_IO);
                    return;
                }
                boolean start;
                synchronized (NativePlayerEngine.this) {
                    if (!source.equals(dataSource)) return;
                    prepared = true;
                    Object autostart = options.get("start-on-prepared");
                    start = startPending || (autostart instanceof Long && (Long) autostart == 1L);
                    startPending = false;
                }
                post(MEDIA_PREPARED, 0, 0);
                if (start) _start();
            }
        });
    }

    /** Whether the source can be opened: a file that exists, an http(s) url that answers. */
    private static boolean canOpen(String source) {
        if (source.startsWith("http://") || source.startsWith("https://")) {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(source).openConnection();
                c.setConnectTimeout(5000);
                c.setReadTimeout(5000);
                int code = c.getResponseCode();
                c.disconnect();
                return code < 400;
            } catch (IOException e) {
                return false;
            }
        }
        if (source.contains("://") && !source.startsWith("file://")) {
            return true; // rtmp and other stream protocols are not opened by the stand-in
        }
        return new File(source.startsWith("file://") ? source.substring(7) : source).exists();
    }

    public synchronized void _start() {
        if (!prepared) {
            startPending = true;
            return;
        }
        if (!playing) {
            playing = true;
            playingSince = System.currentTimeMillis();
            if (!firstFrameShown) {
                firstFrameShown = true;
                post(MEDIA_INFO, INFO_VIDEO_RENDERING_START, 0);
            }
        }
    }

    public synchronized void _pause() {
        positionMs = _getCurrentPosition();
        playing = false;
    }

    public synchronized void _stop() {
        _pause();
        startPending = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public synchronized long _getCurrentPosition() {
        return playing ? positionMs + System.currentTimeMillis() - playingSince : positionMs;
    }

    public long _getDuration() {
        return 0;
    }

    public long _getPlayableDuration() {
        return _getCurrentPosition();
    }

    public synchronized void _seekTo(long msec) {
        if (!prepared) throw new IllegalStateException("not prepared");
        positionMs = Math.max(0, msec);
        playingSince = System.currentTimeMillis();
        post(MEDIA_SEEK_COMPLETE, 0, 0);
    }

    public synchronized void _reset() {
        dataSource = null;
        prepared = false;
        playing = false;
        startPending = false;
        firstFrameShown = false;
        positionMs = 0;
        options.clear();
        properties.clear();
    }

    public synchronized void _release() {
        _reset();
        setHandle(0);
    }

    // ---- settings

    public synchronized void _setOption(int category, String name, String value) {
        options.put(name, value);
    }

    public synchronized void _setOption(int category, String name, long value) {
        options.put(name, value);
    }

    public synchronized void _setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public synchronized int _getLoopCount() {
        return loopCount;
    }

    public synchronized long _getPropertyLong(int id, long defaultValue) {
        Number n = properties.get(id);
        return n == null ? defaultValue : n.longValue();
    }

    public synchronized void _setPropertyLong(int id, long value) {
        properties.put(id, value);
    }

    public synchronized float _getPropertyFloat(int id, float defaultValue) {
        Number n = properties.get(id);
        return n == null ? defaultValue : n.floatValue();
    }

    public synchronized void _setPropertyFloat(int id, float value) {
        properties.put(id, value);
    }

    public void _setLogLevel(int level) {
    }

    public void _setVideoSurface(Surface surface) {
    }

    public void _setLaunchDelay(int launchDelay) {
    }

    public void _setBufferTime(int bufferTime) {
    }

    public void _setFlvKeyLen(int flvKeyLen) {
    }

    public void _setPlaybackSpeed(float speed) {
    }

    public void _setBufferStrategy(int bufferStrategy) {
    }

    public void _setBufferParam(int jitterBufferSize, int jitterBufferMin, int jitterBufferMax,
            int jitterBufferUpDuration, int jitterBufferDownDuration, int jitterBufferUpH, int jitterBufferUpL,
            int jitterBufferDown, int flushBufferSize, int flushBufferDurationH, int flushBufferDurationM,
            int flushBufferDurationL, int aBufferTime, int aJitterBufferSize, int aJitterBufferMin,
            int aJitterBufferMax, int aJitterBufferUpDuration, int aJitterBufferDownDuration, int aJitterBufferUpH,
            int aJitterBufferUpL, int aJitterBufferDown, int aFlushBufferSize, int aFlushBufferDurationH,
            int aFlushBufferDurationM, int aFlushBufferDurationL) {
    }

    public void _AdjustBufferSize() {
    }

    public void _AdjustJitterBuffer() {
    }

    public void _setMute(boolean mute) {
    }

    public void _setVolume(float volume) {
    }

    public void _setStreamSelected(int stream, boolean select) {
    }

    // ---- what a decoder would report: nothing is decoded here

    public String _getVersion() {
        return "stand-in";
    }

    public String _getVideoCodecInfo() {
        return "";
    }

    public String _getAudioCodecInfo() {
        return "";
    }

    public float[] _getAudioQueue() {
        return new float[3];
    }

    public Bundle _getMediaMeta() {
        return new Bundle();
    }

    public void _GetStatisticsData(int[] statisticsArray) {
    }

    public boolean _getSnapshot(Bitmap bitmap) {
        return false;
    }

    public int getAudioSessionId() {
        return 0;
    }

    public int _registerGetAudioRawDataCB() {
        return 0;
    }

    public int _registerGetVideoRawDataCB(int videoRawFormat) {
        return 0;
    }
}
