/*
 * Every player call is keyed on the player key given to attachView, so attachView must come before
 * any other call; onDestroy removes the four listeners it registers. Two flags, playing and
 * paused, record what the user wants; the surface callbacks, onResume and the prepared listener
 * read them to decide whether to start the player once a surface is there. While playing, a 400 ms
 * timer pushes the position to the view unless a seek is in progress. Swipes go through two
 * controllers sharing one axis-detection routine and differing only in the level they read and
 * write.
 */
package com.netease.meixue.presenter;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.WindowManager;

import com.netease.meixue.autoplay.LivePlayerManager;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.activity.VideoFullscreenActivity;
import com.netease.neliveplayer.sdk.NELivePlayer;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Presenter of the full-screen player. It drives the player the detail page already holds (same
 * player key), so playback goes on where it was; a url is only loaded when that player is idle.
 * Vertical swipes on the left side set the brightness, on the right side the volume; horizontal
 * swipes ask for a fast seek. Play states are the player manager's (4 playing, 5 paused).
 */
public class VideoPlayerPresenter implements TextureView.SurfaceTextureListener {

    static final int STATE_PLAYING = 4;
    static final int STATE_PAUSED = 5;
    /** A full-height swipe seeks this many seconds. */
    static final int SEEK_SECONDS_PER_HEIGHT = 90;

    @Inject
    LivePlayerManager playerManager;

    /**
     * Null after onDestroy; every listener and the timer check it before touching the view.
     */
    private VideoFullscreenActivity view;
    private String playerKey;
    private String videoUrl;
    private Surface surface;
    /**
     * playing and paused are kept apart: onResume and the prepared listener only start the player
     * when playing is set and paused is not, and setPlaying/setPaused let a caller seed them
     * before the surface exists.
     */
    private boolean playing;
    private boolean paused;
    /**
     * In milliseconds; -1 means no seek is pending, and the progress timer only updates the view
     * while this is negative.
     */
    private long seekPosition = -1;
    private Subscription progressSubscription;
    private BrightnessController brightnessController;
    private VolumeController volumeController;

