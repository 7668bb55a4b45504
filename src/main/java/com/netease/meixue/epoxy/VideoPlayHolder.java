/*
 * Drives one video card in a feed: it fills in cover, author, title and social counts from a
 * ComposeVideo, and plays the clip inline on a TextureView through a shared LivePlayerManager
 * keyed by videoId. Callers steer playback with setPlayState, which starts, pauses or stops the
 * player, or sets the active flag. startPlayback waits for a valid Surface, creates the player off
 * the main thread, attaches the listeners, then either prepares or starts it. The player listeners
 * fade the cover out when playback starts, and releasePlayer brings it back on completion, error
 * or stop. Taps are posted as events on the RxBus, and praise, collect and share counts change
 * locally at once.
 */
package com.netease.meixue.epoxy;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.autoplay.LivePlayerManager;
import com.netease.meixue.autoplay.VideoPlayHelper;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.ComposeVideo;
import com.netease.meixue.data.model.SocialStat;
import com.netease.meixue.data.model.click.FavorSummary;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.data.rx.EmptySubscriber;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.event.CardHolder;
import com.netease.meixue.event.ShareHolder;
import com.netease.meixue.event.ToggleItem;
import com.netease.meixue.event.ToggleRecord;
import com.netease.meixue.event.UserEntry;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.scale.ScaleHelper;
import com.netease.meixue.view.scale.ScaleType;
import com.netease.meixue.view.scale.TextureSize;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.neliveplayer.sdk.NELivePlayer;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class VideoPlayHolder extends ButterKnifeEpoxyHolder implements TextureView.SurfaceTextureListener {

    /**
     * Each view field below is looked up by id in VideoPlayHolder_ViewBinding and set back to null
     * on unbind.
     */
    @BindView(R.id.vh_video_play_container)
    ViewGroup container;
    @BindView(R.id.vh_video_play_cover_container)
    ViewGroup coverContainer;
    @BindView(R.id.vh_video_play_texture)
    TextureView textureView;
    @BindView(R.id.vh_video_play_author_avatar)
    BeautyImageView authorAvatar;
    @BindView(R.id.vh_video_item_author_source)
    BeautyImageView userSourceImage;
    @BindView(R.id.vh_video_play_author_vip)
    View vipIcon;
    @BindView(R.id.vh_video_play_author_name)
    TextView authorName;
    @BindView(R.id.vh_video_play_cover)
    BeautyImageView coverImage;
    @BindView(R.id.vh_video_play_cover_bottom_mask)
    View bottomCoverMask;
    @BindView(R.id.vh_video_play_play_icon)
    ImageView playIcon;
    @BindView(R.id.vh_video_play_loading)
    MaterialProgressBar loadingView;
    @BindView(R.id.vh_video_play_title)
    TextView title;
    @BindView(R.id.vh_video_play_play_count)
    TextView playCount;
    @BindView(R.id.vh_video_play_duration)
    TextView duration;
    @BindView(R.id.vh_video_play_praise)
    ViewGroup praiseContainer;
    @BindView(R.id.vh_video_play_collect)
    ViewGroup collectContainer;
    @BindView(R.id.vh_video_play_share)
    ViewGroup shareContainer;
    @BindView(R.id.vh_video_play_praise_icon)
    ImageView praiseIcon;
    @BindView(R.id.vh_video_play_praise_lottie)
    LottieAnimationView praiseLottie;
    @BindView(R.id.vh_video_play_praise_count)
    TextView praiseCount;
    @BindView(R.id.vh_video_play_collect_icon)
    ImageView collectIcon;
    @BindView(R.id.vh_video_play_collect_count)
    TextView collectCount;
    @BindView(R.id.vh_video_play_share_icon)
    ImageView shareIcon;
    @BindView(R.id.vh_video_play_share_count)
    TextView shareCount;
    @BindView(R.id.vh_video_item_author_container)
    ViewGroup authorContainer;

    /**
     * Shared player manager; each call into it passes videoId to pick this card's player.
     */
    private LivePlayerManager player;
    private RxBus eventDispatcher;
    /**
     * Player key from bindVideo, not the video's own id; it keys every player call and becomes the
     * CardHolder link.
     */
    private String videoId;
    /**
     * Wraps the TextureView's SurfaceTexture; it is null until the texture is available and again
     * after it is destroyed, and startPlayback defers while it is null or invalid.
     */
    private Surface surface;

    /**
     * Set when playback is asked for before a usable Surface exists; onSurfaceTextureAvailable
     * clears it and retries startPlayback.
     */
    private boolean pendingPlay = false;
    /**
     * Set when the clip finishes; it stops both the prepared listener and the start branch from
     * restarting the clip, and only setPlayState(3) clears it.
     */
    private boolean completed = false;
    /**
     * While false (play state 6), the prepared, completion, info and error listeners ignore
     * events; the size listener still runs.
     */
    private boolean active = true;
    /**
     * Play URL taken from the video content; it serves as data source, transition name and
     * CardHolder subtitle.
     */
    private String contentText;

    private NELivePlayer.OnPreparedListener preparedListener;
    private NELivePlayer.OnCompletionListener completionListener;
    private NELivePlayer.OnInfoListener infoListener;
    private NELivePlayer.OnErrorListener errorListener;
    private NELivePlayer.OnVideoSizeChangedListener sizeChangedListener;

    /**
     * Video height keeps a 194:345 ratio to the card width, which is screen width minus 30dp.
     * Example: a 1080 px screen at 3x density gives 1080 - 90 = 990, and 990 * 194 / 345 = 556
     * after integer division.
     */
    private int videoHeight = (DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(30.0F)) * 194 / 345;
    /**
     * Target size for the scale matrix; it uses the same formula as the container size set in
     * bindView.
     */
    private TextureSize textureSize = new TextureSize(DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(30.0F), videoHeight);

    /**
     * Maps the video into textureSize with FIT_CENTER so it keeps its aspect ratio; it does
     * nothing until the manager knows the video size, which the size listener records.
     */
    private void updateVideoTransform() {
        if (player.getVideoSize(videoId) != null) {
            ScaleHelper scaleHelper = new ScaleHelper(textureSize, player.getVideoSize(videoId));
            textureView.setTransform(scaleHelper.getMatrix(ScaleType.FIT_CENTER));
        }
    }

    /**
     * The listeners are built once per holder and read videoId when they fire, so they act on
     * whichever video was bound last.
     */
    public VideoPlayHolder(LivePlayerManager playerManager, RxBus eventDispatcher) {
        this.player = playerManager;
        this.eventDispatcher = eventDispatcher;

        this.preparedListener = new NELivePlayer.OnPreparedListener() {
            @Override
            public void onPrepared(NELivePlayer livePlayer) {
                // Skips the start if the holder was deactivated or the clip completed while it was
                // preparing.
                if (active && !completed) {
                    playerManager.start(videoId);
                    updateVideoTransform();
                    fadeOutCover();
                }
            }
        };

        this.completionListener = new NELivePlayer.OnCompletionListener() {
            @Override
            public void onCompletion(NELivePlayer livePlayer) {
                // Marks the clip done so later prepare or start paths do not replay it, then
                // resets the player without releasing it; releasePlayer also shows the cover
                // again.
                if (active) {
                    completed = true;
                    releasePlayer(false);
                }
            }
        };

        this.infoListener = new NELivePlayer.OnInfoListener() {
            @Override
            public boolean onInfo(NELivePlayer livePlayer, int what, int extra) {
                if (active) {
                    switch (what) {
                        // buffering started
                        case 701:
                            loadingView.setVisibility(View.VISIBLE);
                            break;
                        // buffering ended
                        case 702:
                            loadingView.setVisibility(View.GONE);
                            break;
                    }
                }
                return false;
            }
        };

        this.errorListener = new NELivePlayer.OnErrorListener() {
            @Override
            public boolean onError(NELivePlayer livePlayer, int errorCode, int extra) {
                if (active) {
                    // Resets the player without releasing it, shows the cover, then toasts the
                    // error code the player reported.
                    releasePlayer(false);
                    ToastManager.getInstance().show(AndroidApplication.me.getString(R.string.video_play_holder_error_with_code, errorCode));
                }
                return false;
            }
        };

        this.sizeChangedListener = new NELivePlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(NELivePlayer livePlayer, int width, int height, int sarNum, int sarDen) {
                // The size must be stored in the manager before updateVideoTransform reads it
                // back; in the other order the old size would be applied.
                playerManager.updateVideoSize(videoId, width, height);
                updateVideoTransform();
            }
        };
    }

    /**
     * After super binds the views, wires the texture callbacks to this holder, tints the spinner
     * white and sizes the views.
     */
    @Override
    protected void bindView(View root) {
        super.bindView(root);

        // Makes this holder receive the texture lifecycle, which creates and frees surface.
        textureView.setSurfaceTextureListener(this);

        loadingView.setProgressTintList(ColorStateList.valueOf(Color.WHITE));
        loadingView.setIndeterminateTintList(ColorStateList.valueOf(Color.WHITE));

        // The container gets the 194:345 ratio, the play icon and spinner 45/194 of its height,
        // and the bottom mask 48/194. Example: a height of 556 gives icons of 556 * 45 / 194 = 128
        // px and a mask of 137 px.
        int fullWidth = DeviceUtils.getScreenWidth(context);
        int width = fullWidth - DeviceUtils.dpToPx(context, 30.0F);
        int height = width * 194 / 345;
        int smallHeight = height * 45 / 194;

        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        layoutParams.height = height;
        container.setLayoutParams(layoutParams);
        layoutParams = playIcon.getLayoutParams();
        layoutParams.height = smallHeight;
        layoutParams.width = smallHeight;
        playIcon.setLayoutParams(layoutParams);
        layoutParams = loadingView.getLayoutParams();
        layoutParams.height = smallHeight;
        layoutParams.width = smallHeight;
        loadingView.setLayoutParams(layoutParams);
        layoutParams = bottomCoverMask.getLayoutParams();
        layoutParams.height = (int) (height * 48f / 194);
        bottomCoverMask.setLayoutParams(layoutParams);
    }

    public void bindVideo(final ComposeVideo video, final int position, final String playerKey) {
        this.videoId = playerKey;
        // contentText must be set before playback, since startPlayback hands it to setDataSource.
        this.contentText = VideoPlayHelper.getPlayUrl(video.vcontent);
        // The transition name is the play URL, and the same container is sent in the CardHolder
        // when the card is tapped.
        android.support.v4.view.ViewCompat.setTransitionName(container, contentText);
        coverImage.setImage(video.coverImg);

        if (video.author != null) {
            authorAvatar.setImage(video.author.avatarUrl);
            vipIcon.setVisibility(AuthType.isVip(video.author.authType) ? View.VISIBLE : View.GONE);
            authorName.setText(video.author.name);

            // The source badge shows only with a source, a non-empty icon and a sourceType other
            // than 0 or -1; otherwise it is hidden and its image cleared, so a reused view keeps
            // no stale badge.
            if (video.author.source != null && !TextUtils.isEmpty(video.author.source.icon) && video.author.source.sourceType != 0 && video.author.source.sourceType != -1) {
                userSourceImage.setVisibility(View.VISIBLE);
                userSourceImage.setResizeType(2);
                userSourceImage.setImage(video.author.source.icon);
            } else {
                userSourceImage.setVisibility(View.GONE);
                userSourceImage.clearImage();
            }
        } else {
            // With no author, every author view is cleared so nothing from an earlier binding
            // remains.
            authorAvatar.clearImage();
            vipIcon.setVisibility(View.GONE);
            authorName.setText(null);
            userSourceImage.clearImage();
            userSourceImage.setVisibility(View.GONE);
        }

        title.setText(video.name);
        playCount.setText(context.getString(R.string.play_count_template, StringUtils.formatCount(video.readCount)));
        duration.setText(StringUtils.formatDurationText(video.duration));

        updateSocialStats(video.socialStat, video.praised, video.collected);

        // show cover
        showCover();

        // A card tap posts a CardHolder whose fields carry the play URL, the abtest value, the
        // pvid, the container view and the player key.
        com.jakewharton.rxbinding.view.RxView.clicks(view).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                CardHolder cardHolder = new CardHolder(video.id, position);
                cardHolder.subtitle = contentText;
                cardHolder.caption = video.abtest;
                cardHolder.image = video.pvid;
                cardHolder.view = container;
                cardHolder.link = playerKey;
                eventDispatcher.post(cardHolder);
            }
        });

        // praise
        com.jakewharton.rxbinding.view.RxView.clicks(praiseContainer).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    // throttleFirst drops taps that come within 500 ms of the last accepted one;
                    // without a login nothing is posted or changed.
                    @Override
                    public void call(Void aVoid) {
                        if (!ensureLoggedIn()) {
                            return;
                        }
                        // The event carries the old praised state, and the UI flips at once to the
                        // opposite value without waiting for a result. Example: praised false
                        // posts an event with false and applies a PraiseSummary with positive
                        // true.
                        ToggleItem toggleItem = new ToggleItem(video.praised, 20, video.id);
                        toggleItem.flag = position;
                        eventDispatcher.post(toggleItem);
                        PraiseSummary result = new PraiseSummary();
                        result.setPositive(!video.praised);
                        onPraiseChanged(video, result, false);
                    }
                });

        // collect
        com.jakewharton.rxbinding.view.RxView.clicks(collectContainer).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!ensureLoggedIn()) {
                            return;
                        }
                        // Same pattern as praise: the old collected state is posted, then the
                        // toggled state is applied locally.
                        ToggleRecord toggleRecord = new ToggleRecord(video.collected, 20, video.id);
                        toggleRecord.flag = position;
                        eventDispatcher.post(toggleRecord);
                        FavorSummary result = new FavorSummary();
                        result.setPositive(!video.collected);
                        onFavorChanged(video, result, false);
                    }
                });

        // share
        com.jakewharton.rxbinding.view.RxView.clicks(shareContainer).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Share only posts the share info; the count changes later, through
                        // onShareChanged.
                        ShareHolder shareHolder = new ShareHolder(video.shareInfoMap, 20, video.id);
                        shareHolder.extra = position;
                        eventDispatcher.post(shareHolder);
                    }
                });

        // Author taps post a UserEntry for video.author with this card's position.
        com.jakewharton.rxbinding.view.RxView.clicks(authorContainer).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new EmptySubscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The click stream emits Void values, so the cast only matches the
                        // handler's parameter; the value is not used.
                        onAuthorClick((Void) o);
                    }

                    public void onAuthorClick(Void aVoid) {
                        UserEntry userEntry = new UserEntry(video.author);
                        userEntry.position = position;
                        eventDispatcher.post(userEntry);
                    }
                });
    }

    /**
     * The static praise icon is shown unless the video is praised and the Lottie view is already
     * visible, so a running or finished praise animation stays on screen. Counts fall back to 0
     * when socialStat is null.
     */
    private void updateSocialStats(SocialStat socialStat, boolean praised, boolean collected) {
        if (!praised || praiseLottie.getVisibility() == View.GONE) {
            praiseIcon.setVisibility(View.VISIBLE);
            praiseLottie.setVisibility(View.GONE);
            praiseIcon.setImageResource(praised ? R.drawable.praise_selected : R.drawable.praise_grey);
        }
        collectIcon.setImageResource(collected ? R.drawable.collect_selected : R.drawable.collect_grey);

        if (socialStat != null) {
            praiseCount.setText(StringUtils.formatInteractionCount(socialStat.praiseCount, 2, 11));
            collectCount.setText(StringUtils.formatInteractionCount(socialStat.collectCount, 2, 12));
            shareCount.setText(StringUtils.formatInteractionCount(socialStat.shareCount, 2, 13));
        } else {
            praiseCount.setText(StringUtils.formatInteractionCount(0L, 2, 11));
            collectCount.setText(StringUtils.formatInteractionCount(0L, 2, 12));
            shareCount.setText(StringUtils.formatInteractionCount(0L, 2, 13));
        }
    }

    /**
     * Fully ends playback: stop, reset and release the player, then show the cover.
     */
    public void stopPlayback() {
        releasePlayer(true);
        showCover();
    }

    /**
     * Every state except 6 first marks the holder active; 6 deactivates it so the player listeners
     * ignore events. 1 starts playback, 2 pauses and shows the cover, 3 stops and releases, then
     * clears completed so the clip can play again, 4 pauses and keeps the frame visible, and 5
     * only reactivates.
     */
    public void setPlayState(int playState) {
        switch (playState) {
            case 1:
                active = true;
                startPlayback();
                break;
            case 2:
                active = true;
                pausePlayer(true);
                break;
            case 3:
                active = true;
                stopPlayback();
                // Cleared after stopPlayback so the next start is not blocked by the finished
                // clip.
                completed = false;
                break;
            case 4:
                active = true;
                pausePlayer(false);
                return;
            case 5:
                active = true;
                break;
            case 6:
                active = false;
                break;
        }
    }

    private void startPlayback() {
        // No usable surface yet, so the request is remembered and onSurfaceTextureAvailable
        // retries it.
        if (surface == null || !surface.isValid()) {
            pendingPlay = true;
            return;
        }

        // createPlayer runs on a new thread, and the wiring below runs on the main thread once it
        // returns.
        rx.Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() {
                player.createPlayer(videoId);
                return null;
            }
        }).subscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoggingSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // The surface and all listeners are attached before the state check below,
                        // so a fresh player is prepared with them already in place.
                        player.setSurface(videoId, surface);
                        player.setOnPreparedListener(videoId, preparedListener);
                        player.addCompletionListener(videoId, completionListener);
                        player.addErrorListener(videoId, errorListener);
                        player.addInfoListener(videoId, infoListener);
                        player.setOnVideoSizeChangedListener(videoId, sizeChangedListener);
                        player.setPlayWhenReady(videoId, true);

                        // The state check and the start or prepare run on another new thread; view
                        // changes are posted back to the main thread.
                        rx.Observable.fromCallable(new Callable<Object>() {
                            @Override
                            public Object call() {
                                // In state 1 the player gets a data source and an async prepare,
                                // and preparedListener starts it later; any other state starts it
                                // at once unless the clip already completed.
                                switch (player.getState(videoId)) {
                                    case 1:
                                        // set data source
                                        player.setDataSource(videoId, contentText);
                                        // prepare player
                                        player.prepareAsync(videoId);
                                        // Swaps the play icon for the loading spinner while the
                                        // player prepares.
                                        rx.Observable.just(0).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<Integer>() {
                                            @Override
                                            public void call(Integer integer) {
                                                playIcon.setVisibility(View.GONE);
                                                loadingView.setVisibility(View.VISIBLE);
                                            }
                                        });
                                        break;
                                    default:
                                        if (!completed) {
                                            player.start(videoId);
                                            rx.Observable.just(0).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<Integer>() {
                                                @Override
                                                public void call(Integer integer) {
                                                    updateVideoTransform();
                                                    fadeOutCover();
                                                }
                                            });
                                        }
                                        break;
                                }
                                return null;
                            }
                        }).subscribeOn(rx.schedulers.Schedulers.newThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe();
                    }
                });
    }

    /**
     * Pauses the player only when it is playing; releaseAsync decides only whether the cover comes
     * back, so play state 4 leaves the paused frame visible.
     */
    private void pausePlayer(boolean releaseAsync) {
        // state 4: currently playing
        if (player.getState(videoId) == 4) {
            player.pause(videoId);
        }
        if (releaseAsync) {
            showCover();
        }
    }

    /**
     * In state 2 the prepared listener is removed first, so a later prepared callback cannot start
     * this player. stop and reset always run; release runs only when releaseAsync is true, as from
     * stopPlayback, so completion and error keep the player for reuse.
     */
    private void releasePlayer(boolean releaseAsync) {
        showCover();
        if (player.getState(videoId) == 2) {
            player.setOnPreparedListener(videoId, null);
        }
        player.stop(videoId);
        player.reset(videoId);
        if (releaseAsync) {
            player.release(videoId);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Later calls to startPlayback use this Surface, and a deferred play starts right away.
        surface = new Surface(surfaceTexture);
        if (pendingPlay) {
            pendingPlay = false;
            startPlayback();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Releases the Surface wrapping this texture; returning true lets the view release the
        // SurfaceTexture.
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    /**
     * Restores the cover at full opacity, undoing fadeOutCover, and shows the play icon instead of
     * the spinner.
     */
    private void showCover() {
        playIcon.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        coverContainer.setAlpha(1);
        coverContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Fades the cover out over 300 ms; an AlphaAnimation does not change the view's alpha
     * property, so the end listener hides the cover with GONE.
     */
    private void fadeOutCover() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(300);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                coverContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        coverContainer.startAnimation(alphaAnimation);
    }

    /**
     * Applies a praise result locally. Old animator listeners are removed first so they do not
     * pile up across calls. The animation plays only when mute is false, the Lottie view is not
     * already visible and the result is positive; its start swaps the icon for the Lottie view.
     * The count moves by one, so 10 becomes 11 on a positive result and 9 on a negative one; a
     * null result changes nothing.
     */
    public void onPraiseChanged(final ComposeVideo video, PraiseSummary result, boolean mute) {
        praiseLottie.removeAllAnimatorListeners();
        if (result != null) {
            praiseLottie.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    praiseLottie.setVisibility(View.VISIBLE);
                    praiseIcon.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    praiseIcon.setImageResource(R.drawable.praise_selected);
                }
            });
            if (!mute && praiseLottie.getVisibility() != View.VISIBLE && result.isPositive()) {
                praiseLottie.playAnimation();
            }
            video.praised = result.isPositive();
            if (video.socialStat != null) {
                video.socialStat.praiseCount += result.isPositive() ? 1 : -1;
            }
            updateSocialStats(video.socialStat, video.praised, video.collected);
        }
    }

    /**
     * Sets collected, moves collectCount by one, then redraws; a null result changes nothing.
     */
    public void onFavorChanged(final ComposeVideo video, FavorSummary result, boolean silent) {
        if (result != null) {
            video.collected = result.isPositive();
            if (video.socialStat != null) {
                video.socialStat.collectCount += result.isPositive() ? 1 : -1;
            }
            updateSocialStats(video.socialStat, video.praised, video.collected);
        }
    }

    /**
     * Counts one more share and redraws; it does nothing without a video or its socialStat.
     */
    public void onShareChanged(final ComposeVideo video) {
        if (video == null || video.socialStat == null) {
            return;
        }

        video.socialStat.shareCount++;
        updateSocialStats(video.socialStat, video.praised, video.collected);
    }

    /**
     * A context that is not a BaseActivity counts as logged in; otherwise checkLogin decides.
     */
    private boolean ensureLoggedIn() {
        return !(view.getContext() instanceof BaseActivity) || ((BaseActivity) view.getContext()).checkLogin();
    }
}
