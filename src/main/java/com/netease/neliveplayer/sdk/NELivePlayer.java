/*
 * Declares the player API that apps code against; create() is the shown way to obtain one and
 * always returns an NEMediaPlayer. Playback control, decryption setup, frame taps and listener
 * registration are abstract here, so their behaviour lives in that subclass. The nested interfaces
 * and holder classes are the types those calls pass back to the app.
 */
package com.netease.neliveplayer.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.netease.neliveplayer.NEAudioQueue;
import com.netease.neliveplayer.NEMediaInfo;
import com.netease.neliveplayer.NEMediaPlayer;

import java.io.IOException;

/**
 * The live/on-demand player as the app sees it: a source, a surface, prepare/start/pause and the
 * listeners the player calls back on the looper of the thread that created it.
 */
public abstract class NELivePlayer {

    /**
     * Each call builds a new NEMediaPlayer for the given context; nothing is cached, so two calls
     * give two independent players.
     */
    public static NELivePlayer create(Context context) {
        return new NEMediaPlayer(context);
    }

    /**
     * Callers must handle both the int it returns and the checked IOException, plus the unchecked
     * argument, security and state exceptions it declares.
     */
    public abstract int setDataSource(String path) throws IOException, IllegalArgumentException,
            SecurityException, IllegalStateException;

    public abstract String getDataSource();

    public abstract void setDisplay(SurfaceHolder holder);

    public abstract void setSurface(Surface surface);

    public abstract void prepareAsync() throws IllegalStateException;

    public abstract void start() throws IllegalStateException;

    public abstract void pause() throws IllegalStateException;

    public abstract void stop() throws IllegalStateException;

    public abstract void reset();

    public abstract void release();

    public abstract boolean isPlaying();

    public abstract void seekTo(long msec) throws IllegalStateException;

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract long getPlayableDuration();

    public abstract int getVideoWidth();

    public abstract int getVideoHeight();

    public abstract void setVolume(float volume);

    public abstract void setMute(boolean mute);

    public abstract void setBufferStrategy(int type);

    public abstract NEMediaInfo getMediaInfo();

    public abstract void getAudioQueue(NEAudioQueue queue);

    public abstract String getVersion();

    public abstract void setScreenOnWhilePlaying(boolean screenOn);

    /**
     * Neither decryption call returns a value; their outcome reaches the app only through the
     * Callback passed in, as the code documented on Callback.
     */
    public abstract void initDecryption(String url, String keyv, String tokenSrv, String userData, Callback listener);

    public abstract void setDecryptionKey(byte[] decKey, int keyLen, Callback listener);

    public abstract void setShouldAutoplay(boolean autoplay);

    public abstract void setHardwareDecoder(boolean useHardwareDecode);

    public abstract void setLogLevel(int logLevel);

    public abstract void setLogPath(int logLevel, String logPath);

    public abstract void setPlaybackSpeed(float speed);

    public abstract void setPlaybackTimeout(long timeout);

    public abstract boolean getSnapshot(Bitmap bitmap);

    /**
     * Both taps return an int and deliver frames through the callback, audio as NEAudioRawData and
     * video as NEVideoRawData; NEVideoFormat offers only NELP_YUV420 as the video layout.
     */
    public abstract int registerGetAudioRawDataCB(aCallback callback);

    public abstract int registerGetVideoRawDataCB(NEVideoFormat format, vCallback callback);

    public abstract int switchContentUrl(String url);

    public abstract void resetListeners();

    public abstract void setOnPreparedListener(OnPreparedListener listener);

    public abstract void setOnCompletionListener(OnCompletionListener listener);

    public abstract void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    public abstract void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    public abstract void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    public abstract void setOnErrorListener(OnErrorListener listener);

    public abstract void setOnInfoListener(OnInfoListener listener);

    public abstract void setOnVideoParseErrorListener(OnVideoParseErrorListener listener);

    public interface OnPreparedListener {
        void onPrepared(NELivePlayer player);
    }

    public interface OnCompletionListener {
        void onCompletion(NELivePlayer player);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(NELivePlayer player, int percent);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(NELivePlayer player);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(NELivePlayer player, int width, int height, int sarNum, int sarDen);
    }

    /**
     * onError and onInfo are the only listener methods that return a value, a boolean the player
     * receives back from the app.
     */
    public interface OnErrorListener {
        boolean onError(NELivePlayer player, int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(NELivePlayer player, int what, int extra);
    }

    public interface OnVideoParseErrorListener {
        void onVideoParseError(NELivePlayer player);
    }

    /** Result of a decryption key request or check: 0 on success, a negative code otherwise. */
    public interface Callback {
        void onResult(int code);
    }

    public interface aCallback {
        void result(NEAudioRawData data);
    }

    public interface vCallback {
        void result(NEVideoRawData data);
    }

    public enum NEVideoFormat {
        NELP_YUV420
    }

    /**
     * Final, field-only holders with no getters, checks or copying, so usrData is whatever array
     * was assigned and nothing here ties data_size to its length.
     */
    public static final class NEAudioRawData {
        public byte[] usrData;
        public int sample_rate;
        public int channels;
        public int data_size;
    }

    public static final class NEVideoRawData {
        public byte[] usrData;
        public int width;
        public int height;
    }
}