    @Inject
    public VideoPlayerPresenter() {
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * The same listener instances are passed to the remove calls in onDestroy, so these fields
     * must not be replaced in between.
     */
    public void attachView(VideoFullscreenActivity view, String playerKey) {
        this.view = view;
        this.playerKey = playerKey;
        brightnessController = new BrightnessController(this);
        volumeController = new VolumeController(this);
        playerManager.addCompletionListener(playerKey, completionListener);
        playerManager.addInfoListener(playerKey, infoListener);
        playerManager.addBufferingListener(playerKey, bufferingListener);
        playerManager.addErrorListener(playerKey, errorListener);
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * The side bars take the share of the screen height that the video surface takes.
     */
    public void setSurfaceSize(int width, int height) {
        if (view != null && height > 0) {
            // Only the height is used. Example: a surface 540 pixels high on a screen of 1080
            // gives a scale of 0.5.
            view.setScreenScale((float) height / DeviceUtils.getScreenHeight(view));
        }
    }

    public BrightnessController getBrightnessController() {
        return brightnessController;
    }

    public VolumeController getVolumeController() {
        return volumeController;
    }

    public int getPlayState() {
        return playerManager.getState(playerKey);
    }

    public long getCurrentPosition() {
        return playerManager.getCurrentPosition(playerKey);
    }

    public long getTotalDuration() {
        return playerManager.getDuration(playerKey);
    }

    public long getPlayedTime() {
        return playerManager.getPlayedDuration(playerKey);
    }

    public long getSeekPosition() {
        return seekPosition;
    }

    /**
     * seconds is a position in seconds, kept in milliseconds within the video; clear, or a
     * negative position, means no seek is pending (-1).
     */
    public void setSeekPosition(long seconds, boolean clear) {
        if (clear || seconds < 0) {
            seekPosition = -1;
        } else {
            long duration = getTotalDuration();
            // Example: 100 seconds with a 90000 ms video gives min(100000, 90000) = 90000. With no
            // known duration (0 or less) the position is kept unclamped, 100000.
            seekPosition = duration > 0 ? Math.min(seconds * 1000, duration) : seconds * 1000;
        }
    }

    public void seekTo(long position) {
        playerManager.seekTo(playerKey, position);
    }

    public void seekToFraction(float fraction) {
        long duration = getTotalDuration();
        // Does nothing while the duration is unknown. Example: fraction 0.25 of 120000 ms seeks to
        // 30000.
        if (duration > 0) {
            seekTo((long) (duration * fraction));
        }
    }

    public void play() {
        // The flags are set before prepare, because the prepared listener reads them to decide
        // whether to start.
        paused = false;
        playing = true;
        if (playerManager.isIdle(playerKey)) {
            // An idle player gets the url loaded; any other state is resumed where it stands. The
            // timer below starts in both cases, even when prepare returns without loading.
            prepare();
        } else {
            playerManager.start(playerKey);
        }
        startProgressTimer();
    }

    public void pause() {
        paused = true;
        playing = false;
        playerManager.pause(playerKey);
        stopProgressTimer();
    }

    public void onResume() {
        // Without a surface nothing starts here; onSurfaceTextureAvailable restarts playback once
        // the surface arrives.
        if (playing && !paused && surface != null) {
            playerManager.start(playerKey);
            startProgressTimer();
        }
    }

    public void onPause() {
        // Only the timer stops; the player itself is not paused here.
        stopProgressTimer();
    }

    public void onDestroy() {
        stopProgressTimer();
        // The player is not released here; only this presenter's listeners leave it.
        playerManager.removeCompletionListener(playerKey, completionListener);
        playerManager.removeInfoListener(playerKey, infoListener);
        playerManager.removeBufferingListener(playerKey, bufferingListener);
        playerManager.removeErrorListener(playerKey, errorListener);
        view = null;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // A new Surface is made each time the texture becomes available and handed to the player
        // before any playback decision.
        surface = new Surface(texture);
        playerManager.createPlayer(playerKey);
        playerManager.setSurface(playerKey, surface);
        if (playing && !paused) {
            play();
        } else if (view != null) {
            view.showPlayButton();
            view.updateProgress(getCurrentPosition(), getTotalDuration(), true);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (surface != null) {
            // Returning true lets the TextureView release the SurfaceTexture itself; the Surface
            // wrapper is released here and cleared so onResume and prepare see that none is there.
            surface.release();
        }
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    private void prepare() {
        // Without a url or a surface the load is skipped silently and no buffering indicator is
        // shown.
        if (TextUtils.isEmpty(videoUrl) || surface == null) {
            return;
        }
        // Only a successful setDataSource leads to preparing.
        if (playerManager.setDataSource(playerKey, videoUrl)) {
            playerManager.setSurface(playerKey, surface);
            playerManager.setOnPreparedListener(playerKey, new NELivePlayer.OnPreparedListener() {
                @Override
                public void onPrepared(NELivePlayer player) {
                    // Checked again when preparation ends, so a pause made while preparing keeps
                    // the player stopped.
                    if (playing && !paused) {
                        playerManager.start(playerKey);
                    }
                }
            });
            if (view != null) {
                // The indicator stays until the info listener sees buffering end or the first
                // frame, or an error hides it.
                view.setBufferingVisible(true);
            }
            playerManager.prepareAsync(playerKey);
        }
    }

    private void startProgressTimer() {
        // Stopping first keeps at most one timer running.
        stopProgressTimer();
        // First tick after 400 ms, then every 400 ms; ticks are dropped if the main thread lags,
        // and the view is updated on the main thread.
        progressSubscription = Observable.interval(400L, 400L, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long tick) {
                        // Skipped while the user drags the seek bar or a swipe seek is pending, so
                        // the bar is not overwritten with the old position.
                        if (view != null && !view.isSeekTouching() && seekPosition < 0) {
                            view.updateProgress(getCurrentPosition(), getTotalDuration(), true);
                        }
                    }
                });
    }

    private void stopProgressTimer() {
        if (progressSubscription != null) {
            progressSubscription.unsubscribe();
            progressSubscription = null;
        }
    }

    private final NELivePlayer.OnCompletionListener completionListener = new NELivePlayer.OnCompletionListener() {
        @Override
        public void onCompletion(NELivePlayer player) {
            // Clears only playing; the view is then asked to finish with the result true.
            playing = false;
            stopProgressTimer();
            if (view != null) {
                view.finishWithResult(true);
            }
        }
    };

    private final NELivePlayer.OnInfoListener infoListener = new NELivePlayer.OnInfoListener() {
        @Override
        public boolean onInfo(NELivePlayer player, int what, int extra) {
            if (view != null) {
                // 701 buffering starts, 702 it ends (and 3 the first frame shows).
                if (what == 701) {
                    view.setBufferingVisible(true);
                } else if (what == 702 || what == 3) {
                    view.setBufferingVisible(false);
                }
            }
            return false;
        }
    };

    private final NELivePlayer.OnBufferingUpdateListener bufferingListener = new NELivePlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(NELivePlayer player, int percent) {
            if (view != null) {
                view.setBufferProgress(percent);
            }
        }
    };

    private final NELivePlayer.OnErrorListener errorListener = new NELivePlayer.OnErrorListener() {
        @Override
        public boolean onError(NELivePlayer player, int what, int extra) {
            // Playback is marked as not wanted, so a later onResume will not restart the player;
            // paused is left as it was.
            playing = false;
            stopProgressTimer();
            if (view != null) {
                view.setBufferingVisible(false);
                view.showPlayButton();
            }
            return false;
        }
    };

    /**
     * Tells a swipe's axis on its first clear move: vertical swipes change a level, horizontal ones
     * ask the view for a fast seek of up to SEEK_SECONDS_PER_HEIGHT seconds per view height.
     */
    abstract static class SwipeController {
        final VideoPlayerPresenter presenter;
        private float downX;
        private float downY;
        private float startLevel;
        /**
         * 0 while undecided, 1 for a vertical swipe, -1 for a horizontal one; once chosen it holds
         * until up or cancel.
         */
        private int axis;

        SwipeController(VideoPlayerPresenter presenter) {
            this.presenter = presenter;
        }

        public void handleTouch(MotionEvent event) {
            VideoFullscreenActivity view = presenter.view;
            if (view == null) {
                return;
            }
            // At least 1, so the divisions below never divide by zero before the view is laid out.
            float height = Math.max(1, view.getTextureView().getHeight());
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    // Levels are set relative to the level read at touch-down, not to the previous
                    // move.
                    startLevel = getLevel(view);
                    axis = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    if (axis == 0) {
                        // An axis needs one component over twice the other and over 10 pixels.
                        // Example: dx 4, dy 30 gives vertical; dx 12, dy 8 stays undecided,
                        // because 12 is not over 16, and a later move may decide.
                        if (Math.abs(dy) > 2 * Math.abs(dx) && Math.abs(dy) > 10) {
                            axis = 1;
                        } else if (Math.abs(dx) > 2 * Math.abs(dy) && Math.abs(dx) > 10) {
                            axis = -1;
                        }
                    }
                    if (axis == 1) {
                        // Moving up (negative dy) raises the level. Example: start 0.5, dy -270 on
                        // a height of 540 gives 0.5 + 0.5 = 1.0; the result is clamped to 0 to 1.
                        float level = Math.max(0f, Math.min(1f, startLevel - dy / height));
                        setLevel(view, level);
                    } else if (axis == -1) {
                        // Example: dx 180 on a height of 540 gives 180 / 540 * 90 = 30 seconds;
                        // the cast truncates toward zero, and the last argument gives the
                        // direction, 1 or -1.
                        int seconds = (int) (dx / height * SEEK_SECONDS_PER_HEIGHT);
                        view.onFastSeek(seconds, false, seconds >= 0 ? 1 : -1);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if (axis == -1) {
                        // A cancelled horizontal swipe sends 0 seconds with the end flag set.
                        view.onFastSeek(0, true, 0);
                    }
                    axis = 0;
                    break;
                case MotionEvent.ACTION_UP:
                    // Up only resets the axis, so the next swipe is classified afresh; no
                    // onFastSeek call is made here.
                    axis = 0;
                    break;
                default:
                    break;
            }
        }

        abstract float getLevel(VideoFullscreenActivity view);

        abstract void setLevel(VideoFullscreenActivity view, float level);
    }

    /**
     * Sets the window brightness (0 to 1) and shows it.
     */
    public static class BrightnessController extends SwipeController {
        BrightnessController(VideoPlayerPresenter presenter) {
            super(presenter);
        }

        @Override
        float getLevel(VideoFullscreenActivity view) {
            float level = view.getWindow().getAttributes().screenBrightness;
            // A negative window brightness means no override is set, so a swipe starts from 0.5.
            return level < 0 ? 0.5f : level;
        }

        @Override
        void setLevel(VideoFullscreenActivity view, float level) {
            WindowManager.LayoutParams params = view.getWindow().getAttributes();
            // The window gets at least 0.01, while the view is still shown the unclamped level,
            // which can be 0.
            params.screenBrightness = Math.max(0.01f, level);
            view.getWindow().setAttributes(params);
            view.showBrightness(level);
        }
    }

    /**
     * Sets the music volume and shows it as a fraction of the maximum.
     */
    public static class VolumeController extends SwipeController {
        VolumeController(VideoPlayerPresenter presenter) {
            super(presenter);
        }

        private AudioManager audio(VideoFullscreenActivity view) {
            return (AudioManager) view.getSystemService(Context.AUDIO_SERVICE);
        }

        @Override
        float getLevel(VideoFullscreenActivity view) {
            AudioManager audio = audio(view);
            int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // A maximum of 0 or less reads as level 0 instead of dividing by it.
            return max <= 0 ? 0f : (float) audio.getStreamVolume(AudioManager.STREAM_MUSIC) / max;
        }

        @Override
        void setLevel(VideoFullscreenActivity view, float level) {
            AudioManager audio = audio(view);
            int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Example: level 0.5 with a maximum of 15 sets round(7.5) = 8; flags 0 asks for no
            // system volume UI, as the view shows its own.
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(level * max), 0);
            view.showVolume(level);
        }
    }
}
