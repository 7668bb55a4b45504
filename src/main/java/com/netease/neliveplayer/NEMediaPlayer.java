/*
 * Wraps a native playback engine in an Android player that, for urls of the recognised live
 * domain, resolves pull addresses through a blocking GSLB request, applies returned buffer
 * parameters and runs timers that poll and upload playback statistics. Callers run setDataSource
 * to record the url and its flags, then prepareAsync to look up addresses, set options and hand
 * url and key to the engine. Engine events arrive at postEventFromNative and are posted to
 * EventHandler, which stores timings, starts or stops the timers, falls back once to a second pull
 * url and fires the inherited notifyOn* callbacks. Many flags are static, shared by every
 * instance.
 */
package com.netease.neliveplayer;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.netease.neliveplayer.annotations.AccessedByNative;
import com.netease.neliveplayer.annotations.CalledByNative;
import com.netease.neliveplayer.database.LogDatabase;
import com.netease.neliveplayer.database.UploadLogRecord;
import com.netease.neliveplayer.engine.NativePlayerEngine;
import com.netease.neliveplayer.proxy.DeviceInfo;
import com.netease.neliveplayer.proxy.DownTacticsRequest;
import com.netease.neliveplayer.proxy.GslbRequest;
import com.netease.neliveplayer.proxy.GslbResponseHandler;
import com.netease.neliveplayer.proxy.HttpRequest;
import com.netease.neliveplayer.proxy.NEGslbOutParam;
import com.netease.neliveplayer.proxy.SdkInfoCollector;
import com.netease.neliveplayer.proxy.SdkParams;
import com.netease.neliveplayer.sdk.NELivePlayer;
import com.netease.neliveplayer.util.string.StringUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.InvalidParameterException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each public control method logs through mNELogUtil only when a log util exists and mLogLevel
 * allows it, then forwards to the underscore method of the same purpose, which calls into mNative;
 * notifyOnPrepared, notifyOnError and the other notifyOn* calls come from AbstractMediaPlayer.
 */
public final class NEMediaPlayer extends AbstractMediaPlayer {
    
    /**
     * Category codes passed as the first argument of setOption and on to the engine; this class
     * sends reconnect and the network timeouts under FORMAT, skip_loop_filter under CODEC, and
     * loop, framedrop, mediacodec and start-on-prepared under PLAYER.
     */
    public final int OPT_CATEGORY_FORMAT = 1;
    public final int OPT_CATEGORY_CODEC = 2;
    public final int OPT_CATEGORY_SWS = 3;
    public final int OPT_CATEGORY_PLAYER = 4;

    private static final String TAG = NEMediaPlayer.class.getSimpleName();
    /**
     * Compared as mLogLevel <= level before each log call, so the default 3 (Log.DEBUG) lets
     * debug, info and error messages through, while 6 (Log.ERROR) keeps only error lines; nothing
     * is written until setLogPath creates mNELogUtil.
     */
    int mLogLevel = 3;
    public final int SDL_FCC_YV12 = 0x32315659; // YV12
    public final int SDL_FCC_RV16 = 0x36315652; // RV16
    public final int SDL_FCC_RV32 = 0x32335652; // RV32

    /**
     * Property ids read with _getPropertyFloat for the 1000x series and _getPropertyLong for the
     * 2000x series; the public getters below pass 0 as the default value, and setSpeed and
     * getSpeed use FFP_PROP_FLOAT_PLAYBACK_RATE.
     */
    public final int PROP_FLOAT_VIDEO_DECODE_FRAMES_PER_SECOND = 10001;
    public final int PROP_FLOAT_VIDEO_OUTPUT_FRAMES_PER_SECOND = 10002;

    public final int FFP_PROP_FLOAT_PLAYBACK_RATE = 10003;

    public final int FFP_PROP_INT64_SELECTED_VIDEO_STREAM = 20001;
    public final int FFP_PROP_INT64_SELECTED_AUDIO_STREAM = 20002;

    public final int FFP_PROP_INT64_VIDEO_DECODER = 20003;
    public final int FFP_PROPV_DECODER_UNKNOWN = 0;
    public final int FFP_PROPV_DECODER_AVCODEC = 1;
    public final int FFP_PROPV_DECODER_MEDIACODEC = 2;
    public final int FFP_PROPV_DECODER_VIDEOTOOLBOX = 3;
    public final int FFP_PROP_INT64_AUDIO_DECODER = 20004;

    public final int FFP_PROP_INT64_VIDEO_CACHED_DURATION = 20005;
    public final int FFP_PROP_INT64_AUDIO_CACHED_DURATION = 20006;
    public final int FFP_PROP_INT64_VIDEO_CACHED_BYTES = 20007;
    public final int FFP_PROP_INT64_AUDIO_CACHED_BYTES = 20008;
    public final int FFP_PROP_INT64_VIDEO_CACHED_PACKETS = 20009;
    public final int FFP_PROP_INT64_AUDIO_CACHED_PACKETS = 20010;

    /**
     * VERSION goes into the GSLB request body with "-android" appended and is returned by
     * getVersion, while SDK_VERSION is passed to NEStatisticsLog.init for the statistics records.
     */
    public static final String VERSION = "v1.2.8";
    public static final String SDK_VERSION = "v1.2.8-and";
    /**
     * These flags are static, so every player in the process shares them: mPrepared gates the
     * position and duration getters, the url flags decide whether statistics and buffer timers
     * run, and urlSwitched with cdnCount limit the pull-url fallback to one attempt per
     * preparation.
     */
    private static boolean mMediaCodecOn = false;
    private boolean isRTMP;
    private boolean isHTTP;
    private static boolean mReleaseSuccess = false;
    private static boolean mPrepared = false;
    private static boolean isNeteaseURL = false;
    private static boolean isNeteaseLiveURL = false;
    private static boolean urlSwitched = false;
    /**
     * Set by switchContentUrl and cleared by release; while true, onVideoRelease skips the release
     * broadcast.
     */
    static boolean mSwitch;
    /**
     * Filled by parsePullUrls with CDN_NUM slots from the GSLB response: slot 0 becomes the url
     * prepareAsync hands to the engine, slot 1 is used by the no-argument switchUrl after an early
     * error.
     */
    private String[] GSLBPullUrl;
    private String[] GSLBCdnType;
    private boolean[] GSLBResolved;
    /**
     * Number of lines in the last GSLB response, counted even when more than CDN_NUM were present;
     * it starts at 1, release and resetPlayer put it back to 1, and a value above 1 allows the
     * MEDIA_ERROR fallback.
     */
    private static int cdnCount = 1;
    
    /**
     * Event codes that postEventFromNative receives as what and EventHandler dispatches;
     * MEDIA_INFO carries a second code in arg1, such as 3, 701, 702 or 10002.
     */
    private static final int MEDIA_NOP = 0;
    private static final int MEDIA_PREPARED = 1;
    private static final int MEDIA_PLAYBACK_COMPLETE = 2;
    private static final int MEDIA_BUFFERING_UPDATE = 3;
    private static final int MEDIA_SEEK_COMPLETE = 4;
    private static final int MEDIA_SET_VIDEO_SIZE = 5;
    private static final int MEDIA_BUFFERING_DURATION = 6;
    private static final int MEDIA_TIMED_TEXT = 99;
    private static final int MEDIA_ERROR = 100;
    private static final int MEDIA_INFO = 200;
    /**
     * These codes carry one startup phase time in arg1, which EventHandler stores in the duration
     * fields that sendConnectionStatus reports.
     */
    private static final int MEDIA_NET_CONNECT_DURATION = 405;
    private static final int MEDIA_PARSE_STREAM_DURATION = 406;
    private static final int MEDIA_RECEIVE_FIRST_PKT_DURATION = 407;
    private static final int MEDIA_RENDER_FIRST_FRAME_DURATION = 408;
    private static final int MEDIA_FIRST_RENDER_DURATION = 11001;

    private static final int MEDIA_VIDEO_PARSE_ERROR = 800;
    protected static final int MEDIA_SET_VIDEO_SAR = 10001;
    /**
     * When a MEDIA_INFO event carries this value in arg1, postEventFromNative calls start() on the
     * calling thread before posting the event.
     */
    private static final int NELP_STARTED_AS_NEXT = 2;
    /**
     * Intent action broadcast by sendNoRecordPermissionEvent when onVideoRelease reports the
     * resources released.
     */
    public static final String NELP_RELEASE_SUCCESS = "NELP_RELEASE_SUCCESS";

    /**
     * Annotated as accessed by native code; EventHandler treats the value 0 as no live engine and
     * drops the event.
     */
    @SuppressWarnings("unused")
    @AccessedByNative
    private long mNativeMediaPlayer;

    @SuppressWarnings("unused")
    @AccessedByNative
    private int mNativeSurfaceTexture;

    @SuppressWarnings("unused")
    @AccessedByNative
    private int mListenerContext;

    @AccessedByNative
    private long mNativeMediaDataSource;

    /**
     * Kept so updateSurfaceScreenOn can toggle keep-screen-on and switchUrl(String) can take its
     * Surface again; setSurface leaves it unchanged.
     */
    private SurfaceHolder mSurfaceHolder;
    private EventHandler mEventHandler;
    private PowerManager.WakeLock mWakeLock = null;
    private boolean mScreenOnWhilePlaying;
    private boolean mStayAwake;

    private Context mContext;
    private ConnectivityManager mConnectivityManager;
    private TelephonyManager mTelephoneManager;
    private int mVideoWidth;
    private int mVideoHeight;
    private int mVideoSarNum;
    private int mVideoSarDen;

    /**
     * Identity sentinel: the constructor loads libraries through loadLibrariesOnce only for a
     * loader other than this instance, otherwise initPlayer loads them through NEUtils.
     */
    private static final LibLoader sLocalLibLoader = new LocalLibLoader();
    /**
     * Process-wide once-flags checked and set under the class lock in loadLibrariesOnce and
     * initNativeOnce; volatile so each thread sees the latest value.
     */
    private static volatile boolean mIsLibLoaded = false;
    private static volatile boolean mIsNativeInitialized = false;
    /**
     * Per-instance guards used by initPlayer; release clears libload_flag and nativeInit_flag.
     */
    private boolean libload_flag = false;
    private boolean nativeInit_flag = false;
    private boolean setPlayer_flag = false;

    /**
     * mDataSource keeps the url given to setDataSource; mMediaFileName starts as the same string
     * and is what the engine actually receives, after prepareAsync may swap in the first GSLB pull
     * url.
     */
    private String mDataSource;
    /**
     * Set true by release and false by prepareAsync; the timer tasks read it on their own threads
     * and skip their engine call once it is true, hence volatile.
     */
    private volatile boolean mRelease = false;
    private String mHostPullUrl;
    
    /**
     * Creation time in milliseconds as text, set in initPlayer and passed as the create time to
     * NEStatisticsLog.init.
     */
    private String mCreateTime;
    private String mRequestID;
    NELogUtil mNELogUtil;

    private Statistics mStatistics;
    /**
     * Eight slots filled by _GetStatisticsData each second and read by getStatisticsData and
     * sendStatistics: 0 video receive bitrate, 1 video receive frame rate, 2 video play frame
     * rate, 3 audio receive bitrate, 4 block count, 5 flush count, 6 and 7 extra values.
     */
    private int[] mStatisticsArray;
    /**
     * Next free index in the per-sample arrays; sendStatistics uploads and resets it to 0 once it
     * reaches SEND_STATISTICS_LOG_INTERVAL / mStatisticsInterval, which is 60 with the defaults.
     */
    private int mNum;
    private long[] mStatisticsPrintTimeArray;
    private int[] mStatisticsVideoReceiveBitRateArray;
    private int[] mStatisticsVideoReceiveFrameRateArray;
    private int[] mStatisticsVideoPlayFrameRateArray;
    private int[] mStatisticsAudioReceiveBitRateArray;
    private int[] mStatisticsBlockNumberArray;
    private int[] mStatisticsFlushBufferNumberArray;
    private ArrayList<String> mBufferingDurationArray;
    private String[] mStatisticsResolutionArray;
    
    /**
     * mStatisticsInterval is the sampling period in seconds, so with 1 the send timer fires every
     * 1000 ms and a batch holds 60 / 1 = 60 samples; mUseDownTactics records whether a GSLB
     * response supplied buffer parameters.
     */
    private boolean mSendStatisticsLog = false;
    private int mStatisticsInterval = 1;
    public final int SEND_STATISTICS_LOG_INTERVAL = 60;
    private boolean mUseDownTactics = false;

    private NEStatisticsLog mNeStatisticsLog;
    /**
     * Label of the chosen pull line ("ws", "dnlive" or "unknown"), set from GSLBCdnType[0] in
     * prepareAsync and passed to NEStatisticsLog.init.
     */
    private String mCdnType = "unknown";

    /**
     * mOutParam is allocated by getDownTactics and filled by the GSLB response handler;
     * prepareAsync reads it again through dealGslbResponse.
     */
    NEGslbOutParam mOutParam;
    SdkParams mSDKParams;
    String mDataSourceIp;
    /**
     * Static resolved address; when non-null, getDownTactics rewrites GslbRequest.requestUrl to
     * send its request to this address.
     */
    static String gslbParseDnsIp;
    String mMediaFileName;
    MediaDecryption mMediaDecryption;
    private DeviceInfo mDeviceInfo;
    private Timer mAdjustBufferTimer;
    private Timer mAdjustJitterBufferTimer;
    private Timer mGetStatisticsTimer;
    private Timer mSendStatisticsTimer;
    private Timer mSendConnStatusTimer;
    private TimerTask mAdjustBufferTask;
    private TimerTask mAdjustJitterBufferTask;
    private TimerTask mGetStatisticsTask;
    private TimerTask mSendStatisticsTask;
    private TimerTask mSendConnStatusTask;
    /**
     * Status last passed to sendConnectionStatusThread, 1 after the first frame and 2 on an error
     * before preparing; SendConnectionStatusTask reads it when it runs.
     */
    private int mConnection = 0;

    private DateFormat formatter_file_name = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
    String mLogPath = null;

    boolean mBufferMsgSend;
    private Surface mSurface;

    private final int CDN_NUM = 2;
    /**
     * mLock is the monitor taken and notified when buffering ends; timeOut is cleared at buffering
     * start and set at buffering end, and its earlier value decides whether the end event reaches
     * the listener.
     */
    final static byte[] mLock = new byte[0];
    static AtomicBoolean timeOut = new AtomicBoolean(false);

