/*
 * Runs a fullscreen video screen that picks up playback state from its launch intent and hands the
 * surface and playback to an injected presenter. The presenter calls back through public methods
 * such as updateProgress, setBufferProgress, showBrightness, showVolume and onFastSeek to draw the
 * controls. Touches on the brightness and volume areas toggle the controls and go on to the
 * presenter's controllers. RxJava timers share the UI state, each replaced when it is rescheduled
 * and all cancelled in onDestroy. A network receiver, live between onResume and onPause, pauses
 * playback when the connection leaves Wi-Fi.
 */
package com.netease.meixue.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.meixue.R;
import com.netease.meixue.di.component.DaggerVideoComponent;
import com.netease.meixue.net.NetworkChangeReceiver;
import com.netease.meixue.presenter.VideoPlayerPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.NetworkUtils;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.widget.MXSeekBar;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class VideoFullscreenActivity extends BaseActivity {

    /**
     * Intent extra keys: newIntent writes all nine and onCreate reads them back, so a key changed
     * on only one side falls back to the read defaults (false, 0 or null).
     */
    private static final String EXTRA_VIDEO_URL = "video_url";
    private static final String EXTRA_VIDEO_WIDTH = "video_width";
    private static final String EXTRA_VIDEO_HEIGHT = "video_height";
    private static final String EXTRA_VIDEO_ID = "video_id";
    private static final String EXTRA_VIDEO_PLAYING = "video_playing";
    private static final String EXTRA_VIDEO_PLAYED_TIME = "video_played_time";
    private static final String EXTRA_VIDEO_TOTAL_TIME = "video_total_time";
    private static final String EXTRA_VIDEO_IDENTIFY_V = "video_identify_v";
    private static final String EXTRA_VIDEO_IS_LOADING = "video_is_loading";

    /**
     * Public result keys filled by finishWithResult, telling the caller whether playback was
     * paused and whether the caller of finishWithResult reported it finished.
     */
    public static final String EXTRA_RESULT_PAUSED = "video_result_paused";
    public static final String EXTRA_RESULT_FINISHED = "video_result_finished";

    @Inject
    VideoPlayerPresenter presenter;

    @BindView(R.id.video_fullscreen_textureView)
    TextureView mTextureView;
    @BindView(R.id.video_fullscreen_brightness_view)
    View mBrightnessView;
    @BindView(R.id.video_fullscreen_volume_view)
    View mVolumeView;

    @BindView(R.id.video_fullscreen_current_text)
    TextView mCurrentPosText;
    @BindView(R.id.video_fullscreen_total_text)
    TextView mTotalPosText;

    @BindView(R.id.video_fullscreen_brightness_ctrl_container)
    View mBrightnessContainer;
    @BindView(R.id.video_fullscreen_brightness_ctrl_progress)
    View mBrightnessProgress;

    @BindView(R.id.video_fullscreen_volume_ctrl_container)
    View mVolumeContainer;
    @BindView(R.id.video_fullscreen_volume_ctrl_progress)
    View mVolumeProgress;

    @BindView(R.id.video_fullscreen_seekBar)
    MXSeekBar mSeekBar;

    @BindView(R.id.video_fullscreen_fastback_container)
    View mFastBackContainer;
    @BindView(R.id.video_fullscreen_fastback_icon)
    ImageView mFastBackIcon;
    @BindView(R.id.video_fullscreen_fastback_time_text)
    TextView mFastBackTimeText;

    @BindView(R.id.video_fullscreen_progress_bottom_bar_container)
    View mBottomProgressContainer;
    @BindView(R.id.video_fullscreen_progress_bottom_bar_played)
    View mBottomProgressPlayed;
    /**
     * True while a finger is down or moving on the seek bar, exposed through isSeekTouching.
     */
    private boolean seekTouching = false;
    @BindView(R.id.video_fullscreen_ctrl_container)
    View mBottomCtrlContainer;
    @BindView(R.id.video_fullscreen_fastback_cancel)
    View mFastBackCancel;
    /**
     * Set while a fast-seek target is showing; updateProgress then skips regular progress calls so
     * the preview position is not overwritten.
     */
    private boolean fastBacking = false;
    /**
     * Layout params of the played part of the thin bottom bar, cached once in onCreate and changed
     * in place by updateProgress.
     */
    private ViewGroup.LayoutParams playedLayoutParams;

    /**
     * Pending 3 s auto-hide; each new schedule cancels the previous one so only the latest counts.
     */
    private Subscription autoHideSubscription;

    /**
     * Pixel height of the brightness and volume columns, 0.6 of the side passed to
     * setControlHeight; each indicator fill is a fraction of it.
     */
    private int controlHeight;
    private Subscription brightnessHideSubscription;
    private Subscription volumeHideSubscription;
    private Subscription fastBackHideSubscription;

    @BindView(R.id.video_fullscreen_play_pause)
    ImageView mPlayPauseButton;
    /**
     * The 300 ms delay before the controls appear; brightness, volume and fast-seek gestures
     * cancel it so a drag does not pop the controls up.
     */
    private Subscription controlsHideSubscription;
    @BindView(R.id.video_fullscreen_buffering)
    MaterialProgressBar mBufferingBar;


    @BindView(R.id.video_fs_play_mask)
    View mPlayMask;


    private NetworkChangeReceiver networkReceiver = new NetworkChangeReceiver();
    /**
     * Last seen result of the test "network available and not Wi-Fi", kept so only the change into
     * that state triggers the dialog.
     */
    private boolean onCellular = false;
    private MaterialDialog cellularDialog;

    private String videoId;

    /**
     * playedTime and totalTime are in milliseconds, since updateProgress divides them by 1000 to
     * show seconds.
     */
    public static Intent newIntent(Context context, String videoUrl, int videoWidth, int videoHeight, String videoId, boolean playing,
                                   long playedTime, long totalTime, String identifyV, boolean isLoading) {
        Intent i = new Intent(context, VideoFullscreenActivity.class);

        i.putExtra(EXTRA_VIDEO_URL, videoUrl);
        i.putExtra(EXTRA_VIDEO_WIDTH, videoWidth);
        i.putExtra(EXTRA_VIDEO_HEIGHT, videoHeight);
        i.putExtra(EXTRA_VIDEO_ID, videoId);
        i.putExtra(EXTRA_VIDEO_PLAYING, playing);
        i.putExtra(EXTRA_VIDEO_PLAYED_TIME, playedTime);
        i.putExtra(EXTRA_VIDEO_TOTAL_TIME, totalTime);
        i.putExtra(EXTRA_VIDEO_IDENTIFY_V, identifyV);
        i.putExtra(EXTRA_VIDEO_IS_LOADING, isLoading);

        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_fullscreen);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The presenter must be injected before any presenter call below, and the views bound
        // before listeners are set on them.
        DaggerVideoComponent.builder().initialize(getApplicationComponent())
                .build().inject(this);
        ButterKnife.bind(this);

        // Both flags come from the one extra as exact opposites, so a launch without the extra
        // starts paused.
        presenter.setPlaying(getIntent().getBooleanExtra(EXTRA_VIDEO_PLAYING, false));
        presenter.setPaused(!getIntent().getBooleanExtra(EXTRA_VIDEO_PLAYING, false));
        presenter.attachView(this, getIntent().getStringExtra(EXTRA_VIDEO_IDENTIFY_V));
        // The presenter gets the texture surface callbacks, so playback can use the surface once
        // it exists.
        mTextureView.setSurfaceTextureListener(presenter);

        // Seeded from the current connection, so the dialog is not shown for a non-Wi-Fi state the
        // user was already in before this screen opened.
        onCellular = NetworkUtils.isNetworkAvailable(this) && !NetworkUtils.isWifiConnected(this);
        // listen network change
        networkReceiver.setListener(new NetworkChangeReceiver.NetworkChangeListener() {
            @Override
            public void onNetworkChanged() {
                Context context = VideoFullscreenActivity.this;
                // onWifi holds the same test as onCellular: true when a network is available and
                // it is not Wi-Fi.
                boolean onWifi = NetworkUtils.isNetworkAvailable(context) && !NetworkUtils.isWifiConnected(context);
                // play state 4 means playing
                if (!onCellular && onWifi && presenter.getPlayState() == 4) {
                    // wifi to cellular
                    if (cellularDialog != null && cellularDialog.isShowing()) {
                        // Only one dialog at a time: an older one still showing is closed first.
                        cellularDialog.dismiss();
                    }
                    // Example: playing on Wi-Fi and the phone drops to mobile data, so onCellular
                    // is false, onWifi is true and the state is 4. togglePlayPause then pauses
                    // playback before the dialog asks.
                    toggleControls();
                    togglePlayPause();
                    cellularDialog = new MaterialDialog.Builder(context)
                            .content(R.string.video_network_to_cellular_content)
                            .positiveText(R.string.continue_play_video)
                            .negativeText(R.string.cancel)
                            .positiveColorRes(R.color.colorPrimary)
                            .negativeColorRes(R.color.colorPrimary)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // Continue: playback was paused above, so togglePlayPause now
                                    // calls play and shows the controls again.
                                    toggleControls();
                                    togglePlayPause();
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // Cancel only closes the dialog, which leaves playback paused.
                                    cellularDialog.dismiss();
                                }
                            }).show();
                }
                // Saved for the next change; a later return to Wi-Fi only updates this flag and
                // does not resume playback.
                onCellular = onWifi;
            }
        });
        videoId = getIntent().getStringExtra(EXTRA_VIDEO_ID);
        presenter.setVideoUrl(getIntent().getStringExtra(EXTRA_VIDEO_URL));

        // The shorter screen side sizes the indicator columns, so their size does not depend on
        // the current orientation.
        int shortSide = Math.min(DeviceUtils.getScreenHeight(this), DeviceUtils.getScreenWidth(this));
        setControlHeight(shortSide);

        playedLayoutParams = mBottomProgressPlayed.getLayoutParams();

        ViewGroup.LayoutParams lp = mBrightnessContainer.getLayoutParams();
        lp.height = controlHeight;
        mBrightnessContainer.setLayoutParams(lp);
        lp = mVolumeContainer.getLayoutParams();
        lp.height = controlHeight;
        mVolumeContainer.setLayoutParams(lp);

        // Waits for the first layout so the texture view has real dimensions, reports them to the
        // presenter, then removes itself so it runs only once.
        mTextureView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                presenter.setSurfaceSize(mTextureView.getWidth(), mTextureView.getHeight());
                mTextureView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });


        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A user drag cancels auto-hide so the controls stay up while seeking;
                // onStopTrackingTouch schedules it again.
                if (autoHideSubscription != null && fromUser) {
                    autoHideSubscription.unsubscribe();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // Seeks by fraction of the bar's maximum: progress 250 of a max of 1000 would pass
                // 0.25.
                presenter.seekToFraction((float) progress / mSeekBar.getMax());
                scheduleAutoHide();
            }
        });

        mSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        seekTouching = true;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        seekTouching = false;
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event to the seek bar so dragging still works; this
                // listener only tracks finger state.
                return false;
            }
        });

        mBrightnessView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A down on the area toggles the controls, then every event goes to the
                // presenter's controller if one exists; returning true keeps the later move and up
                // events coming here.
                handleTouchDown(event);
                if (presenter.getBrightnessController() != null) {
                    presenter.getBrightnessController().handleTouch(event);
                }
                return true;
            }
        });

        mVolumeView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                handleTouchDown(event);
                if (presenter.getVolumeController() != null) {
                    presenter.getVolumeController().handleTouch(event);
                }
                return true;
            }
        });

        // Shows the spinner at once when the screen opens while the video is still loading.
        if (getIntent().getBooleanExtra(EXTRA_VIDEO_IS_LOADING, false)) {
            mBufferingBar.setVisibility(View.VISIBLE);
        }

        // Draws the handed-over position right away, before the presenter reports any progress.
        updateProgress(getIntent().getLongExtra(EXTRA_VIDEO_PLAYED_TIME, 0), getIntent().getLongExtra(EXTRA_VIDEO_TOTAL_TIME, 0), true);
    }

    /**
     * Hides the controls, resets the icon to play and logs the played time under the same page
     * name that getPageId returns.
     */
    public void share() {
        setControlsHidden(true);
        mPlayPauseButton.setImageResource(R.drawable.video_play_icon);
        AnalyticsTracker.trackPlayTime(VideoFullscreenActivity.this, presenter.getPlayedTime(),
                20, videoId, "VideoDetail");
    }

    public boolean isSeekTouching() {
        return seekTouching;
    }

    /**
     * Maps buffered percent to the seek bar's secondary progress, counting anything above 95 as
     * full: with a max of 1000, 50 gives 500 and 97 gives 1000.
     */
    public void setBufferProgress(int percent) {
        int _percent;
        if (percent > 95) {
            _percent = 100;
        } else {
            _percent = percent;
        }
        mSeekBar.setSecondaryProgress((int) (mSeekBar.getMax() * (((float) _percent) / 100)));
    }

    /**
     * Only the first touch of a gesture toggles the controls, not each move.
     */
    private void handleTouchDown(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            toggleControls();
        }
    }

    /**
     * If the controls are hidden, shows them after 300 ms; otherwise hides them at once. The delay
     * lets a gesture that follows the down cancel the show, either by unsubscribing or by leaving
     * its overlay visible, which the check below tests.
     */
    private void toggleControls() {
        if (mBottomCtrlContainer.getVisibility() != View.VISIBLE) {
            if (controlsHideSubscription != null) {
                controlsHideSubscription.unsubscribe();
            }
            controlsHideSubscription = Observable
                    .timer(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            if (mBrightnessContainer.getVisibility() != View.VISIBLE
                                    && mVolumeContainer.getVisibility() != View.VISIBLE
                                    && mFastBackContainer.getVisibility() != View.VISIBLE) {
                                // The icon follows the current state: pause when playing, play
                                // otherwise.
                                mPlayPauseButton.setImageResource(presenter.getPlayState() == 4 ? R.drawable.video_pause_icon : R.drawable.video_play_icon);
                                setControlsHidden(false);
                                scheduleAutoHide();
                            }

                            // One-shot timer: releases its own subscription once it has fired.
                            if (controlsHideSubscription != null) {
                                controlsHideSubscription.unsubscribe();
                            }
                        }
                    });
        } else {
            setControlsHidden(true);
        }
    }

    /**
     * Hides the controls 3 s later only if playback is still running, so a paused video keeps its
     * controls on screen.
     */
    private void scheduleAutoHide() {
        if (autoHideSubscription != null) {
            autoHideSubscription.unsubscribe();
        }

        autoHideSubscription = Observable
                .timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (presenter.getPlayState() == 4) {
                            setControlsHidden(true);
                        }
                    }
                });
    }

    /**
     * The controls and the thin bottom bar swap: hiding the controls shows the bottom bar, and the
     * reverse; the play mask follows the controls.
     */
    public void setControlsHidden(boolean hidden) {
        mBottomCtrlContainer.setVisibility(hidden ? View.GONE : View.VISIBLE);
        mPlayPauseButton.setVisibility(hidden ? View.GONE : View.VISIBLE);

        mBottomProgressContainer.setVisibility(hidden ? View.VISIBLE : View.GONE);

        mPlayMask.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    public void showPlayButton() {
        mPlayPauseButton.setImageResource(R.drawable.video_play_icon);
    }

    public void setBufferingVisible(boolean visible) {
        mBufferingBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Every finish through this method asks for portrait first; an error is logged so the screen
     * still closes.
     */
    @Override
    public void finish() {
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    /**
     * Skips presenter updates while fastBacking, but fast-seek previews pass false and always
     * draw. The right text shows time left: current 30000 and total 90000 show 30 s and 60 s, put
     * the seek bar at a third of its max and make the bottom bar a third of the screen width.
     */
    public void updateProgress(long current, long total, boolean updateBottomSeekBar) {
        if (!updateBottomSeekBar || !fastBacking) {
            mCurrentPosText.setText(StringUtils.formatMinutesSeconds(current / 1000));
            mTotalPosText.setText(StringUtils.formatMinutesSeconds((total - current) / 1000));

            // A total of 0 (duration not known yet) is skipped to avoid dividing by zero, and the
            // bottom bar then gets zero width.
            if (total != 0) {
                mSeekBar.setProgress((int) (((float) current / total) * mSeekBar.getMax()));
            }

            playedLayoutParams.width = total != 0 ? (int) (((float) current / total) * DeviceUtils.getScreenWidth(this)) : 0;
            mBottomProgressPlayed.setLayoutParams(playedLayoutParams);
        }
    }

    /**
     * The fill height is percent times controlHeight, so percent is read as 0 to 1: 0.5 with
     * controlHeight 600 gives 300 px. Each call restarts a 500 ms timer, so the column hides half
     * a second after the last change.
     */
    public void showBrightness(float percent) {
        mBrightnessContainer.setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams lp = mBrightnessProgress.getLayoutParams();
        lp.height = (int) (controlHeight * percent);
        mBrightnessProgress.setLayoutParams(lp);

        // Cancels a pending show of the controls so the brightness drag does not bring them up.
        if (controlsHideSubscription != null) {
            controlsHideSubscription.unsubscribe();
        }

        if (brightnessHideSubscription != null) {
            brightnessHideSubscription.unsubscribe();
        }
        brightnessHideSubscription = Observable
                .timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        mBrightnessContainer.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Same scheme as showBrightness, for the volume column.
     */
    public void showVolume(float percent) {
        mVolumeContainer.setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams lp = mVolumeProgress.getLayoutParams();
        lp.height = (int) (controlHeight * percent);
        mVolumeProgress.setLayoutParams(lp);

        if (controlsHideSubscription != null) {
            controlsHideSubscription.unsubscribe();
        }

        if (volumeHideSubscription != null) {
            volumeHideSubscription.unsubscribe();
        }
        volumeHideSubscription = Observable
                .timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        mVolumeContainer.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Each call restarts a 300 ms timer. When calls stop for that long, it commits any
     * non-negative target, clears it and ends fastBacking. A normal call sets the target and
     * previews it, while toCancel clears it and shows the cancel hint.
     */
    public void onFastSeek(int seconds, boolean toCancel, int direction) {
        if (controlsHideSubscription != null) {
            controlsHideSubscription.unsubscribe();
        }

        if (fastBackHideSubscription != null) {
            fastBackHideSubscription.unsubscribe();
        }
        fastBackHideSubscription = Observable
                .timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        fastBacking = false;
                        mFastBackContainer.setVisibility(View.GONE);
                        mFastBackCancel.setVisibility(View.GONE);
                        if (presenter.getSeekPosition() >= 0) {
                            presenter.seekTo(presenter.getSeekPosition());
                        }
                        // -1 marks that no seek is pending.
                        presenter.setSeekPosition(-1, true);
                    }
                });

        if (!toCancel) {
            mFastBackCancel.setVisibility(View.GONE);
            mFastBackIcon.setImageResource(direction >= 0 ? R.drawable.video_forward : R.drawable.video_backward);
            presenter.setSeekPosition(presenter.getCurrentPosition() / 1000 + seconds, false);
            mFastBackTimeText.setText(StringUtils.formatMinutesSeconds(presenter.getSeekPosition() / 1000));

            // If the presenter reports a negative target, the overlay stays hidden and fastBacking
            // is not set.
            if (presenter.getSeekPosition() >= 0) {
                fastBacking = true;
                mFastBackContainer.setVisibility(View.VISIBLE);
                updateProgress(presenter.getSeekPosition(), presenter.getTotalDuration(), false);
            }
        } else {
            mFastBackContainer.setVisibility(View.GONE);
            mFastBackCancel.setVisibility(View.VISIBLE);
            // Clears the target so the timer above has nothing to commit.
            presenter.setSeekPosition(-1, true);
        }
    }

    @OnClick({R.id.video_fullscreen_close, R.id.video_fullscreen_play_pause})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.video_fullscreen_close:
                // Close logs the event and returns a result that marks the video as not finished.
                AnalyticsTracker.trackClickEvent("OnReduceScreen", getPageId(), 20,
                        videoId, null, getCurrentUserId(), null);
                finishWithResult(false);
                break;
            case R.id.video_fullscreen_play_pause:
                togglePlayPause();
                break;
            default:
                break;
        }
    }

    /**
     * Auto-hide is rescheduled first, so the controls stay up for 3 s after the tap and then hide
     * only if playback is running.
     */
    private void togglePlayPause() {
        scheduleAutoHide();
        if (presenter.getPlayState() == 4) {
            presenter.pause();
            mPlayPauseButton.setImageResource(R.drawable.video_play_icon);
            AnalyticsTracker.trackClickEvent("OnStop", getPageId(), 20,
                    videoId, null, getCurrentUserId(), null);
        } else {
            presenter.play();
            mPlayPauseButton.setImageResource(R.drawable.video_pause_icon);
            AnalyticsTracker.trackClickEvent("OnPlay", getPageId(), 20,
                    videoId, null, getCurrentUserId(), null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
        // The receiver is registered only while the screen is in front and removed in onPause.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
        // Unregistering a receiver that is not registered throws IllegalArgumentException; it is
        // caught and logged here.
        try {
            unregisterReceiver(networkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends every pending timer and closes the dialog so none of them touch views after the
        // screen is destroyed.
        presenter.onDestroy();
        if (cellularDialog != null && cellularDialog.isShowing()) {
            cellularDialog.dismiss();
        }
        if (autoHideSubscription != null) {
            autoHideSubscription.unsubscribe();
        }
        if (brightnessHideSubscription != null) {
            brightnessHideSubscription.unsubscribe();
        }
        if (volumeHideSubscription != null) {
            volumeHideSubscription.unsubscribe();
        }
        if (fastBackHideSubscription != null) {
            fastBackHideSubscription.unsubscribe();
        }
        if (controlsHideSubscription != null) {
            controlsHideSubscription.unsubscribe();
        }
    }

    /**
     * Calls super.finish directly, so this path skips this class's finish override that asks for
     * portrait.
     */
    public void finishWithResult(boolean videoFinished) {
        Intent intent = new Intent();
        // play state 5 means paused
        intent.putExtra(EXTRA_RESULT_PAUSED, presenter.getPlayState() == 5);
        intent.putExtra(EXTRA_RESULT_FINISHED, videoFinished);

        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    /**
     * Both columns get controlHeight as height and controlHeight / 7.5 as their outer margin: a
     * side of 1080 gives a height of 648 and a margin of 86.
     */
    private void setControlHeight(int longSide) {
        controlHeight = (int) (longSide * 0.6f);

        ViewGroup.MarginLayoutParams brightnessParams = (ViewGroup.MarginLayoutParams) mBrightnessContainer.getLayoutParams();
        brightnessParams.height = controlHeight;
        brightnessParams.setMargins((int) (controlHeight / 7.5), 0, 0, 0);
        mBrightnessContainer.setLayoutParams(brightnessParams);

        ViewGroup.MarginLayoutParams volumeParams = (ViewGroup.MarginLayoutParams) mVolumeContainer.getLayoutParams();
        volumeParams.height = controlHeight;
        volumeParams.setMargins(0, 0, (int) (controlHeight / 7.5), 0);
        mVolumeContainer.setLayoutParams(volumeParams);
    }

    /**
     * Resizes the columns from screen height times the given fraction, and shrinks the fast-seek
     * overlay to 80% when the display rotation equals one of the portrait constants.
     */
    public void setScreenScale(float longSidePercent) {
        setControlHeight((int) (DeviceUtils.getScreenHeight(this) * longSidePercent));
        if (getWindowManager() != null) {
            int rotation = DeviceUtils.getDisplayRotation(getWindowManager());
            if (rotation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    || rotation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                mFastBackContainer.setScaleX(0.8f);
                mFastBackContainer.setScaleY(0.8f);
            } else {
                mFastBackContainer.setScaleX(1.0f);
                mFastBackContainer.setScaleY(1.0f);
            }
        }
    }

    /**
     * Page name passed to the click analytics in this screen.
     */
    @Override
    public String getPageId() {
        return "VideoDetail";
    }

    public TextureView getTextureView() {
        return mTextureView;
    }
}