    NELivePlayer.NEAudioRawData mAudioRawData;
    NELivePlayer.aCallback mACallback;
    NELivePlayer.NEVideoRawData mVideoRawData;
    NELivePlayer.vCallback mVCallback;
    /**
     * Decryption key stored by setDecryptionKey and passed to every _prepareAsync call, the one in
     * the no-argument switchUrl included; null when no key was set.
     */
    byte[] mKey = null;
    private int mFlvKeyLen;
    /**
     * Startup timings in milliseconds: mPrepareDuration covers prepareAsync up to the engine call
     * including the GSLB wait, mGSLBDuration covers the GSLB part alone, and the rest come from
     * the 40x events; sendConnectionStatus reports all of them.
     */
    private long mPrepareDuration = 0;
    private int mTotalFirstRenderDuration = 0;
    private int mGSLBDuration = 0;
    private int mNetConnectDuration = 0;
    private int mParseStreamDuration = 0;
    private int mReceiveFirstPktDuration = 0;
    private int mRenderFirstFrameDuration = 0;
    /**
     * Copies of the server buffer parameters stored by onDownTacticsFinished; prepareAsync checks
     * the video values against fixed ranges before sending them, while the a-prefixed audio values
     * are passed along without a check.
     */
    private int mLaunchDelay;
    private int mBufferTime;
    private int mJitterBufferSize;
    private int mJitterBufferMin;
    private int mJitterBufferMax;
    private int mJitterBufferUpDuration;
    private int mJitterBufferDownDuration;
    private int mJitterBufferUpH;
    private int mJitterBufferUpL;
    private int mJitterBufferDown;
    private int mFlushBufferSize;
    private int mFlushBufferDurationH;
    private int mFlushBufferDurationM;
    private int mFlushBufferDurationL;
    private int mABufferTime;
    private int mAJitterBufferSize;
    private int mAJitterBufferMin;
    private int mAJitterBufferMax;
    private int mAJitterBufferUpDuration;
    private int mAJitterBufferDownDuration;
    private int mAJitterBufferUpH;
    private int mAJitterBufferUpL;
    private int mAJitterBufferDown;
    private int mAFlushBufferSize;
    private int mAFlushBufferDurationH;
    private int mAFlushBufferDurationM;
    private int mAFlushBufferDurationL;

    /**
     * Last buffering length from MEDIA_BUFFERING_DURATION, also appended to the list uploaded with
     * each statistics batch.
     */
    public int mBufferingDuration;
    private OnMediaCodecSelectListener mOnMediaCodecSelectListener;
    private OnControlMessageListener mOnControlMessageListener;
    private OnNativeInvokeListener mOnNativeInvokeListener;
    /**
     * Bound to the main looper, so a player may be built on a thread without one.
     */
    private BufferingHandler mHandler = new BufferingHandler(Looper.getMainLooper());

    static {
        // Starts StaticInitTask on its own thread when the class loads, so class loading does not
        // wait for it.
        new Thread(new StaticInitTask()).start();
        mIsNativeInitialized = false;
    }

    /**
     * Runs on mSendStatisticsTimer's thread every mStatisticsInterval seconds and stops recording
     * samples once release has set mRelease.
     */
    final class SendStatisticsTask extends TimerTask {

        @Override
        public void run() {
            if(!mRelease) {
                sendStatistics();
            }
        }
    }

    /**
     * Each run replaces mStatistics with a fresh object before checking mRelease, then fills it
     * and the shared mStatisticsArray from the engine.
     */
    final class GetStatisticsTask extends TimerTask {

        @Override
        public void run() {
            mStatistics = new Statistics();
            if (!mRelease) {
                getStatisticsData(mStatistics);
            }
        }
    }

    /**
     * Scheduled every 1000 ms by startBufferTask and, like AdjustJitterBufferTask, only for live
     * urls; both skip their engine call after release.
     */
    final class AdjustBufferTask extends TimerTask {

        @Override
        public void run() {
            if (!mRelease) {
                _AdjustBufferSize();
            }
        }
    }

    final class AdjustJitterBufferTask extends TimerTask {

        @Override
        public void run() {
            if (!mRelease) {
                _AdjustJitterBuffer();
            }
        }
    }

    /**
     * One-shot task scheduled with no delay by startSendConnStatusTask; it reads mConnection when
     * it runs, not when it was scheduled, and does not check mRelease.
     */
    final class SendConnectionStatusTask extends TimerTask {

        @Override
        public void run() {
            sendConnectionStatus(mConnection);
        }
    }

    /**
     * Handles only code 701, which notifyBufferingStartMsg posts; it marks mBufferMsgSend so
     * switchContentUrl knows to send the matching 702, and forwards the start with arg2, which is
     * 0 for an empty message.
     */
    final class BufferingHandler extends Handler {

        BufferingHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 701: // buffering start
                    mBufferMsgSend = true;
                    notifyOnInfo(701, msg.arg2);
                    break;
            }
        }
    };

    /**
     * Lets the app take over onNativeInvoke: when shouldIntercept returns true the native request
     * is reported handled with no further work.
     */
    public interface OnNativeInvokeListener {
        public boolean shouldIntercept();
    }

    /**
     * Consulted for native request 65536; getNewUrl must return a non-null url or onNativeInvoke
     * throws.
     */
    public interface OnControlMessageListener {
        public String getNewUrl();
    }

    /**
     * Returns the codec name to use for a mime type, profile and level, or null to decline;
     * DefaultMediaCodecSelector is used when none is set.
     */
    public interface OnMediaCodecSelectListener {
        public String selectCodec(String mimeType, int profile, int level);
    }

    // The native engine's entry points; the native library is stood in for by NativePlayerEngine.
    private final NativePlayerEngine mNative = new NativePlayerEngine();

    /**
     * Each underscore method below forwards to mNative with the same arguments; the static ones
     * forward to the static methods of NativePlayerEngine.
     */
    public static void       native_setLogLevel(int level) { NativePlayerEngine.native_setLogLevel(level); }
    public static void       native_profileBegin(String libName) { NativePlayerEngine.native_profileBegin(libName); }
    public static void       native_profileEnd() { NativePlayerEngine.native_profileEnd(); }
    private void             _setLogLevel(int level) { mNative._setLogLevel(level); }
    private void             native_setup(Object weakThiz) { mNative.native_setup(weakThiz); }
    private int              _registerGetAudioRawDataCB() { return mNative._registerGetAudioRawDataCB(); }
    private int              _registerGetVideoRawDataCB(int videoRawFormat) { return mNative._registerGetVideoRawDataCB(videoRawFormat); }
    private void             native_finalize() { mNative.native_finalize(); }
    private void             native_set_player(Object player) { mNative.native_set_player(player); }
    private void             native_message_loop(Object weakThiz) { mNative.native_message_loop(weakThiz); }
    private void             _setDataSource(String path, String[] keys, String[] values)
                throws IOException, IllegalArgumentException, SecurityException, IllegalStateException { mNative._setDataSource(path, keys, values); }
    public final String      _getVersion() { return mNative._getVersion(); }
    private void             _setVideoSurface(Surface surface) { mNative._setVideoSurface(surface); }
    private String           _getVideoCodecInfo() { return mNative._getVideoCodecInfo(); }
    private String           _getAudioCodecInfo() { return mNative._getAudioCodecInfo(); }
    private float[]          _getAudioQueue() { return mNative._getAudioQueue(); }
    private Bundle           _getMediaMeta() { return mNative._getMediaMeta(); }
    private void             _setLaunchDelay(int launchDelay) { mNative._setLaunchDelay(launchDelay); }
    private void             _setBufferTime(int bufferTime) { mNative._setBufferTime(bufferTime); }
    private void             _setFlvKeyLen(int flvKeyLen) { mNative._setFlvKeyLen(flvKeyLen); }
    private void             _setLoopCount(int loopCount) { mNative._setLoopCount(loopCount); }
    private int              _getLoopCount() { return mNative._getLoopCount(); }
    private void             _setPlaybackSpeed(float speed) { mNative._setPlaybackSpeed(speed); }
    private void             _setBufferStrategy(int bufferStrategy) { mNative._setBufferStrategy(bufferStrategy); }
    /**
     * Takes 12 video values and then 13 audio values in the order prepareAsync passes them;
     * prepareAsync calls it only after the video values pass its range checks.
     */
    public final void        _setBufferParam(int jitterBufferSize, int jitterBufferMin,
                int jitterBufferMax, int jitterBufferUpDuration, int jitterBufferDownDuration, int jitterBufferUpH,
                int jitterBufferUpL, int jitterBufferDown, int flushBufferSize, int flushBufferDurationH, int flushBufferDurationM, int flushBufferDurationL,
                int aBufferTime, int aJitterBufferSize, int aJitterBufferMin, int aJitterBufferMax, int aJitterBufferUpDuration, int aJitterBufferDownDuration, int aJitterBufferUpH, int aJitterBufferUpL,
                int aJitterBufferDown, int aFlushBufferSize, int aFlushBufferDurationH, int aFlushBufferDurationM, int aFlushBufferDurationL) { mNative._setBufferParam(jitterBufferSize, jitterBufferMin, jitterBufferMax, jitterBufferUpDuration, jitterBufferDownDuration, jitterBufferUpH, jitterBufferUpL, jitterBufferDown, flushBufferSize, flushBufferDurationH, flushBufferDurationM, flushBufferDurationL, aBufferTime, aJitterBufferSize, aJitterBufferMin, aJitterBufferMax, aJitterBufferUpDuration, aJitterBufferDownDuration, aJitterBufferUpH, aJitterBufferUpL, aJitterBufferDown, aFlushBufferSize, aFlushBufferDurationH, aFlushBufferDurationM, aFlushBufferDurationL); }

    /**
     * Lets the native player adjust its buffer size.
     */
    public final void        _AdjustBufferSize() { mNative._AdjustBufferSize(); }
    /**
     * Lets the native player adjust its jitter buffer.
     */
    public final void        _AdjustJitterBuffer() { mNative._AdjustJitterBuffer(); }
    public final void        _setMute(boolean mute) { mNative._setMute(mute); }
    /**
     * Fills the given array with the native statistics data.
     */
    public final void        _GetStatisticsData(int[] statisticsArray) { mNative._GetStatisticsData(statisticsArray); }
    public final void        _setVolume(float leftVolume) { mNative._setVolume(leftVolume); }
    private void             _start() throws IllegalStateException { mNative._start(); }
    private void             _pause() throws IllegalStateException { mNative._pause(); }
    private void             _stop() throws IllegalStateException { mNative._stop(); }
    final void               _release() { mNative._release(); }
    private void             _reset() { mNative._reset(); }
    public final int         getAudioSessionId() { return mNative.getAudioSessionId(); }
    private void             _setStreamSelected(int stream, boolean select) { mNative._setStreamSelected(stream, select); }
    private long             _getPropertyLong(int id, long default_value) { return mNative._getPropertyLong(id, default_value); }
    private void             _setPropertyLong(int id, long value) { mNative._setPropertyLong(id, value); }
    private float            _getPropertyFloat(int id, float default_value) { return mNative._getPropertyFloat(id, default_value); }
    private void             _setPropertyFloat(int id, float value) { mNative._setPropertyFloat(id, value); }
    public final void        _prepareAsync(byte[] key) throws IllegalStateException { mNative._prepareAsync(key); }
    private long             _getCurrentPosition() { return mNative._getCurrentPosition(); }
    public final void        _seekTo(long msec) throws IllegalStateException { mNative._seekTo(msec); }
    private long             _getDuration() { return mNative._getDuration(); }
    private long             _getPlayableDuration() { return mNative._getPlayableDuration(); }
    private void             _setOption(int category, String name, String value) { mNative._setOption(category, name, value); }
    private void             _setOption(int category, String name, long value) { mNative._setOption(category, name, value); }
    private static String    _getColorFormatName(int mediaCodecColorFormat) { return NativePlayerEngine._getColorFormatName(mediaCodecColorFormat); }
    public final boolean     _getSnapshot(Bitmap bitmap) { return mNative._getSnapshot(bitmap); }

    /**
     * Uses the sentinel loader, so libraries are loaded through NEUtils in initPlayer rather than
     * through loadLibrariesOnce.
     */
    public NEMediaPlayer(Context context) {
        this(context, sLocalLibLoader);
    }

    public NEMediaPlayer(Context context, LibLoader libLoader) {
    	mContext = context;
        // A custom loader goes through the class-wide loadLibrariesOnce and sets libload_flag so
        // initPlayer does not load the libraries again; null or the sentinel falls through to
        // NEUtils.
        if (libLoader != null && libLoader != sLocalLibLoader) {
            loadLibrariesOnce(libLoader);
            libload_flag = true;
        }
        initPlayer();
    }

    /**
     * Records the creation time, loads the three libraries and initializes the native side when
     * not done yet, binds mEventHandler to a looper, then calls native_setup with a weak reference
     * of the kind the static callbacks expect as weakThiz.
     */
    private void initPlayer(){
        mCreateTime = Long.toString(System.currentTimeMillis());
        if (!libload_flag){
            // Loads engine, render and player libraries in that order, the same order
            // loadLibrariesOnce uses.
            NEUtils.loadLibrary(mContext, "nelpengine");
            com.netease.neliveplayer.NEUtils.loadLibrary(mContext, "nelprender");
            com.netease.neliveplayer.NEUtils.loadLibrary(mContext, "neliveplayer");
            libload_flag = true;
        }
        if (!nativeInit_flag){
            native_init();
            nativeInit_flag = true;
        }
        Looper looper;
        // Events are delivered on the constructing thread's looper when it has one, otherwise on
        // the main looper; with neither, mEventHandler stays null and postEventFromNative drops
        // events.
        if ((looper = Looper.myLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else {
            mEventHandler = null;
        }

        native_setup(new WeakReference<NEMediaPlayer>(this));
        if (!setPlayer_flag){
            native_set_player(this);
            setPlayer_flag = true;
        }
    }

    /**
     * Loads the three libraries at most once per process: check and set of mIsLibLoaded both
     * happen under the class lock, so two racing threads load them once; a null loader falls back
     * to the sentinel.
     */
    public static void loadLibrariesOnce(LibLoader libLoader) {
        synchronized (NEMediaPlayer.class) {
            if (!mIsLibLoaded) {
                if (libLoader == null)
                    libLoader = sLocalLibLoader;

                libLoader.loadLibrary("nelpengine");
                libLoader.loadLibrary("nelprender");
                libLoader.loadLibrary("neliveplayer");
                
                mIsLibLoaded = true;
            }
        }
    }

    /**
     * Same once-per-process pattern for native_init, guarded by mIsNativeInitialized under the
     * class lock.
     */
    private static void initNativeOnce() {
        synchronized (NEMediaPlayer.class) {
            if (!mIsNativeInitialized) {
                native_init();
                mIsNativeInitialized = true;
            }
        }
    }

    private static void native_init() { NativePlayerEngine.native_init(); }

    @Override
    protected final void finalize() throws Throwable {
    }

    /**
     * Resolves the host with a blocking lookup and returns its textual address, or null when the
     * name cannot be resolved; since it may wait on the network it belongs off the main thread.
     */
    static String domainParseDnsIp(String host) {
        String ip = null;
        try {
            ip = InetAddress.getByName(host).getHostAddress();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return ip;
    }

    public static String getColorFormatName(int mediaCodecColorFormat) {
        return _getColorFormatName(mediaCodecColorFormat);
    }

    /**
     * Sets the data source (file path or http/rtmp url) to use.
     * 
     * @param pathUri the path or url of the media to play
     * @return 0 on success, -1 if the path is null or is a push url
     * @throws IOException if the source can't be opened
     * @throws IllegalArgumentException if the source is invalid
     * @throws SecurityException if access is denied
     * @throws IllegalStateException if it is called in an invalid state
     */
    @Override
    public final int setDataSource(String pathUri) throws IOException, IllegalArgumentException,
                                                                SecurityException, IllegalStateException {
        // Starts at -1 and becomes 0 only once the url is accepted, so a null path and a rejected
        // push url both return -1.
        int result = -1;
        if (pathUri == null){
            if (mNELogUtil != null){
                mNELogUtil.log(Log.ERROR,
                    "输入的地址为空啦！！！请重新输入", "error");
            }
        } else {
            if (pathUri.contains(".live.stream.example") && pathUri.startsWith("rtmp")) {
                String pathName = pathUri.substring(7,8);
                if (pathName != null && pathName.equals("p")) {
                    if (mNELogUtil != null){
                        mNELogUtil.log(Log.ERROR,
                            "请使用正确的拉流地址拉流，不要用推流地址拉流！", "error");
                    }
                    return result;
                }
            }
            // Picks which timeout option setPlaybackTimeout sets; for a path of another kind, such
            // as a file, both flags keep their earlier values.
            if (pathUri.startsWith("rtmp")) {
                isRTMP = true;
                isHTTP = false;
            } else if (pathUri.startsWith("http") || pathUri.startsWith("https")) {
                isRTMP = false;
                isHTTP = true;
            }

            // These static flags are only set here and cleared in release or resetPlayer;
            // isNeteaseURL enables the statistics timers and logs, and isNeteaseLiveURL also
            // enables the buffer-adjust timers and the pull-url fallback.
            if (pathUri.contains(".live.stream.example") || pathUri.contains(".vod.stream.example")) {
                isNeteaseURL = true;
            }

            if (pathUri.contains(".live.stream.example")) {
                isNeteaseLiveURL = true;
            }

            result = 0;
            mDataSource = pathUri;
            mMediaFileName = mDataSource;
            
            // parseDns starts the host lookup on a new thread, so this call returns without
            // waiting for it.
            if (isNeteaseLiveURL && !mMediaFileName.startsWith("https")) {
                parseDns(mMediaFileName);
            }

            // Records the url in the SDK info kept for log upload; a failure there is printed and
            // does not change the result.
            if (mNELogUtil != null){
                try {
                    mNELogUtil.sdkInfo.put("url", mDataSource);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    @Override
    public final String getDataSource() {
        return mDataSource;
    }

    /**
     * Takes the host as the text between "://" and "/live/", so the url must contain "/live/"
     * after the scheme for substring to succeed; the lookup itself runs in ParseDnsRunnable on a
     * new thread.
     */
    private void parseDns(final String path) {
        final String MediaPlayUrl = path;
        final String host = MediaPlayUrl.substring(MediaPlayUrl.indexOf("://") + 3, MediaPlayUrl.indexOf("/live/"));

        new Thread(new ParseDnsRunnable(this, MediaPlayUrl, host)).start();
    }

    /**
     * Sets the {@link SurfaceHolder} to use for displaying the video portion of
     * the media.
     * 
     * @param sh the SurfaceHolder to use for video display
     */
    @Override
    public final void setDisplay(SurfaceHolder sh) {
        if (mLogLevel <= Log.INFO && mNELogUtil != null) {
            mNELogUtil.log(Log.INFO, "setDisplay", "info");
        }
        // A null holder gives a null surface to the engine; mSurface is kept so the no-argument
        // switchUrl can attach the same surface after a fallback.
        mSurfaceHolder = sh;
        Surface surface;
        if (sh != null) {
            surface = sh.getSurface();
        } else {
            surface = null;
        }
        mSurface = surface;
        _setVideoSurface(surface);
        updateSurfaceScreenOn();
    }

    /**
     * Sets the {@link Surface} to be used as the sink for the video portion of
     * the media. This is similar to {@link #setDisplay(SurfaceHolder)}, but
     * does not support {@link #setScreenOnWhilePlaying(boolean)}.
     * 
     * @param surface The {@link Surface} to be used for the video portion of
     *            the media.
     */
    @Override
    public final void setSurface(Surface surface) {
        if (mLogLevel <= Log.INFO && mNELogUtil != null) {
            mNELogUtil.log(Log.INFO, "setSurface", "info");
        }
        // Only warns: keep-screen-on works through a SurfaceHolder, and this method leaves
        // mSurfaceHolder as it was.
        if (mScreenOnWhilePlaying && surface != null) {
            Log.w(TAG, "setScreenOnWhilePlaying(true) is ineffective for Surface");
        }
        mSurface = surface;
        _setVideoSurface(surface);
        updateSurfaceScreenOn();
    }

    /**
     * Stops playback after playback has been started or paused.
     * 
     * @throws IllegalStateException if the internal player engine has not been
     *             initialized.
     */
    @Override
    public final void stop() throws IllegalStateException {
        if (mLogLevel <= Log.INFO && mNELogUtil != null) {
            mNELogUtil.log(Log.INFO, "stop()", "info");
        }
        // Drops the keep-awake state before the engine call, which also clears keep-screen-on on
        // the holder through updateSurfaceScreenOn.
        stayAwake(false);
        _stop();
    }

    /**
     * Pauses playback. Call start() to resume.
     * 
     * @throws IllegalStateException if the internal player engine has not been
     *             initialized.
     */
    @Override
    public final void pause() throws IllegalStateException {
        if (mLogLevel <= Log.INFO && mNELogUtil != null) {
            mNELogUtil.log(Log.INFO, "pause()", "info");
        }
        stayAwake(false);
        _pause();
    }

    /**
     * Set the low-level player to be looping or non-looping.
     * 
     * @param looping whether to loop the playback.
     */
    public final void setLooping(boolean looping) {
        // Looping maps to loop count 0 and non-looping to 1; the value goes both to the player
        // option "loop" and directly to the engine, where isLooping reads it back.
        int loopCount = 0;

        if (looping) {
            loopCount = 0;
        } else {
            loopCount = 1;
        }

        setOption(OPT_CATEGORY_PLAYER, "loop", loopCount);
        _setLoopCount(loopCount);
    }

    /**
     * Checks whether the MediaPlayer is looping or non-looping.
     * 
     * @return true if the MediaPlayer is currently looping, false otherwise
     */
    public final boolean isLooping() {
        // Any count other than 1 reads as looping, so the 0 set by setLooping(true) gives true.
        int loopCount = _getLoopCount();
        return loopCount != 1;
    }

    /**
     * Starts or resumes playback.
     * 
     * @throws IllegalStateException if it is called in an invalid state
     */
    @Override
    public final void start() throws IllegalStateException {
        if (mLogLevel <= Log.INFO && mNELogUtil != null) {
            mNELogUtil.log(Log.INFO, "strat()", "info");
        }
        // Marks the player awake first so keep-screen-on applies while playing, then starts the
        // engine.
        stayAwake(true);
        _start();
    }

    /**
     * Prepares the player asynchronously.
     *
     * @throws IllegalStateException if the internal player engine has not been
     *             initialized, or has already been prepared.
     */
    @Override
    public final void prepareAsync() throws IllegalStateException {
        if (mLogLevel <= Log.INFO && mNELogUtil != null) {
            mNELogUtil.log(Log.INFO, "prepareAsync", "info");
        }

        // Start time for both mGSLBDuration and mPrepareDuration; the GSLB request below can block
        // for up to 3000 ms, which lands in both.
        long startPrepareTime = System.currentTimeMillis();

        // Cleared so the timer tasks work again and the release broadcast toggle in onVideoRelease
        // starts from false for this session.
        mRelease = false;
        mReleaseSuccess = false;

        // Only urls on the live domain go through GSLB; getDownTactics returns its freshly
        // allocated mOutParam, and the first pull line, when stored, replaces the url and CDN
        // label used below.
        if (mDataSource != null && mDataSource.contains(".live.stream.example")) {
            NEGslbOutParam gslb = getDownTactics(mContext, mDataSource, VERSION);
            if (gslb != null) {
                mRequestID = gslb.requestId;
                parsePullUrls(gslb);
                if (GSLBPullUrl[0] != null) mMediaFileName = GSLBPullUrl[0];
                if (GSLBCdnType[0] != null) mCdnType = GSLBCdnType[0];
            }
        }
        long endGSLBTime = System.currentTimeMillis();
        mGSLBDuration = (int)(endGSLBTime - startPrepareTime);

        // The two system services are kept so DeviceInfo can report operator and network type for
        // the statistics log.
        if (mContext != null) {
            mTelephoneManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        }

        // DeviceInfo gets the managers, log path and level before setStatisticsLog below reads
        // ISP, device id and network from it, so this block must stay ahead of that call.
        mDeviceInfo = new DeviceInfo();
        if (mDeviceInfo != null) {
            mDeviceInfo.telephonyManager = mTelephoneManager;
            mDeviceInfo.connectivityManager = mConnectivityManager;
            mDeviceInfo.storageDirectory = Environment.getExternalStorageDirectory();
            mDeviceInfo.logPath = mLogPath;
            DeviceInfo.logLevel = mLogLevel;
            mDeviceInfo.logUtil = mNELogUtil;
        }

        // Options sent on every prepare, before the data source is handed over: reconnect on, no
        // frame dropping, loop filter kept, resolution changes handled with mediacodec, and
        // accurate seek on.
        setOption(OPT_CATEGORY_FORMAT, "reconnect", 1);
        setOption(OPT_CATEGORY_PLAYER, "framedrop", 0);
        setOption(OPT_CATEGORY_CODEC, "skip_loop_filter", 0);
        setOption(OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1);
        setOption(OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);

        // Reads the same mOutParam the GSLB response filled; a missing sdkParams or a NULL CDN
        // type turns mUseDownTactics off, the known types store the parameters and turn it on.
        if (mDataSource != null && mDataSource.contains(".live.stream.example")) {
            dealGslbResponse(mOutParam);
        }

        // Creates the statistics buffers and session fields before the engine is prepared, so they
        // exist when MEDIA_PREPARED starts the timers.
        if (isNeteaseURL) {
            setStatisticsLog(mContext, true);
        }

        if (mLogLevel <= Log.INFO && mNELogUtil != null) {
            mNELogUtil.log(Log.INFO, "mUseDownTactics = " + mUseDownTactics, "info");
        }
        
        // Launch delay and buffer time reach the engine only when the delay is below the buffer
        // time and each is in range: 500 and 3000 are both sent, while 5000 and 3000 send neither
        // because the outer test fails.
        if (mUseDownTactics) {
            if (mLaunchDelay < mBufferTime) {
                if (mLaunchDelay >= 100 && mLaunchDelay <= 10000) {
                    _setLaunchDelay(mLaunchDelay);
                }
                if (mBufferTime >= 1000 && mBufferTime < 20000) {
                    _setBufferTime(mBufferTime);
                }
            }

            // Every video value must be in range, with min < max and min <= size <= max; for
            // example size 2000, min 1000, max 4000 pass these size checks, while size 5000 with
            // max 4000 fails and no buffer parameter is sent. A flush size of 0 is accepted.
            if (mJitterBufferSize >= 1000 && mJitterBufferSize <= 10000 && mJitterBufferMin >= 1000 && mJitterBufferMin <= 4000 && mJitterBufferMax >= 4000 && mJitterBufferMax <= 10000
                && mJitterBufferUpDuration >= 3000 && mJitterBufferUpDuration <= 10000 && mJitterBufferDownDuration >= 5000 && mJitterBufferDownDuration <= 15000 && mJitterBufferUpH >= 5
                && mJitterBufferUpH <= 50 && mJitterBufferUpL >= 5 && mJitterBufferUpL <= 30 && mJitterBufferDown >= 5 && mJitterBufferDown <= 30
                && (mFlushBufferSize == 0 || (mFlushBufferSize >= 1000 && mFlushBufferSize <= 10000)) && mFlushBufferDurationH >= 10000 && mFlushBufferDurationH <= 60000
                && mFlushBufferDurationM >= 8000 && mFlushBufferDurationM <= 30000 && mFlushBufferDurationL >= 5000 && mFlushBufferDurationL <= 20000
                && mJitterBufferMin < mJitterBufferMax && mJitterBufferSize >= mJitterBufferMin && mJitterBufferSize <= mJitterBufferMax) {
                _setBufferParam(mJitterBufferSize, mJitterBufferMin, mJitterBufferMax, mJitterBufferUpDuration, mJitterBufferDownDuration, mJitterBufferUpH, 
                        mJitterBufferUpL, mJitterBufferDown, mFlushBufferSize, mFlushBufferDurationH, mFlushBufferDurationM, mFlushBufferDurationL,
                        mABufferTime, mAJitterBufferSize, mAJitterBufferMin, mAJitterBufferMax, mAJitterBufferUpDuration, mAJitterBufferDownDuration, 
                        mAJitterBufferUpH, mAJitterBufferUpL, mAJitterBufferDown, mAFlushBufferSize, mAFlushBufferDurationH, mAFlushBufferDurationM, mAFlushBufferDurationL);
            }
        }

        // An IOException from the engine is only printed, and _prepareAsync below still runs.
        try {
            _setDataSource(mMediaFileName, null, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        long endPrepareTime = System.currentTimeMillis();
        // Measured before the asynchronous engine call, so it covers the setup in this method with
        // the GSLB wait included; MEDIA_RENDER_FIRST_FRAME_DURATION later adds it to the engine's
        // first-screen time.
        mPrepareDuration = endPrepareTime - startPrepareTime;
        if (mLogLevel <= Log.DEBUG && mNELogUtil != null) {
            mNELogUtil.log(Log.DEBUG, "prepareDuration: " + mPrepareDuration , "debug");
        }

        // Hands over the stored key, null when setDecryptionKey was never called; completion is
        // reported later through postEventFromNative.
        _prepareAsync(mKey);
    }

    /**
     * Set the volume of the low-level player.
     * 
     * @param var the volume
     */
    @Override
    public final void setVolume(float var) {
        if (mLogLevel <= Log.INFO && mNELogUtil != null) {
            mNELogUtil.log(Log.INFO, "set volume : " + var, "info");
        }
        _setVolume(var);
    }

    /**
     * Mutes or unmutes the audio.
     * 
     * @param mute true to mute
     */
    @Override
    public final void setMute(boolean mute) {
        if (mLogLevel <= Log.DEBUG && mNELogUtil != null) {
            mNELogUtil.log(Log.DEBUG, "setMute: " + mute, "debug");
        }
        _setMute(mute);
    }

    /**
     * Get the current position in milliseconds of the player
     * 
     * @return the current position in milliseconds, -1 if not prepared
     */
    @Override
    public final long getCurrentPosition() {
        long currentPosition;

        // Returns -1 until MEDIA_PREPARED sets the shared mPrepared flag, and the engine position
        // after that.
        if (!mPrepared) {
            if (mLogLevel <= Log.INFO && mNELogUtil != null) {
                mNELogUtil.log(Log.INFO, "the player not prepared, please wait!", "info");
            }
            currentPosition = -1;
        } else {
            currentPosition = 0;
            if (mPrepared) {
                currentPosition = _getCurrentPosition();
            }
        }

        return currentPosition;
    }

    /**
     * Get the length of media in milliseconds
     * 
     * @return the length of media in milliseconds, -1 if not prepared
     */
    @Override
    public final long getDuration() {
        // Same pattern as the position getter: -1 before preparation, the engine value afterwards,
        // logged at info level.
        long duration;

        if (!mPrepared) {
            if (mLogLevel <= Log.INFO && mNELogUtil != null) {
                mNELogUtil.log(Log.INFO, "the player not prepared, please wait!", "info");
            }
            duration = -1;
        } else {
            duration = 0;
            if (mPrepared) {
                duration = _getDuration();
                if (mLogLevel <= Log.INFO && mNELogUtil != null) {
                    mNELogUtil.log(Log.INFO, "media duration : " + duration, "info");
                }
            }
        }

        return duration;
    }

    /**
     * Get the playable duration of the media in milliseconds
     * 
     * @return the playable duration, -1 if not prepared
     */
    @Override
    public final long getPlayableDuration() {
        long playableDuration;

        if (!mPrepared) {
            if (mLogLevel <= Log.INFO && mNELogUtil != null) {
                mNELogUtil.log(Log.INFO, "the player not prepared, please wait!", "info");
            }
            playableDuration = -1;
        } else {
            playableDuration = 0;
            if (mPrepared) {
                playableDuration = _getPlayableDuration();
            }
        }

        return playableDuration;
    }

    /**
     * Get the height of the media.
     * 
     * @return the height of the media.
     */
    @Override
    public final int getVideoHeight() {
        // Returns the height stored from the last MEDIA_SET_VIDEO_SIZE event, 0 after reset;
        // before preparation it only adds a log line.
        if (!mPrepared && mLogLevel <= Log.INFO && mNELogUtil != null) {
            mNELogUtil.log(Log.INFO, "the player not prepared, please wait!", "info");
        }

        return mVideoHeight;
    }

    /**
     * Get the width of the media.
     * 
     * @return the width of the media.
     */
    @Override
    public final int getVideoWidth() {
        if (!mPrepared && mLogLevel <= Log.INFO && mNELogUtil != null) {
            mNELogUtil.log(Log.INFO, "the player not prepared, please wait!", "info");
        }

        return mVideoWidth;
    }

    /**
     * Seeks to specified time position.
     * 
     * @param msec the offset in milliseconds from the start to seek to
     * @throws IllegalStateException if the internal player engine has not been
     *             initialized
     */
    @Override
    public final void seekTo(long msec) throws IllegalStateException {
        // Unlike the position getters, seeking is not blocked before preparation; the request goes
        // to the engine either way.
        if (!mPrepared && mLogLevel <= Log.INFO && mNELogUtil != null) {
            mNELogUtil.log(Log.INFO, "the player not prepared, please wait!", "info");
        }
        if (mLogLevel <= Log.INFO && mNELogUtil != null) {
            mNELogUtil.log(Log.INFO, "seek to : " + msec, "info");
        }
        _seekTo(msec);
    }

    /**
     * Sets the buffering strategy used by the low-level engine.
     */
    @Override
    public final void setBufferStrategy(int type) {
        if (mLogLevel <= Log.INFO && mNELogUtil != null) {
            mNELogUtil.log(Log.INFO, "setBufferStrategy: " + type, "info");
        }
        _setBufferStrategy(type);
    }

    /**
     * Checks whether the MediaPlayer is playing.
     * 
     * @return true if currently playing, false otherwise
     */
    @Override
    public final boolean isPlaying() { return mNative.isPlaying(); }

    /**
     * Releases resources immediately.
     */
    @Override
    public final void release() {
        if (mLogLevel <= Log.INFO && mNELogUtil != null) {
            mNELogUtil.log(Log.INFO, "release player!", "info");
        }

        // Set first so any timer task that runs from now on skips its engine call.
        mRelease =true;

        // Clearing mSwitch lets onVideoRelease send the release broadcast for this release.
        mSwitch = false;
        stayAwake(false);
        updateSurfaceScreenOn();
        resetListeners();

        // Statistics teardown, log upload and engine release each run on their own thread, so
        // release returns without waiting for them.
        if (isNeteaseURL) {
            new ReleaseStatisticsThread(this).start();
        }

        if (mNELogUtil != null) {
            NELogUtil logUtil = mNELogUtil;
            // When onDownTacticsFinished enabled upload the log goes to SendLogThread; otherwise
            // the writer is closed here and dropped.
            if (logUtil.uploadLog) {
                new SendLogThread(logUtil, "sendSDKLogThread").start();
            } else if (logUtil.logWriter != null) {
                logUtil.logWriter.close();
                logUtil.logWriter = null;
            }
        }

        new ReleaseThread(this).start();
        new ReleasePlayerThread(this).start();
        mTelephoneManager = null;
        mConnectivityManager = null;
        mWakeLock = null;
        mSurfaceHolder = null;
        // Clearing the shared flags lets the next session start with a CDN count of 1, no fallback
        // taken and no statistics until its own setDataSource sets the url flags.
        libload_flag = false;
        nativeInit_flag = false;
        mPrepared = false;
        mConnection = 0;
        isNeteaseURL = false;
        isNeteaseLiveURL = false;
        urlSwitched = false;
        cdnCount = 1;
    }

    /**
     * Returns the codec information of the media.
     * 
     * @return the media info object
     */
    @Override
    public final NEMediaInfo getMediaInfo() {
        NEMediaInfo mediaInfo = new NEMediaInfo();
        mediaInfo.mMediaPlayerName = "NELivePlayer";

        {
            // The engine reports codec info as comma-separated text: "a,b" gives decoder mode "a"
            // and stream type "b", a single "a" gives mode "a" and an empty type, and an empty
            // string leaves both fields unset.
            String videoCodecInfo = _getVideoCodecInfo();
            if (!TextUtils.isEmpty(videoCodecInfo)) {
                String[] infos = videoCodecInfo.split(",");
                if (infos.length >= 2) {
                    mediaInfo.mVideoDecoderMode = infos[0];
                    mediaInfo.mVideoStreamType = infos[1];
                } else if (infos.length > 0) {
                    mediaInfo.mVideoDecoderMode = infos[0];
                    mediaInfo.mVideoStreamType = "";
                }
            }
        }
        {
            String audioCodecInfo = _getAudioCodecInfo();
            if (!TextUtils.isEmpty(audioCodecInfo)) {
                String[] infos = audioCodecInfo.split(",");
                if (infos.length >= 2) {
                    mediaInfo.mAudioDecoderMode = infos[0];
                    mediaInfo.mAudioStreamType = infos[1];
                } else if (infos.length > 0) {
                    mediaInfo.mAudioDecoderMode = infos[0];
                    mediaInfo.mAudioStreamType = "";
                }
            }
        }

        return mediaInfo;
    }

    /**
     * Returns the media meta bundle.
     * 
     * @return the media meta object
     */
    public final Bundle getMediaMeta() {
        return _getMediaMeta();
    }

    @Override
    public final void getAudioQueue(NEAudioQueue queue) {
        if (queue == null) {
            queue = new NEAudioQueue();
        }
        // Reads three engine values in order: first pts, last pts and the packet count, which is
        // truncated to int.
        float[] values = _getAudioQueue();
        queue.first_pts = values[0];
        queue.last_pts = values[1];
        queue.nb_packets = (int) values[2];
    }

    /**
     * Each cache getter reads one 64-bit engine property and passes 0 as the default value.
     */
    public final long getAudioCachedBytes() {
        return _getPropertyLong(FFP_PROP_INT64_AUDIO_CACHED_BYTES, 0L);
    }

    public final long getAudioCachedDuration() {
        return _getPropertyLong(FFP_PROP_INT64_AUDIO_CACHED_DURATION, 0L);
    }

    public final long getAudioCachedPackets() {
        return _getPropertyLong(FFP_PROP_INT64_AUDIO_CACHED_PACKETS, 0L);
    }

    public final long getVideoCachedBytes() {
        return _getPropertyLong(FFP_PROP_INT64_VIDEO_CACHED_BYTES, 0L);
    }

    public final long getVideoCachedDuration() {
        return _getPropertyLong(FFP_PROP_INT64_VIDEO_CACHED_DURATION, 0L);
    }

    public final long getVideoCachedPackets() {
        return _getPropertyLong(FFP_PROP_INT64_VIDEO_CACHED_PACKETS, 0L);
    }

    public final float getVideoDecodeFramesPerSecond() {
        return _getPropertyFloat(PROP_FLOAT_VIDEO_DECODE_FRAMES_PER_SECOND, 0.0f);
    }

    public final float getVideoOutputFramesPerSecond() {
        return _getPropertyFloat(PROP_FLOAT_VIDEO_OUTPUT_FRAMES_PER_SECOND, 0.0f);
    }

    public final int getVideoDecoder() {
        return (int) _getPropertyLong(FFP_PROP_INT64_VIDEO_DECODER, 0L);
    }

    @Override
    public final String getVersion() {
        return VERSION;
    }

    /**
     * Sets whether the screen should stay on while playing.
     *
     * @param screenOn Supply true to keep the screen on, false to allow it to
     *            turn off.
     */
    @Override
    public final void setScreenOnWhilePlaying(boolean screenOn) {
        // Acts only on a change; turning it on without a holder warns, since updateSurfaceScreenOn
        // then has nothing to set.
        if (mScreenOnWhilePlaying != screenOn) {
            if (screenOn && mSurfaceHolder == null) {
                Log.w(TAG, "setScreenOnWhilePlaying(true) is ineffective without a SurfaceHolder");
            }
            mScreenOnWhilePlaying = screenOn;
            updateSurfaceScreenOn();
        }
    }

    /**
     * Starts fetching the decryption key for the given media.
     * @param url media url
     * @param keyv verification key
     * @param tokenSrv address of the token service
     * @param userData user data for the request
     * @param listener callback invoked when the key request finishes
     */
    @Override
    public final void initDecryption(String url, String keyv, String tokenSrv, String userData, NELivePlayer.Callback listener){
        if (mLogLevel <= Log.INFO && mNELogUtil != null) {
            mNELogUtil.log(Log.INFO, "initDecryption: " + url + ", " + tokenSrv + ", " + userData, "info");
        }
        // The key is fetched in GetDecryptionKeyTask, and nothing here uses it until a later
        // prepareAsync.
        getDecryptionKey(url, keyv, tokenSrv, userData, listener);
    }

    /**
     * Sets the decryption key and checks it.
     * @param decKey decryption key
     * @param keyLen length of the key
     * @param listener callback invoked when the key check finishes
     */
    @Override
    public final void setDecryptionKey(byte[] decKey, int keyLen, NELivePlayer.Callback listener){
        if (mLogLevel <= Log.INFO && mNELogUtil != null) {
            mNELogUtil.log(Log.INFO, "setDecryptionKey: " + decKey + " , " + keyLen, "info");
        }
        // Key and length are stored before the check, so later prepareAsync calls use this key;
        // the engine receives the length now and the check runs in CheckFlvKeyTask.
        mKey = decKey;
        mFlvKeyLen = keyLen;
        _setFlvKeyLen(mFlvKeyLen);
        checkFlvDecryptionKey(decKey, keyLen, listener);
    }

    /**
     * @param autoplay whether playback starts as soon as prepared
     */
    @Override
    public final void setShouldAutoplay(boolean autoplay) {
        if (mLogLevel <= Log.INFO && mNELogUtil != null) {
            mNELogUtil.log(Log.INFO, "setShouldAutoplay: " + autoplay, "info");
        }
        // Maps to the player option start-on-prepared, 1 for autoplay and 0 otherwise.
        if (autoplay) {
            setOption(OPT_CATEGORY_PLAYER, "start-on-prepared", 1);
        } else {
            setOption(OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
        }
    }

    /**
     * @param useHardwareDecode enable hardware decoder or not
     */
    @Override
    public final void setHardwareDecoder(boolean useHardwareDecode) {
        if (mLogLevel <= Log.INFO && mNELogUtil != null) {
            mNELogUtil.log(Log.INFO, "setHardwareDecoder: " + useHardwareDecode, "info");
        }
        // mMediaCodecOn records the choice so switchUrl(String) can send the option again after a
        // reset; the decoder event 1001 later overwrites it with the engine's report.
        if (useHardwareDecode) {
            setOption(OPT_CATEGORY_PLAYER, "mediacodec", 1);
            mMediaCodecOn = true;
        } else {
            setOption(OPT_CATEGORY_PLAYER, "mediacodec", 0);
            mMediaCodecOn = false;
        }
    }

    /**
     * Set log level
     */
    @Override
    public final void setLogLevel(int logLevel) {
        // Sets both the Java-side filter and the engine's level; Java messages still need the log
        // util that setLogPath creates.
        mLogLevel = logLevel;
        _setLogLevel(logLevel);
    }

    /**
     * Set log level and log path
     */
    @Override
    public final void setLogPath(int logLevel,String logPath) {
        mLogLevel = logLevel;
        mLogPath = logPath;
        // Each call replaces the log util with a new one set to level 8 and this path; the player
        // filters with mLogLevel before calling it.
        mNELogUtil = new NELogUtil();
        if (mNELogUtil != null) {
            mNELogUtil.context = mContext;
            mNELogUtil.logLevel = 8;
            mNELogUtil.logPath = mLogPath;
            mNELogUtil.init();
        }
    }

    /**
     * sets the scale coefficient of media playback.
     * speed: [0.5 - 2.0], other values fall back to 1.0
     */
    @Override
    public final void setPlaybackSpeed(float speed) {
        if (mLogLevel <= Log.INFO && mNELogUtil != null) {
            mNELogUtil.log(Log.INFO, "setPlaybackSpeed = " + speed, "info");
        }
        float result = speed;
        // Values outside 0.5 to 2.0 fall back to 1.0: 0.4 and 2.5 both become 1.0, while 0.5, 1.5
        // and 2.0 pass unchanged.
        if (speed < (float)0.5 || speed > 2) {
            result = (float)1.0;
        }
        _setPlaybackSpeed(result);
    }

    /**
     * set timeout in seconds for RTMP/HTTP
     */
    @Override
    public final void setPlaybackTimeout(long timeout) {
        if (mLogLevel <= Log.INFO && mNELogUtil != null) {
            mNELogUtil.log(Log.INFO, "setPlaybackTimeout = " + timeout, "info");
        }
        // Zero or negative values are ignored; others are multiplied by 1000, so 10 becomes 10000,
        // sent as rw_timeout for rtmp or timeout for http according to the flags setDataSource
        // set; with neither flag nothing is sent.
        if (timeout <= 0) {
            return;
        }
        timeout *= 1000;
        if (isRTMP) {
            setOption(OPT_CATEGORY_FORMAT, "rw_timeout", timeout);
        } else if (isHTTP) {
            setOption(OPT_CATEGORY_FORMAT, "timeout", timeout);
        }
    }

    /**
     * Captures the current video frame into the given bitmap.
     */
    @Override
    public final boolean getSnapshot(Bitmap bitmap) {
        return _getSnapshot(bitmap);
    }

    /**
     * Stops any earlier send timer first so only one runs; its first run comes 1000 ms after the
     * get task's immediate first run, then one every mStatisticsInterval seconds.
     */
    private void startSendStatisticsTask() {
        stopSendStatisticsTask();
        mSendStatisticsTimer = new Timer();
        mSendStatisticsTask = new SendStatisticsTask();
        mSendStatisticsTimer.schedule(mSendStatisticsTask, (long)1000, mStatisticsInterval * 1000);
    }

    private void sendConnectionStatusThread(final int connection) {
        if (mLogLevel <= Log.DEBUG && mNELogUtil != null) {
            mNELogUtil.log(Log.DEBUG, "start send connection status thread", "debug");
        }
        // Stores the status for the task to read and schedules a one-shot report on a new timer
        // thread, so the HTTP request in sendConnectionStatus runs off the event handler's thread.
        mConnection = connection;
        startSendConnStatusTask();
    }
    
    private void onGetAudioRawData(byte[] usrData, int sample_rate, int channels, int data_size) {
        // The same NEAudioRawData object is refilled on every call, so a callback that keeps it
        // sees later values; nothing happens before registerGetAudioRawDataCB has created it.
        if (mAudioRawData != null) {
            mAudioRawData.usrData = usrData;
            mAudioRawData.sample_rate = sample_rate;
            mAudioRawData.channels = channels;
            mAudioRawData.data_size = data_size;
            mACallback.result(mAudioRawData);
        }
    }

    private void onGetVideoRawData(byte[] usrData, int width, int height) {
        // Same reuse rule for video: one NEVideoRawData object is refilled per frame and nothing
        // is delivered before registerGetVideoRawDataCB created it.
        if (mVideoRawData != null) {
            mVideoRawData.usrData = usrData;
            mVideoRawData.width = width;
            mVideoRawData.height = height;
            mVCallback.result(mVideoRawData);
        }
    }
    
    /**
     * register callback to get audio raw data
     *
     * @param aCallback
     */
    @Override
    public final int registerGetAudioRawDataCB(NELivePlayer.aCallback aCallback) {
        if (mLogLevel <= Log.INFO && mNELogUtil != null) {
            mNELogUtil.log(Log.INFO, "registerGetAudioRawDataCB", "info");
        }
        // Callback and reusable data object are stored before the engine registration, whose
        // return value is passed back unchanged.
        mACallback = aCallback;
        mAudioRawData = new NELivePlayer.NEAudioRawData();
        return _registerGetAudioRawDataCB();
    }

    /**
     * register callback to get video raw data; only YUV420 is supported.
     *
     * @param callback
     */
    @Override
    public final int registerGetVideoRawDataCB(NELivePlayer.NEVideoFormat format, NELivePlayer.vCallback callback) {
        if (mLogLevel <= Log.INFO && mNELogUtil != null) {
            mNELogUtil.log(Log.INFO, "registerGetVideoRawDataCB", "info");
        }
        mVCallback = callback;
        mVideoRawData = new NELivePlayer.NEVideoRawData();
        // Only YUV420 registers with the engine, as format 0; any other format returns -1 after
        // the callback and data object have been stored.
        return format == NELivePlayer.NEVideoFormat.NELP_YUV420 ? _registerGetVideoRawDataCB(0) : -1;
    }

    private void dealGslbResponse(NEGslbOutParam param){
        // Missing sdkParams means no buffer parameters; otherwise the CDN type from parsePullUrls
        // decides: NULL disables them, each of the three known types copies all 27 values and the
        // upload switch into the player, and any other value leaves mUseDownTactics as it was.
        SdkParams SDKParams = param.sdkParams;
        if (SDKParams == null){
            onDownTacticsError();
            return;
        }

        switch (param.cdnType) {
            case NULL:
                onDownTacticsError();
                break;
            case DILIAN:
            case WANGSU:
            case SERVER_AUTO:
                onDownTacticsFinished(SDKParams.launchDelay, SDKParams.bufferTime, SDKParams.jitterBufferSize, SDKParams.jitterBufferMin,
                                            SDKParams.jitterBufferMax, SDKParams.jitterBufferUpDuration, SDKParams.jitterBufferDownDuration,
                                            SDKParams.jitterBufferUpH, SDKParams.jitterBufferUpL, SDKParams.jitterBufferDown, SDKParams.flushBufferSize,
                                            SDKParams.flushBufferDurationH, SDKParams.flushBufferDurationM, SDKParams.flushBufferDurationL,
                                            SDKParams.aBufferTime, SDKParams.aJitterBufferSize, SDKParams.aJitterBufferMin, SDKParams.aJitterBufferMax,
                                            SDKParams.aJitterBufferUpDuration, SDKParams.aJitterBufferDownDuration, SDKParams.aJitterBufferUpH,
                                            SDKParams.aJitterBufferUpL, SDKParams.aJitterBufferDown, SDKParams.aFlushBufferSize,
                                            SDKParams.aFlushBufferDurationH, SDKParams.aFlushBufferDurationM, SDKParams.aFlushBufferDurationL,
                                            SDKParams.uploadLog);
                break;
            default:
                break;
        }
    }

    /**
     * Snapshot of one engine statistics read, filled by getStatisticsData from the eight slots of
     * mStatisticsArray.
     */
    public final class Statistics {
        public int videoReceiveFrameRate;
        public int videoReceiveBitRate;
        public int extraValue1;
        public int extraValue2;
        public int videoPlayFrameRate;
        public int audioReceiveBitRate;
        public int blockNumber;
        public int flushBufferNumber;
    }

    public final boolean getStatisticsData(Statistics statistics) {

        // Refills the shared array in place and copies it out, so the array must exist first;
        // startStatisticsThread allocates it before starting the timers. The result is always
        // true.
        _GetStatisticsData(mStatisticsArray);
        statistics.videoReceiveBitRate = mStatisticsArray[0];
        statistics.videoReceiveFrameRate = mStatisticsArray[1];
        statistics.videoPlayFrameRate = mStatisticsArray[2];
        statistics.audioReceiveBitRate = mStatisticsArray[3];
        statistics.blockNumber = mStatisticsArray[4];
        statistics.flushBufferNumber = mStatisticsArray[5];
        statistics.extraValue1 = mStatisticsArray[6];
        statistics.extraValue2 = mStatisticsArray[7];

        return true;
    }

    /**
     * Records the latest statistics sample and uploads a full batch.
     */
    public final boolean sendStatistics() {
        // Appends one sample from the latest engine read at index mNum of each batch array; the
        // resolution is the current video size as text such as "1280x720".
        if (mSendStatisticsLog) {
            mStatisticsPrintTimeArray[mNum] = System.currentTimeMillis();
            mStatisticsVideoReceiveBitRateArray[mNum] = mStatisticsArray[0];
            mStatisticsVideoReceiveFrameRateArray[mNum] = mStatisticsArray[1];
            mStatisticsVideoPlayFrameRateArray[mNum] = mStatisticsArray[2];
            mStatisticsAudioReceiveBitRateArray[mNum] = mStatisticsArray[3];
            mStatisticsBlockNumberArray[mNum] = mStatisticsArray[4];
            mStatisticsFlushBufferNumberArray[mNum] = mStatisticsArray[5];
            mStatisticsResolutionArray[mNum] = mVideoWidth + "x" + mVideoHeight;
            mNum = mNum + 1;
            // With the defaults the batch is full after 60 samples, about one minute, and is
            // uploaded with the buffering durations gathered meanwhile; then the index and the
            // list start over.
            if (mNum == SEND_STATISTICS_LOG_INTERVAL / mStatisticsInterval) {
                mNeStatisticsLog.upload(this, mStatisticsPrintTimeArray, mVideoWidth + "x" + mVideoHeight, mStatisticsVideoReceiveFrameRateArray,
                    mStatisticsVideoPlayFrameRateArray, mStatisticsVideoReceiveBitRateArray, mStatisticsAudioReceiveBitRateArray,
                    mStatisticsBlockNumberArray, mStatisticsFlushBufferNumberArray, mBufferingDurationArray, mStatisticsResolutionArray, mNum, true);
                mNum = 0;
                mBufferingDurationArray.clear();
            }
        }

        return true;
    }

    /**
     * set option of player
     *
     * @param category option category
     * @param option option
     * @param value value
     */
    public final void setOption(int category, String option, long value) {
        _setOption(category, option, value);
    }

    /**
     * set option of player
     *
     * @param category option category
     * @param option option
     * @param value value
     */
    public final void setOption(int category, String option, String value) {
        _setOption(category, option, value);
    }

    /**
     * Posts a buffering start message to the main handler.
     */
    final void notifyBufferingStartMsg() {
        // Posts code 701 to the main-looper handler with arg2 0, which marks a buffering start for
        // switchContentUrl and forwards it as info.
        mHandler.sendEmptyMessage(701);
    }

    /**
     * set speed of player
     *
     * @param speed speed
     */
    public final void setSpeed(float speed) {
        // Writes the playback rate property directly, without the 0.5 to 2.0 clamp that
        // setPlaybackSpeed applies.
        _setPropertyFloat(FFP_PROP_FLOAT_PLAYBACK_RATE, speed);
    }

    /**
     * get speed of player
     *
     * @param defaultVal default
     */
    public final float getSpeed(float defaultVal) {
        return _getPropertyFloat(FFP_PROP_FLOAT_PLAYBACK_RATE, defaultVal);
    }

    /**
     * Enables or disables sending the statistics log and prepares its buffers.
     */
    public final void setStatisticsLog(Context context, boolean sendStatisticsLog) {
        if (mLogLevel <= Log.DEBUG && mNELogUtil != null) {
            mNELogUtil.log(Log.DEBUG, "set statistics log", "debug");
        }
        mSendStatisticsLog = sendStatisticsLog;
        // Turning statistics on allocates fresh arrays of 60 / mStatisticsInterval slots and
        // restarts the index at 0, discarding any earlier samples; turning it off only clears the
        // flag.
        if (mSendStatisticsLog) {
            if (mNeStatisticsLog == null) {
                mNeStatisticsLog = new NEStatisticsLog();
            }
            if (mNeStatisticsLog != null){
                mStatisticsPrintTimeArray = new long[SEND_STATISTICS_LOG_INTERVAL / mStatisticsInterval];
                mStatisticsVideoReceiveFrameRateArray = new int[SEND_STATISTICS_LOG_INTERVAL / mStatisticsInterval];
                mStatisticsVideoReceiveBitRateArray = new int[SEND_STATISTICS_LOG_INTERVAL / mStatisticsInterval];
                mStatisticsVideoPlayFrameRateArray = new int[SEND_STATISTICS_LOG_INTERVAL / mStatisticsInterval];
                mStatisticsAudioReceiveBitRateArray = new int[SEND_STATISTICS_LOG_INTERVAL / mStatisticsInterval];
                mStatisticsBlockNumberArray = new int[SEND_STATISTICS_LOG_INTERVAL / mStatisticsInterval];
                mStatisticsFlushBufferNumberArray = new int[SEND_STATISTICS_LOG_INTERVAL / mStatisticsInterval];
                mBufferingDurationArray = new ArrayList<String>();
                mStatisticsResolutionArray = new String[SEND_STATISTICS_LOG_INTERVAL / mStatisticsInterval];
                mNum = 0;
                // The session fields need DeviceInfo, which prepareAsync sets up just before
                // calling here; without it no statistics session is initialised.
                if (mNeStatisticsLog != null && mDeviceInfo != null){
                    String isp = mDeviceInfo.getIsp();
                    String deviceId = mDeviceInfo.getDeviceId();
                    String networkType;
                    // Network label: "WIFI" for Wi-Fi, "2G", "3G" or "4G" from the mobile subtype,
                    // "unknown" for other connection types or when no ConnectivityManager is
                    // known, and "no" when there is no available active network.
                    if (mDeviceInfo.connectivityManager != null) {
                        NetworkInfo activeNetworkInfo = mDeviceInfo.connectivityManager.getActiveNetworkInfo();
                        networkType = null;
                        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                                networkType = "WIFI";
                            } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                                switch (activeNetworkInfo.getSubtype()) {
                                    // An unknown subtype falls back to the type name: a mobile
                                    // link with no default proxy host is "3G" when DeviceInfo
                                    // calls it fast and "2G" otherwise, and one with a proxy host
                                    // is "wap".
                                    case TelephonyManager.NETWORK_TYPE_UNKNOWN: {
                                        String typeName = activeNetworkInfo.getTypeName();
                                        networkType = null;
                                        if (typeName.equalsIgnoreCase("WIFI")) {
                                            networkType = "WIFI";
                                            break;
                                        }
                                        if (typeName.equalsIgnoreCase("MOBILE")) {
                                            if (TextUtils.isEmpty(Proxy.getDefaultHost())) {
                                                if (mDeviceInfo.isFastMobileNetwork()) {
                                                    networkType = "3G";
                                                    break;
                                                }
                                                networkType = "2G";
                                                break;
                                            }
                                            networkType = "wap";
                                        }
                                        break;
                                    }
                                    case TelephonyManager.NETWORK_TYPE_GPRS:
                                    case TelephonyManager.NETWORK_TYPE_EDGE:
                                    case TelephonyManager.NETWORK_TYPE_CDMA:
                                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                                    case TelephonyManager.NETWORK_TYPE_IDEN:
                                        networkType = "2G";
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_UMTS:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                                    case TelephonyManager.NETWORK_TYPE_HSPA:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                                        networkType = "3G";
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_LTE:
                                        networkType = "4G";
                                        break;
                                    default:
                                        // Other subtypes use the subtype name, mapping the three
                                        // named technologies to "3G" and keeping any other name as
                                        // reported.
                                        if (activeNetworkInfo != null) {
                                            networkType = activeNetworkInfo.getSubtypeName();
                                        }
                                        if (networkType != null && networkType.equalsIgnoreCase("TD-SCDMA")
                                                || networkType.equalsIgnoreCase("WCDMA") || networkType.equalsIgnoreCase("CDMA2000")) {
                                            networkType = "3G";
                                        }
                                        break;
                                }
                            } else {
                                networkType = "unknown";
                            }
                        } else {
                            networkType = "no";
                        }
                    } else {
                        networkType = "unknown";
                    }
                    // Eight numbers from DeviceInfo.randomNumber(9999) are joined as decimal text
                    // without separators into one identifier, passed to NEStatisticsLog.init along
                    // with url, CDN label, request id, device details and decoder mode.
                    int random1 = DeviceInfo.randomNumber(9999);
                    int random2 = DeviceInfo.randomNumber(9999);
                    int random3 = DeviceInfo.randomNumber(9999);
                    int random4 = DeviceInfo.randomNumber(9999);
                    int random5 = DeviceInfo.randomNumber(9999);
                    int random6 = DeviceInfo.randomNumber(9999);
                    int random7 = DeviceInfo.randomNumber(9999);
                    int random8 = DeviceInfo.randomNumber(9999);
                    NEStatisticsLog.init(mCreateTime, SDK_VERSION, mMediaFileName, mCdnType, mRequestID, isp, deviceId, networkType,
                        new StringBuilder().append(Integer.toString(random1)).append(Integer.toString(random2))
                        .append(Integer.toString(random3)).append(Integer.toString(random4)).append(Integer.toString(random5))
                        .append(Integer.toString(random6)).append(Integer.toString(random7)).append(Integer.toString(random8))
                        .toString(), mMediaCodecOn);
                }
            }
        }
    }

    /**
     * cancel get Statistics Data, send Statistics log, and buffer adjustment tasks
     */
    private void cancelStatistics() {
        if (mLogLevel <= Log.DEBUG && mNELogUtil != null) {
            mNELogUtil.log(Log.DEBUG, "cancel statistics", "debug");
        }
        // Stops only the timers that startStatisticsThread starts under the same url flags.
        if (isNeteaseURL) {
            stopGetStatisticsTask();
            stopSendStatisticsTask();
        }
        if (isNeteaseLiveURL) {
            stopJitterBufferTask();
            stopBufferTask();
        }
    }

    private void startStatisticsThread() {
        if (mLogLevel <= Log.DEBUG && mNELogUtil != null) {
            mNELogUtil.log(Log.DEBUG, "start statistics thread", "debug");
        }
        // Allocated before the timers start because GetStatisticsTask writes into it and
        // sendStatistics reads it; each preparation gets a zeroed array.
        mStatisticsArray = new int[8];

        // Urls on the recognised domain get the two statistics timers; live ones also get the two
        // buffer-adjust timers, each running every second.
        if (isNeteaseURL) {
            startGetStatisticsTask();
            startSendStatisticsTask();
        }

        if (isNeteaseLiveURL) {
            startJitterBufferTask();
            startBufferTask();
        }
    }

    private void switchUrl() {
        if (mLogLevel <= Log.INFO && mNELogUtil != null) {
            mNELogUtil.log(Log.INFO, "switchUrl", "info");
        }
        // Fallback to the second GSLB line: the statistics session is relabelled first, then the
        // engine gets the new url, the saved surface and the same key; unlike switchUrl(String) it
        // repeats neither GSLB nor option setup.
        NEStatisticsLog.setCdnType(GSLBCdnType[1]);
        NEStatisticsLog.setPullUrl(GSLBPullUrl[1]);

        try {
            _setDataSource(GSLBPullUrl[1], null, null);
        } catch (IOException e) {
            e.printStackTrace();
        }

        _setVideoSurface(mSurface);
        _prepareAsync(mKey);
    }

    private void switchUrl(String url) {
        if (mLogLevel <= Log.INFO && mNELogUtil != null) {
            mNELogUtil.log(Log.INFO, "switchUrl2", "info");
        }
        Surface surface;

        // Takes the surface from the holder again after the reset in switchContentUrl, then runs
        // the full setDataSource and prepareAsync path, including a new GSLB lookup for live urls.
        if (mSurfaceHolder != null) {
            surface = mSurfaceHolder.getSurface();
        } else {
            surface = null;
        }
        _setVideoSurface(surface);

        // The engine was reset, so the hardware-decoder option is sent again when it was on;
        // prepareAsync re-sends its own fixed options, but other app options are not repeated.
        if (mMediaCodecOn) {
            setOption(OPT_CATEGORY_PLAYER, "mediacodec", 1);
        }
        try {
            setDataSource(url);
        } catch (IOException e) {
            e.printStackTrace();
        }
        prepareAsync();
    }

    /**
     * switch from one url to another
     *
     * @param url
     */
    @Override
    public final int switchContentUrl(String url) {
        if (mLogLevel <= Log.INFO && mNELogUtil != null) {
            mNELogUtil.log(Log.INFO, "switchContentUrl", "info");
        }

        // A buffering start already shown to the app is closed with a 702 first, so the app is not
        // left in a buffering state across the switch.
        if (mBufferMsgSend) {
            if (mLogLevel <= Log.INFO && mNELogUtil != null) {
                mNELogUtil.log(Log.INFO, "switchContentUrl:send buffering end msg" , "info");
            }
            notifyOnInfo(702, 0);
            mBufferMsgSend = false;
        }
        // Order matters: mark the switch so the release broadcast is suppressed, reset the engine
        // and drop queued events, clear the Java-side session state, then prepare the new url.
        mSwitch = true;
        reset();
        resetPlayer();
        switchUrl(url);

        return 0;
    }
    
    /**
     * Resets the native player and drops pending events.
     */
    @Override
    public final void reset() {
        if (mLogLevel <= Log.INFO && mNELogUtil != null) {
            mNELogUtil.log(Log.INFO, "reset player!", "info");
        }
        stayAwake(false);
        // Stops the engine, then drops every queued event so listeners hear nothing more from the
        // old session; the video size goes back to 0.
        _reset();
        // make sure none of the listeners get called anymore
        mEventHandler.removeCallbacksAndMessages(null);
        mVideoWidth = 0;
        mVideoHeight = 0;
    }

    @Override
    public final void resetListeners() {
        // Also clears the codec selector, so onSelectCodec falls back to
        // DefaultMediaCodecSelector.
        super.resetListeners();
        mOnMediaCodecSelectListener = null;
    }

    /**
     * reset some parameters in java
     */
    private void resetPlayer() {
        if (mLogLevel <= Log.INFO && mNELogUtil != null) {
            mNELogUtil.log(Log.INFO, "resetPlayer!", "info");
        }
        // Statistics and other teardown run on their own threads; the fields below are cleared at
        // once, so the next setDataSource sets the url flags afresh.
        if (isNeteaseURL) {
            new ResetStatisticsThread(this).start();
        }
        new ResetThread(this).start();
        if (mLogLevel <= Log.INFO && mNELogUtil != null) {
            mNELogUtil.log(Log.INFO, "reset player!", "info");
        }

        mVideoWidth = 0;
        mVideoHeight = 0;
        mTelephoneManager = null;
        mConnectivityManager = null;
        mPrepared = false;
        mConnection = 0;
        isNeteaseURL = false;
        isNeteaseLiveURL = false;
        urlSwitched = false;
        cdnCount = 1;
    }

    /**
     * Reports the connection status and first-frame timings to the statistics server.
     */
    private void sendConnectionStatus(int connStatus) {
        // Runs on a timer thread: fills the statistics log with the startup timings, builds a JSON
        // report from the shared session fields, posts it to the fixed statistics endpoint and
        // reports success or failure back to the player.
        if (mNeStatisticsLog == null) {
            mNeStatisticsLog = new NEStatisticsLog();
        }

        if (mNeStatisticsLog != null) {
            NEStatisticsLog statisticsLog = mNeStatisticsLog;
            statisticsLog.logPath = mLogPath;
            NEStatisticsLog.logLevel = mLogLevel;
            statisticsLog.logUtil = mNELogUtil;
            statisticsLog.firstScreenTime = Integer.toString(mTotalFirstRenderDuration);
            statisticsLog.gslbDuration = Integer.toString(mGSLBDuration);
            statisticsLog.netConnectDuration = Integer.toString(mNetConnectDuration);
            statisticsLog.parseStreamDuration = Integer.toString(mParseStreamDuration);
            statisticsLog.receiveFirstPktDuration = Integer.toString(mReceiveFirstPktDuration);
            statisticsLog.firstPicRenderDuration = Integer.toString(mRenderFirstFrameDuration);
            long printTime = System.currentTimeMillis();
            statisticsLog.player = this;
            Long.toString(System.currentTimeMillis());
            // Status 2 marks a failure before preparation, so the first-screen time is sent as -1
            // instead of the stored value.
            if (connStatus == 2) {
                statisticsLog.firstScreenTime = Integer.toString(-1);
            }
            try {
                URL url = new URL("http://statistics.example/sdkstats/report/type=4?version=1");
                JSONObject object = new JSONObject();
                object.put("device_id", NEStatisticsLog.deviceId);
                object.put("session_id", NEStatisticsLog.sessionId);
                object.put("platform", "Android-" + Build.VERSION.RELEASE);
                object.put("manufacturer", Build.MODEL);
                object.put("network", NEStatisticsLog.network);
                object.put("isp", NEStatisticsLog.isp);
                object.put("sdk_version", NEStatisticsLog.sdkVersion);
                object.put("pull_url", NEStatisticsLog.pullUrl);
                object.put("cdn_type", NEStatisticsLog.cdnType);
                object.put("request_id", NEStatisticsLog.requestId);
                object.put("create_time", NEStatisticsLog.createTime);
                object.put("real_v_res", "0x0");
                if (NEStatisticsLog.hardware) {
                    object.put("hardware", "true");
                } else {
                    object.put("hardware", "false");
                }
                object.put("first_screen_time", statisticsLog.firstScreenTime);
                object.put("gslb_duration", statisticsLog.gslbDuration);
                object.put("net_connect_duration", statisticsLog.netConnectDuration);
                object.put("parse_stream_duration", statisticsLog.parseStreamDuration);
                object.put("receive_fiirst_pkt_duration", statisticsLog.receiveFirstPktDuration);
                object.put("first_pic_render_duration", statisticsLog.firstPicRenderDuration);
                object.put("connectStats", Integer.toString(connStatus));
                object.put("print_time", Long.toString(printTime));
                object.put("real_v_fps", Long.toString(0L));
                object.put("real_p_v_fps", Integer.toString(0));
                object.put("real_v_kbps", Integer.toString(0));
                object.put("real_a_kbps", Integer.toString(0));
                object.put("real_block_num", Integer.toString(0));
                object.put("real_flush_buf_num", Integer.toString(0));
                object.put("block_times", "");
                // JSONObject escapes '/' as "\/"; the replace undoes that so urls in the body read
                // plainly.
                String body = object.toString().replace("\\/", "/");
                // The stream is closed and the connection disconnected in finally blocks, so both
                // are released even when writing or reading the response code throws.
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                int responseCode;
                try {
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    OutputStream out = connection.getOutputStream();
                    try {
                        out.write(body.getBytes());
                    } finally {
                        out.close();
                    }
                    responseCode = connection.getResponseCode();
                } finally {
                    connection.disconnect();
                }
                // Only HTTP 200 counts as success; any other code, and any exception below, goes
                // to sendConnectionStatusError, which only logs.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    if (statisticsLog.logUtil != null && NEStatisticsLog.logLevel <= Log.INFO) {
                        statisticsLog.logUtil.log(Log.INFO, "test: in sendConnstatus finished", "info");
                    }
                    if (statisticsLog.player != null) {
                        statisticsLog.player.sendConnectionStatusFinished();
                    }
                } else {
                    if (statisticsLog.logUtil != null && NEStatisticsLog.logLevel <= Log.ERROR) {
                        statisticsLog.logUtil.log(Log.ERROR, "test: in sendConnstatus, response: " + responseCode, "error");
                    }
                    if (statisticsLog.player != null) {
                        statisticsLog.player.sendConnectionStatusError();
                    }
                }
            } catch (IOException e) {
                if (statisticsLog.player != null) {
                    statisticsLog.player.sendConnectionStatusError();
                }
                if (statisticsLog.logUtil != null && NEStatisticsLog.logLevel <= Log.ERROR) {
                    statisticsLog.logUtil.log(Log.ERROR, "test: in sendConnstatus, recv code is error: " + e.getMessage(), "error");
                }
            } catch (Exception e) {
                if (statisticsLog.player != null) {
                    statisticsLog.player.sendConnectionStatusError();
                }
                if (statisticsLog.logUtil != null && NEStatisticsLog.logLevel <= Log.ERROR) {
                    statisticsLog.logUtil.log(Log.ERROR, "test: in sendConnstatus, recv code is error2: " + e.getMessage(), "error");
                }
            }
        }
    }

    /**
     * check flv decryption key
     * @param key decryption key
     * @param len key length
     * @param listener callback invoked when finish check key
     */
    private void checkFlvDecryptionKey(final byte[] key, final int len, final NELivePlayer.Callback listener) {
        // Runs the key check in CheckFlvKeyTask with no arguments; the task reports to the
        // listener.
        new CheckFlvKeyTask(this, key, listener).execute(new String[0]);
    }

    /**
     * get decryption key from server
     * @param url media url
     * @param keyv verification key
     * @param tokenSrv address of the token service
     * @param userData user data for the request
     * @param listener callback invoked when get key
     */
    private void getDecryptionKey(final String url, final String keyv, final String tokenSrv, final String userData, final NELivePlayer.Callback listener){
        // Starts GetDecryptionKeyTask with the media url as its single argument.
        new GetDecryptionKeyTask(this, url, keyv, tokenSrv, userData, listener).execute(new String[]{url});
    }

    /**
     * send connection status
     */
    public final void sendConnectionStatusError() {
        if (mLogLevel <= Log.DEBUG && mNELogUtil != null) {
            mNELogUtil.log(Log.DEBUG, "send connection status error", "error");
        }
    }

    /**
     * send connection status
     */
    public final void sendConnectionStatusFinished() {
        if (mLogLevel <= Log.DEBUG && mNELogUtil != null) {
            mNELogUtil.log(Log.DEBUG, "send connection status finished", "debug");
        }
    }

    /**
     * send statistic log
     */
    public final void onStatisticsLogError() {
        if (mLogLevel <= Log.ERROR && mNELogUtil != null) {
            mNELogUtil.log(Log.ERROR, "send statistic log error!", "error");
        }
    }

    /**
     * send statistic log
     */
    public final void onStatisticsLogFinished() {
        if (mLogLevel <= Log.INFO && mNELogUtil != null) {
            mNELogUtil.log(Log.INFO, "send statistic log finished!", "info");
        }
    }

    /**
     * DownTactics
     */
    public final void onDownTacticsFinished(int LaunchDelay, int BufferTime, int JitterBufferSize, int JitterBufferMin, int JitterBufferMax, int JitterBufferUpDuration,
                                            int JitterBufferDownDuration, int JitterBufferUpH, int JitterBufferUpL, int JitterBufferDown, int FlushBufferSize,
                                            int FlushBufferDurationH, int FlushBufferDurationM, int FlushBufferDurationL, int aBufferTime, int aJitterBufferSize,
                                            int aJitterBufferMin, int aJitterBufferMax, int aJitterBufferUpDuration, int aJitterBufferDownDuration, int aJitterBufferUpH,
                                            int aJitterBufferUpL, int aJitterBufferDown, int aFlushBufferSize, int aFlushBufferDurationH, int aFlushBufferDurationM,
                                            int aFlushBufferDurationL, boolean isUploadLog) {
        // Stores all values for prepareAsync, which validates and applies them right after
        // dealGslbResponse returns.
        mLaunchDelay = LaunchDelay;
        mBufferTime = BufferTime;
        mJitterBufferSize = JitterBufferSize;
        mJitterBufferMin = JitterBufferMin;
        mJitterBufferMax = JitterBufferMax;
        mJitterBufferUpDuration = JitterBufferUpDuration;
        mJitterBufferDownDuration = JitterBufferDownDuration;
        mJitterBufferUpH = JitterBufferUpH;
        mJitterBufferUpL = JitterBufferUpL;
        mJitterBufferDown = JitterBufferDown;
        mFlushBufferSize = FlushBufferSize;
        mFlushBufferDurationH = FlushBufferDurationH;
        mFlushBufferDurationM = FlushBufferDurationM;
        mFlushBufferDurationL = FlushBufferDurationL;
        mABufferTime = aBufferTime;
        mAJitterBufferSize = aJitterBufferSize;
        mAJitterBufferMin = aJitterBufferMin;
        mAJitterBufferMax = aJitterBufferMax;
        mAJitterBufferUpDuration = aJitterBufferUpDuration;
        mAJitterBufferDownDuration = aJitterBufferDownDuration;
        mAJitterBufferUpH = aJitterBufferUpH;
        mAJitterBufferUpL = aJitterBufferUpL;
        mAJitterBufferDown = aJitterBufferDown;
        mAFlushBufferSize = aFlushBufferSize;
        mAFlushBufferDurationH = aFlushBufferDurationH;
        mAFlushBufferDurationM = aFlushBufferDurationM;
        mAFlushBufferDurationL = aFlushBufferDurationL;
        NELogUtil logUtil = mNELogUtil;
        // mNELogUtil is null until setLogPath runs, and then no upload log is stored.
        if (logUtil != null) {
            logUtil.uploadLog = isUploadLog;
        }
        // With upload on, the current SDK info and log are saved as a record with status 0 and the
        // create time taken from sdkInfo.
        if (logUtil != null && logUtil.uploadLog) {
            // store the current SDK log for upload, keeping only the newest records
            JSONObject sdkInfo = logUtil.sdkInfo;
            String sdkLog = logUtil.sdkLog;
            UploadLogRecord record = new UploadLogRecord();
            record.sdkInfo = sdkInfo.toString();
            record.sdkLog = sdkLog;
            record.status = 0;
            record.createTime = sdkInfo.optString("create_time");
            LogDatabase logDatabase = logUtil.getLogDatabase();
            if (logDatabase.db != null) {
                Cursor cursor = null;
                try {
                    // Prunes to the four newest rows before inserting: ids are read newest first,
                    // and with more than four the fourth id is the cut-off, so for ids 1 to 7 the
                    // cut-off is 4, ids 1 to 3 are deleted and the insert leaves five rows.
                    cursor = logDatabase.db.rawQuery("SELECT id FROM upload_log ORDER BY id DESC", null);
                    if (cursor.getCount() > 4) {
                        cursor.moveToPosition(3);
                        int id = cursor.getInt(0);
                        logDatabase.db.delete("upload_log", "id < ?", new String[]{String.valueOf(id)});
                    }
                    logDatabase.db.execSQL("INSERT INTO upload_log(sdkInfo,sdkLog,status,createTime) VALUES(?,?,?,?)",
                            new Object[]{record.sdkInfo, record.sdkLog, Integer.valueOf(record.status), record.createTime});
                } catch (Exception e) {
                    // Database errors are printed and skipped so setup continues; the cursor is
                    // closed either way.
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            // Reloads the stored records into the log util for the later upload.
            logUtil.storedLogs = logUtil.getLogDatabase().queryLogs();
        }
        // Set after the values are stored; prepareAsync reads it to decide whether to apply them.
        mUseDownTactics = true;
        if (mLogLevel <= Log.DEBUG && mNELogUtil != null) {
            mNELogUtil.log(Log.DEBUG, "DownTactics finished!", "debug");
        }
    }

    public final void onDownTacticsError() {
        // Keeps prepareAsync from sending any buffer parameter; values from an earlier response
        // stay in the fields but are ignored.
        mUseDownTactics = false;
        if (mLogLevel <= Log.ERROR && mNELogUtil != null) {
            mNELogUtil.log(Log.ERROR, "DownTactics error!", "error");
        }
    }

    final void stopBufferTask() {
        // Retries cancel up to four times with a 500 ms sleep between, at most 1500 ms in all,
        // then drops the task and cancels its timer; the statistics and jitter timers use the same
        // pattern.
        int cnt = 0;
        if (mAdjustBufferTask != null) {
            while (mAdjustBufferTask != null && !mAdjustBufferTask.cancel()) {
                if (++cnt > 3) {
                    break;
                }
                SystemClock.sleep(500);
            }
            mAdjustBufferTask = null;
        }
        if (mAdjustBufferTimer != null) {
            mAdjustBufferTimer.cancel();
            mAdjustBufferTimer = null;
        }
    }

    final void stopGetStatisticsTask() {
        int cnt = 0;
        if (mGetStatisticsTask != null) {
            while (mGetStatisticsTask != null && !mGetStatisticsTask.cancel()) {
                if (++cnt > 3) {
                    break;
                }
                SystemClock.sleep(500);
            }
            mGetStatisticsTask = null;
        }
        if (mGetStatisticsTimer != null) {
            mGetStatisticsTimer.cancel();
            mGetStatisticsTimer = null;
        }
    }

    final void stopJitterBufferTask() {
        int cnt = 0;
        if (mAdjustJitterBufferTask != null) {
            while (mAdjustJitterBufferTask != null && !mAdjustJitterBufferTask.cancel()) {
                if (++cnt > 3) {
                    break;
                }
                SystemClock.sleep(500);
            }
            mAdjustJitterBufferTask = null;
        }
        if (mAdjustJitterBufferTimer != null) {
            mAdjustJitterBufferTimer.cancel();
            mAdjustJitterBufferTimer = null;
        }
    }

    final void stopSendConnStatusTask() {
        // The timer is cancelled only when a task was recorded; startSendConnStatusTask always
        // sets both together.
        if (mSendConnStatusTask != null) {
            // The task is one-shot, so cancel() is false once it has run and is not retried.
            mSendConnStatusTask.cancel();
            mSendConnStatusTask = null;

            if (mSendConnStatusTimer != null) {
                mSendConnStatusTimer.cancel();
                mSendConnStatusTimer = null;
            }
        }
    }

    final void stopSendStatisticsTask() {
        int cnt = 0;
        if (mSendStatisticsTask != null) {
            while (mSendStatisticsTask != null && !mSendStatisticsTask.cancel()) {
                if (++cnt > 3) {
                    break;
                }
                SystemClock.sleep(500);
            }
            mSendStatisticsTask = null;
        }
        if (mSendStatisticsTimer != null) {
            mSendStatisticsTimer.cancel();
            mSendStatisticsTimer = null;
        }
    }

    /**
     * Runs at once and then every 1000 ms; any earlier timer is stopped first so only one poll
     * runs.
     */
    private void startGetStatisticsTask() {
        stopGetStatisticsTask();
        mGetStatisticsTimer = new Timer();
        mGetStatisticsTask = new GetStatisticsTask();
        mGetStatisticsTimer.schedule(mGetStatisticsTask, (long)0, 1000);
    }

    private void startSendConnStatusTask() {
        stopSendConnStatusTask();
        mSendConnStatusTimer = new Timer();
        mSendConnStatusTask = new SendConnectionStatusTask();
        mSendConnStatusTimer.schedule(mSendConnStatusTask, (long)0);
    }

    private void startBufferTask() {
        stopBufferTask();
        mAdjustBufferTimer = new Timer();
        mAdjustBufferTask = new AdjustBufferTask();
        mAdjustBufferTimer.schedule(mAdjustBufferTask, (long)0, 1000);
    }

    private void startJitterBufferTask() {
        stopJitterBufferTask();
        mAdjustJitterBufferTimer = new Timer();
        mAdjustJitterBufferTask = new AdjustJitterBufferTask();
        mAdjustJitterBufferTimer.schedule(mAdjustJitterBufferTask, (long)0, 1000);
    }

    /**
     * Buffering lengths are kept as strings and uploaded with the next batch; the list is created
     * here when statistics have not set it up.
     */
    private void setBufferingDuration(int time) {
        if (mBufferingDurationArray == null) {
            mBufferingDurationArray = new ArrayList<String>();
        }
        mBufferingDurationArray.add(Integer.toString(time));
    }

    final void sendRemainStatisticsData() {
        // On teardown the partial batch is uploaded only when more than one sample exists, with
        // mNum - 1 as the count and false as the last argument: with 5 samples, 4 are sent.
        if (mNum > 1) {
            mNeStatisticsLog.upload(this, mStatisticsPrintTimeArray, mVideoWidth + "x" + mVideoHeight, mStatisticsVideoReceiveFrameRateArray,
                mStatisticsVideoPlayFrameRateArray, mStatisticsVideoReceiveBitRateArray, mStatisticsAudioReceiveBitRateArray,
                mStatisticsBlockNumberArray, mStatisticsFlushBufferNumberArray, mBufferingDurationArray, mStatisticsResolutionArray, mNum - 1, false);
            mNum = 0;
            mBufferingDurationArray.clear();
        }
    }

    @SuppressLint("Wakelock")
    private void stayAwake(boolean awake) {
        // The wake lock is touched only when one exists and its held state differs; the keep-awake
        // flag is recorded either way and pushed to the holder.
        if (mWakeLock != null) {
            if (awake && !mWakeLock.isHeld()) {
                mWakeLock.acquire();
            } else if (!awake && mWakeLock.isHeld()) {
                mWakeLock.release();
            }
        }
        mStayAwake = awake;
        updateSurfaceScreenOn();
    }

    private void updateSurfaceScreenOn() {
        // The screen stays on only while both flags hold, for example after
        // setScreenOnWhilePlaying(true) and start(); pause, stop, completion or an error clears
        // it.
        if (mSurfaceHolder != null) {
            mSurfaceHolder.setKeepScreenOn(mScreenOnWhilePlaying && mStayAwake);
        }
    }

    public final void setOnNativeInvokeListener(OnNativeInvokeListener listener) {
        mOnNativeInvokeListener = listener;
    }

    public final void setOnControlMessageListener(OnControlMessageListener listener) {
        mOnControlMessageListener = listener;
    }

    public final void setOnMediaCodecSelectListener(OnMediaCodecSelectListener listener) {
        mOnMediaCodecSelectListener = listener;
    }

    /**
     * Forwards engine log text at info level without checking mLogLevel, and drops it when no log
     * util exists.
     */
    private void onLogCallback(String msg){
        if (mNELogUtil != null){
            mNELogUtil.log(Log.INFO, msg, "info");
        }
    }

    /**
     * Passes the decoder mode reported by event 1001 to the statistics log's static hardware flag,
     * which sendConnectionStatus then reports.
     */
    private void setStatisticLogCodecType() {
        if (mNeStatisticsLog == null) {
            mNeStatisticsLog = new NEStatisticsLog();
        }
        if (mNeStatisticsLog != null){
            NEStatisticsLog.setHardware(mMediaCodecOn);
        }
    }

    private void onVideoRelease() {
        Log.i(TAG, "release source success!!!");
        // Outside a url switch the first release report broadcasts and sets mReleaseSuccess, the
        // next clears it, so reports alternate; prepareAsync resets it to false.
        if (!mSwitch) {
            if (!mReleaseSuccess) {
                sendNoRecordPermissionEvent();
                mReleaseSuccess = true;
            } else {
                mReleaseSuccess = false;
            }
        }
    }

    /*
     * Broadcasts that the player released its resources.
     */
    private void sendNoRecordPermissionEvent() {
        Context context = mContext;
        if (context == null){
            Log.e(TAG, "context is null!");
        } else {
            try {
                context.sendBroadcast(new Intent(NELP_RELEASE_SUCCESS));
            } catch (Exception e) {
                Log.e(TAG, "send release source success notification failed: " + e.getMessage());
            }
            // The context is dropped after the broadcast, so a later call on this player only logs
            // that the context is null.
            mContext = null;
        }
    }

    private NEGslbOutParam getDownTactics(Context context, String urlInfo, String version) {
        
        // Builds a request with the pull url, the version with "-android" and collected SDK
        // parameters, sends it asynchronously, then waits on the request's lock for at most 3000
        // ms; the handler fills mOutParam through the reference set below.
        mOutParam = new NEGslbOutParam();
        GslbRequest mNeGslbRequest = new GslbRequest();
        GslbRequest.logLevel = mLogLevel;
        mNeGslbRequest.logUtil = mNELogUtil;

        /**
         * 1: send gslb request
         */
        String urlDnsIp = gslbParseDnsIp;
        mNeGslbRequest.outParam = mOutParam;
        JSONObject request = new JSONObject();
        JSONObject sdkParas = SdkInfoCollector.collect(context, urlInfo);
        try {
            request.put("pullUrl", urlInfo);
            request.put("version", version + "-android");
            request.put("sdkParas", sdkParas);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a resolved address changes the target; otherwise GslbRequest.requestUrl keeps its
        // current value.
        if (urlDnsIp != null) {
            GslbRequest.requestUrl = String.format(Locale.US, "http://%s/getpullurl", urlDnsIp);
        }
        new HttpRequest("POST", GslbRequest.requestUrl, request.toString(),
                new GslbResponseHandler(mNeGslbRequest)).execute();

        /**
         * 2:parse DownTactics get response
         */
        try {
            synchronized (mNeGslbRequest.lock) {
                if (mNeGslbRequest.logUtil != null && GslbRequest.logLevel <= Log.DEBUG) {
                    mNeGslbRequest.logUtil.log(Log.DEBUG, "gslb request wait", "debug");
                }
                // waitFinished skips the wait when the response arrived before this thread took
                // the lock; after a reply or the 3000 ms limit it is set true either way.
                if (!mNeGslbRequest.waitFinished) mNeGslbRequest.lock.wait(3000L);
                mNeGslbRequest.waitFinished = true;
                if ((mNeGslbRequest.logUtil != null) && (GslbRequest.logLevel <= Log.DEBUG)) {
                    mNeGslbRequest.logUtil.log(Log.DEBUG, "gslb request wait timeout: 3000", "debug");
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        
        // Returned even after a timeout, when its fields hold only what the handler had set by
        // then.
        return mOutParam;
    }

    /**
     * Runs a DownTacticsRequest and keeps its result in mSDKParams as well as returning it.
     */
    private SdkParams getDownTacticsParams(String url, Context context) {
        mSDKParams = new SdkParams();
        DownTacticsRequest request = new DownTacticsRequest();
        DownTacticsRequest.logLevel = mLogLevel;
        request.logUtil = mNELogUtil;
        mSDKParams = request.getParams(url, context);
        return mSDKParams;
    }

    private void parsePullUrls(NEGslbOutParam param) {
        // Fresh arrays of CDN_NUM slots on each call; cdnCount keeps the full line count, but at
        // most two lines are read.
        GSLBPullUrl = new String[CDN_NUM];
        GSLBCdnType = new String[CDN_NUM];
        GSLBResolved = new boolean[CDN_NUM];

        JSONObject object = null;
        String url = null;
        String cdnType = null;
        NEGslbOutParam.CND_TYPE type = NEGslbOutParam.CND_TYPE.NULL;
        JSONArray lines = param.pullUrls;
        if (lines != null) {
            cdnCount = lines.length();
            int lineCount = Math.min(cdnCount, CDN_NUM);
            for (int i = 0; i < lineCount; i++) {
                try {
                    object = lines.getJSONObject(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (object != null) {
                    url = object.optString("url");
                    cdnType = object.optString("cdnType");
                    object.optBoolean("resolved");

                    // type is declared outside the loop, so a line whose cdnType matches no case
                    // keeps the previous line's type; with an empty url, "Unknown" does not select
                    // SERVER_AUTO.
                    if (StringUtil.isEmpty(url)) {
                        if ("CNC".equals(cdnType)) {
                            type = NEGslbOutParam.CND_TYPE.WANGSU;
                        } else if ("dnion".equals(cdnType)) {
                            type = NEGslbOutParam.CND_TYPE.DILIAN;
                        }
                    } else if ("CNC".equals(cdnType)) {
                        type = NEGslbOutParam.CND_TYPE.WANGSU;
                    } else if ("dnion".equals(cdnType)) {
                        type = NEGslbOutParam.CND_TYPE.DILIAN;
                    } else if ("Unknown".equals(cdnType)) {
                        type = NEGslbOutParam.CND_TYPE.SERVER_AUTO;
                    }

                    if (url != null) {
                        GSLBPullUrl[i] = url;
                    }
                    // WANGSU is labelled "ws", DILIAN "dnlive", and any other type "unknown".
                    if (NEGslbOutParam.CND_TYPE.WANGSU.equals(type)) {
                        GSLBCdnType[i] = "ws";
                    } else if(NEGslbOutParam.CND_TYPE.DILIAN.equals(type)){
                        GSLBCdnType[i] = "dnlive";
                    } else {
                        GSLBCdnType[i] = "unknown";
                    }

                    // Overwritten for each line read, so dealGslbResponse sees the type of the
                    // last line processed.
                    mOutParam.cdnType = type;
                    
                }
            }
        }
    }
    
    /**
     * Called with the weak reference given to native_setup; a missing reference or a collected
     * player throws, and an app interceptor can claim the request before any built-in handling.
     */
    @CalledByNative
    private static boolean onNativeInvoke(Object weakThiz, int what, Bundle args) {
        Log.i(TAG, String.format(Locale.US, "onNativeInvoke %d", what));
        if (weakThiz == null || !(weakThiz instanceof WeakReference<?>))
            throw new IllegalStateException("<null weakThiz>.onNativeInvoke()");

        @SuppressWarnings("unchecked")
        WeakReference<NEMediaPlayer> weakPlayer = (WeakReference<NEMediaPlayer>) weakThiz;
        NEMediaPlayer player = weakPlayer.get();
        if (player == null) {
            throw new IllegalStateException("<null weakPlayer>.onNativeInvoke()");
        }

        OnNativeInvokeListener listener = player.mOnNativeInvokeListener;
        if (listener != null && listener.shouldIntercept()) {
            return true;
        }

        switch (what) {
        // Request 65536 asks for a new url: without a control-message listener it returns false, a
        // negative or missing segment_index throws, as does a null url, and otherwise the url is
        // written into args under "url" and true is returned.
        case 65536: {
            OnControlMessageListener onControlMessageListener = player.mOnControlMessageListener;
            if (onControlMessageListener == null)
                return false;

            int segmentIndex = args.getInt("segment_index", -1);
            if (segmentIndex < 0)
                throw new InvalidParameterException("onNativeInvoke(invalid segment index)");

            String newUrl = onControlMessageListener.getNewUrl();
            if (newUrl == null)
                throw new RuntimeException(new IOException("onNativeInvoke() = <NULL newUrl>"));

            args.putString("url", newUrl);
            return true;
        }
        default:
            return false;
        }
    }

    /**
     * Unlike onNativeInvoke, a missing reference or collected player returns null instead of
     * throwing; otherwise the app's selector or the default picks the codec name.
     */
    @CalledByNative
    private static String onSelectCodec(Object weakThiz, String mimeType, int profile, int level) {
        if (weakThiz == null || !(weakThiz instanceof WeakReference<?>)) {
            return null;
        }

        @SuppressWarnings("unchecked")
        WeakReference<NEMediaPlayer> weakPlayer = (WeakReference<NEMediaPlayer>) weakThiz;
        NEMediaPlayer player = weakPlayer.get();
        if (player == null) {
            return null;
        }

        OnMediaCodecSelectListener listener = player.mOnMediaCodecSelectListener;
        if (listener == null)
            listener = DefaultMediaCodecSelector.DEFAULT_INSTANCE;

        return listener.selectCodec(mimeType, profile, level);
    }
    
    /**
     * Scans every decoder on the device and returns the name of the highest-ranked one for the
     * mime type, or null when none qualifies.
     */
    public static final class DefaultMediaCodecSelector implements OnMediaCodecSelectListener {
        public static final DefaultMediaCodecSelector DEFAULT_INSTANCE = new DefaultMediaCodecSelector();

        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public final String selectCodec(String mimeType, int profile, int level) {
            
            // The MediaCodecList index methods need API 16, so older devices get null.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                return null;

            if (TextUtils.isEmpty(mimeType))
                return null;

            Log.i(TAG, String.format(Locale.US, "onSelectCodec: mime=%s, profile=%d, level=%d", mimeType, profile, level));
            ArrayList<CodecCandidate> candidateCodecList = new ArrayList<CodecCandidate>();
            int numCodecs = MediaCodecList.getCodecCount();
            for (int i = 0; i < numCodecs; i++) {
                MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);

                Log.d(TAG, String.format(Locale.US, "  found codec: %s", codecInfo.getName()));
                if (codecInfo.isEncoder()) {
                    continue;
                }

                String[] types = codecInfo.getSupportedTypes();
                if (types == null)
                    continue;

                for (String type : types) {
                    if (TextUtils.isEmpty(type))
                        continue;

                    Log.d(TAG, String.format(Locale.US, "    mime: %s", type));

                    // Mime types are compared ignoring case, and CodecCandidate.create can still
                    // reject a match by returning null.
                    if (!type.equalsIgnoreCase(mimeType))
                        continue;

                    CodecCandidate candidate = CodecCandidate.create(codecInfo, mimeType);
                    if (candidate == null)
                        continue;

                    candidateCodecList.add(candidate);

                    Log.i(TAG, String.format(Locale.US, "candidate codec: %s rank=%d", codecInfo.getName(), candidate.rank));
                    candidate.dumpProfileLevels(mimeType);
                }
            }

            if (candidateCodecList.isEmpty()) {
                return null;
            } else {
                // The first codec in list order wins ties because only a strictly higher rank
                // replaces it: ranks 400, 700, 700 select the first 700.
                CodecCandidate bestCodec = candidateCodecList.get(0);

                for (CodecCandidate codec : candidateCodecList) {
                    if (codec.rank > bestCodec.rank) {
                        bestCodec = codec;
                    }
                }
                
                // A best rank below 600 is rejected with null; 600 itself is accepted.
                if (bestCodec.rank < 600) {
                    Log.w(TAG, String.format(Locale.US, "unaccetable codec: %s", bestCodec.codecInfo.getName()));
                    return null;
                } else {
                    Log.i(TAG, String.format(Locale.US, "selected codec: %s rank=%d", bestCodec.codecInfo.getName(), bestCodec.rank));
                    return bestCodec.codecInfo.getName();
                }
            }
        }
    }

    /*
     * EventHandler
     */
    final class EventHandler extends Handler {
        /**
         * The player reference is weak, but as an inner class the handler also reads and writes
         * the enclosing player's fields directly for logging and timings.
         */
        final WeakReference<NEMediaPlayer> playerRef;

        public EventHandler(NEMediaPlayer mp, Looper looper) {
            super(looper);
            playerRef = new WeakReference<NEMediaPlayer>(mp);
        }

        @Override
        public final void handleMessage(Message msg) {
            NEMediaPlayer player = playerRef.get();
            // Events arriving after the player is collected or while the engine pointer is 0 are
            // logged and dropped.
            if (player == null || player.mNativeMediaPlayer == 0) {
                Log.w(TAG, "NEMediaPlayer went away with unhandled events");
                return;
            }

            switch (msg.what) {
            case MEDIA_PREPARED:
                if (mLogLevel <= Log.INFO && mNELogUtil != null) {
                    mNELogUtil.log(Log.INFO, "MEDIA_PREPARED", "info");
                }

                // Sets the shared prepared flag before notifying, so listeners can already read
                // position and duration; statistics timers start only for the recognised domain.
                mPrepared = true;
                player.notifyOnPrepared();
                if (isNeteaseURL) {
                    player.startStatisticsThread();
                }
                return;

            case MEDIA_PLAYBACK_COMPLETE:
                if (mLogLevel <= Log.INFO && mNELogUtil != null) {
                    mNELogUtil.log(Log.INFO, "MEDIA_PLAYBACK_COMPLETE", "info");
                }
                // Completion turns keep-awake off and stops the statistics timers before listeners
                // are told.
                player.stayAwake(false);
                if (isNeteaseURL) {
                    player.cancelStatistics();
                }
                player.notifyOnCompletion();
                return;

            case MEDIA_BUFFERING_DURATION:
                if (isNeteaseURL) {
                    // Stores arg1 and appends it to the buffering list uploaded with the next
                    // batch, only for the recognised domain.
                    player.mBufferingDuration = msg.arg1;
                    player.setBufferingDuration(player.mBufferingDuration);
                }
                return;

            case MEDIA_SEEK_COMPLETE:
                player.notifyOnSeekComplete();
                return;

            case MEDIA_NET_CONNECT_DURATION: {
                if (mLogLevel <= Log.INFO && mNELogUtil != null) {
                    mNELogUtil.log(Log.INFO, "media net connect duration = " + msg.arg1, "info");
                }
                mNetConnectDuration = msg.arg1;
                return;
            }
            case MEDIA_PARSE_STREAM_DURATION: {
                if (mLogLevel <= Log.INFO && mNELogUtil != null) {
                    mNELogUtil.log(Log.INFO, "media parse stream duration = " + msg.arg1, "info");
                }
                mParseStreamDuration = msg.arg1;
                return;
            }
            case MEDIA_RECEIVE_FIRST_PKT_DURATION: {
                if (mLogLevel <= Log.INFO && mNELogUtil != null) {
                    mNELogUtil.log(Log.INFO, "media receive first pkt duration = " + msg.arg1, "info");
                }
                mReceiveFirstPktDuration = msg.arg1;
                return;
            }
            case MEDIA_RENDER_FIRST_FRAME_DURATION: {
                if (mLogLevel <= Log.INFO && mNELogUtil != null) {
                    mNELogUtil.log(Log.INFO, "media render first frame duration = " + msg.arg1 + " first screen duration = " + msg.arg2, "info");
                }
                mRenderFirstFrameDuration = msg.arg1;
                // Total first-screen time is the engine's arg2 plus the Java prepare time: arg2
                // 900 with mPrepareDuration 350 gives 1250; a status 1 report is then queued.
                mTotalFirstRenderDuration = msg.arg2 + (int)mPrepareDuration;
                if (mLogLevel <= Log.INFO && mNELogUtil != null) {
                    mNELogUtil.log(Log.INFO, "mFirstRenderDuration = " + mTotalFirstRenderDuration, "info");
                }
                if (isNeteaseURL) {
                    player.sendConnectionStatusThread(1);
                }
                return;
            }
            case MEDIA_FIRST_RENDER_DURATION: {
                if (mLogLevel <= Log.INFO && mNELogUtil != null) {
                    mNELogUtil.log(Log.INFO, "first render duration = " + msg.arg1, "info");
                }
                return;
            }
            case MEDIA_SET_VIDEO_SIZE:
                if (mLogLevel <= Log.INFO && mNELogUtil != null) {
                    mNELogUtil.log(Log.INFO, "MEDIA_SET_VIDEO_SIZE: w = " + msg.arg1 + " h = " + msg.arg2, "info");
                }
                // The size from arg1 and arg2 is stored and reported together with the last aspect
                // ratio from MEDIA_SET_VIDEO_SAR.
                player.mVideoWidth = msg.arg1;
                player.mVideoHeight = msg.arg2;
                player.notifyOnVideoSizeChanged(player.mVideoWidth, player.mVideoHeight,
                                          player.mVideoSarNum, player.mVideoSarDen);
                return;

            case MEDIA_ERROR:
                if (mLogLevel <= Log.INFO && mNELogUtil != null) {
                    mNELogUtil.log(Log.INFO, "Error (" + msg.arg1 + "," + msg.arg2 + ")", "info");
                }
                // Before preparation, on a live url whose GSLB response had more than one line and
                // with no switch yet, the error is hidden: the engine is reset and the second line
                // tried once; otherwise a status 2 report or timer stop follows, then the error
                // listener, and completion when no listener handled it.
                if (!mPrepared && !urlSwitched && isNeteaseLiveURL && cdnCount > 1) {
                    player.reset();
                    player.switchUrl();
                    urlSwitched = true;
                } else {
                    if (!mPrepared && isNeteaseURL) {
                        player.sendConnectionStatusThread(2);
                    }
                    if (isNeteaseURL && mPrepared) {
                        player.cancelStatistics();
                    }
                    if (!player.notifyOnError(msg.arg1, msg.arg2)) {
                        player.notifyOnCompletion();
                    }
                }
                // Both paths end with keep-awake off.
                player.stayAwake(false);
                return;

            case MEDIA_INFO:
                switch (msg.arg1) {
                case 3: // first video frame rendered
                    if (mLogLevel <= Log.INFO && mNELogUtil != null) {
                        mNELogUtil.log(Log.INFO, "NELP_FIRST_VIDEO_RENDERED", "info");
                    }
                    player.notifyOnInfo(msg.arg1, msg.arg2);
                    break;
                case 701: // buffering start
                    if (mLogLevel <= Log.INFO && mNELogUtil != null) {
                        mNELogUtil.log(Log.INFO, "MEDIA_INFO_BUFFERING_START", "info");
                    }
                    // Buffering start clears the flag and starts BufferingTimeoutThread; this
                    // handler does not forward the 701 itself.
                    timeOut.set(false);
                    new BufferingTimeoutThread(this).start();
                    
                    break;
                case 702: // buffering end
                    if (mLogLevel <= Log.INFO && mNELogUtil != null) {
                        mNELogUtil.log(Log.INFO, "MEDIA_INFO_BUFFERING_END", "info");
                    }
                    synchronized (mLock) {
                        // The end is forwarded only if timeOut was already true before this event,
                        // and it stays true either way; notify wakes one thread waiting on mLock.
                        if (timeOut.getAndSet(true)) {
                            player.notifyOnInfo(msg.arg1, msg.arg2);
                        }
                        mLock.notify();
                    }
                    
                    break;
                case 10002: // first audio frame rendered
                    if (mLogLevel <= Log.INFO && mNELogUtil != null) {
                        mNELogUtil.log(Log.INFO, "NELP_FIRST_AUDIO_RENDERED", "info");
                    }
                    player.notifyOnInfo(msg.arg1, msg.arg2);
                    break;
                }
                return;

            case MEDIA_SET_VIDEO_SAR:
                // The aspect ratio is stored and reported together with the current size.
                player.mVideoSarNum = msg.arg1;
                player.mVideoSarDen = msg.arg2;
                player.notifyOnVideoSizeChanged(player.mVideoWidth, player.mVideoHeight,
                                          player.mVideoSarNum, player.mVideoSarDen);
                return;

            case 1001: // decoder type report: arg1 == 1 means hardware decoding
                // Overwrites the choice made by setHardwareDecoder and pushes it to the statistics
                // log.
                mMediaCodecOn = msg.arg1 == 1;
                if (mLogLevel <= Log.INFO && mNELogUtil != null) {
                    mNELogUtil.log(Log.INFO, "mMediaCodecOn = " + mMediaCodecOn, "info");
                }
                player.setStatisticLogCodecType();
                return;

            case MEDIA_VIDEO_PARSE_ERROR:
                if (mLogLevel <= Log.ERROR && mNELogUtil != null) {
                    mNELogUtil.log(Log.ERROR, "MEDIA_VIDEO_PARSE_ERROR", "error");
                }
                player.notifyOnVideoParseError();
                return;

            // These codes are accepted and ignored.
            case MEDIA_NOP:
            case MEDIA_BUFFERING_UPDATE:
            case MEDIA_TIMED_TEXT:
                break;

            default:
                // Unknown codes are logged at error level and ignored.
                Log.e(TAG, "Unknown message type " + msg.what);
            }
        }
    }

    /*
     * JNI Entries
     */

    @CalledByNative
    private static void postEventFromNative(Object weakThiz, int what,
            int arg1, int arg2, Object obj) {
        // A null reference drops the event, and so does a collected player.
        if (weakThiz == null)
            return;

        @SuppressWarnings("unchecked")
        NEMediaPlayer player = ((WeakReference<NEMediaPlayer>) weakThiz).get();
        if (player != null) {
            // The start for MEDIA_INFO with arg1 2 runs here on the engine's calling thread,
            // before the event itself is queued.
            if (what == MEDIA_INFO && arg1 == NELP_STARTED_AS_NEXT) {
                player.start();
            }
            // All other handling moves to the handler's looper thread; with no handler the event
            // is lost.
            if (player.mEventHandler != null) {
                Message m = player.mEventHandler.obtainMessage(what, arg1, arg2, obj);
                player.mEventHandler.sendMessage(m);
            }
        }
    }
}
