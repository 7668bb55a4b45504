/*
 * Presents a video detail screen: it loads the video's details, recommendations, top comments and
 * pages of replies through injected use cases, updates one shared VideoDetail and two comment
 * lists in place, and pushes them to the attached VideoDetailsActivity. Playback runs on a
 * LivePlayerManager player addressed by playerKey and drawn onto the TextureView surface this
 * class listens to. A start asked for before that surface exists is held in startPending and
 * finished in onSurfaceTextureAvailable. attach must run before anything that touches activity;
 * onPause and onResume save and restore play state through flags, and onDestroy tears down
 * listeners, subscriptions and the player.
 */
package com.netease.meixue.presenter;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;

import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.autoplay.BasePreparedListener;
import com.netease.meixue.autoplay.LivePlayerManager;
import com.netease.meixue.autoplay.VideoPlayHelper;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.Media;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.PaginationVideoSimple;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.ProductMedia;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.model.VideoDetail;
import com.netease.meixue.data.rx.EmptySubscriber;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.comment.CommentPageUseCase;
import com.netease.meixue.data.comment.CommentRepliesUseCase;
import com.netease.meixue.data.g.share.ShareResultRequest;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.rx.video.KeywordOnlyUseCase;
import com.netease.meixue.data.rx.video.KeywordQueryUseCase;
import com.netease.meixue.data.rx.video.ListQueryUseCase;
import com.netease.meixue.event.CommentTarget;
import com.netease.meixue.event.product.ProductHolder;
import com.netease.meixue.presenter.action.FavorPresenter;
import com.netease.meixue.presenter.action.GrowGrassPresenter;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.social.ShareBuilder;
import com.netease.meixue.social.ShareData;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.social.ShareTextProvider;
import com.netease.meixue.social.lib.callback.ShareResultCallback;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.activity.VideoDetailsActivity;
import com.netease.meixue.view.scale.ScaleHelper;
import com.netease.meixue.view.scale.ScaleType;
import com.netease.meixue.view.scale.TextureSize;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.neliveplayer.sdk.NELivePlayer;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class VideoDetailPresenter implements TextureView.SurfaceTextureListener {
    @Inject
    LivePlayerManager playerManager;

    @Inject
    AccountManager userManager;

    @Inject
    FavorPresenter collectRepository;
    @Inject
    PraisePresenter praiseRepository;
    @Inject
    GrowGrassPresenter commentRepository;

    @Inject
    CollectionPresenter2 videoRepository;

    @Inject
    ShareManager shareManager;

    @Inject
    KeywordQueryUseCase videoDetailRepository;

    @Inject
    CommentPageUseCase commentListRepository;
    @Inject
    CommentRepliesUseCase commentPageRepository;
    @Inject
    ListQueryUseCase recommendRepository;
    @Inject
    PagedCursorRequest followRepository;
    @Inject
    IntStringRequest unfollowRepository;

    @Inject
    KeywordOnlyUseCase playRecordRepository;

    @Inject
    ShareResultRequest userFollowRepository;

    @Inject
    ImageUploadPresenter3 commentSubmitter;

    /**
     * Set only by attach; the player listeners, subscribers and gesture code all dereference it,
     * so attach has to run before loading or playback begins.
     */
    private VideoDetailsActivity activity;
    /**
     * Pending buffering-toast timer; each new 701 info replaces it after unsubscribing the old
     * one, and 702 info or onDestroy cancels it.
     */
    private Subscription bufferingSubscription;
    /**
     * Progress ticker; startProgressTimer replaces it, while onPause and onDestroy cancel it.
     */
    private Subscription refreshSubscription;

    /**
     * Wraps the SurfaceTexture handed to onSurfaceTextureAvailable and goes back to null once that
     * texture is destroyed; while it is null, startPlayback and retryPlayback only set
     * startPending.
     */
    private Surface surface;
    /**
     * Last view size passed to updateVideoTransform; onResume reuses it to rebuild the scale
     * matrix after a background pause.
     */
    private TextureSize videoSize;
    /**
     * Passed as the second (height) argument of updateVideoTransform when the player reports a new
     * video size.
     */
    private int orientation;

    /**
     * Once non-empty, resolveVideoUrl keeps it rather than resolving a new one from vcontent;
     * setVideoKey can also set it.
     */
    private String videoUrl;

    /**
     * Set when a start finds no surface; onSurfaceTextureAvailable consumes it once and clears it
     * whether or not the network check lets playback begin.
     */
    private boolean startPending = false;
    // 100: continue through retryPlayback(), 101: fresh start through startPlayback()
    private int playerState = 101;
    /**
     * Set by onResume when the player needs a surface and none exists; the next
     * onSurfaceTextureAvailable attaches the new surface and clears it.
     */
    private boolean pendingSurface = false;

    /**
     * Built in attach and added as an extra share channel in share; only the two-argument
     * onComplete does any work.
     */
    private ShareResultCallback shareListener;
    /**
     * When set, a finished detail load asks the activity to start playback, but only while
     * playerState is 101.
     */
    private boolean shouldAutoPlay = false;
    /**
     * Set by onPause only when it paused a player that was in state 4; onResume restarts that
     * player and clears the flag.
     */
    private boolean pausedInBackground = false;
    private boolean resumeOnForeground = false;
    /**
     * Starts as an empty instance and is never reassigned, so recommendations from applyRecommends
     * and details merged later by appendDetails fill the same object, and the activity always
     * receives that one instance; its id stays null until details arrive.
     */
    private VideoDetail videoDetail = new VideoDetail();
    private VideoTouchHandler touchHandler;
    /**
     * Top-level comments, whose contents loadComments replaces; replies gathers reply pages at the
     * end and newly sent comments at the front. The activity is handed both lists by reference,
     * not copies.
     */
    private List<Comment> comments = new LinkedList<>();
    private List<Comment> replies = new LinkedList<>();
    /**
     * Taken from the hasNext of the last reply page loaded; loadComments leaves it untouched.
     */
    private boolean hasMore = false;

    /**
     * Builds the share title from the video title and the author's name, adding the bar string and
     * the source name when the source has a name, e.g. author "A" with source "B" becomes "A",
     * then the bar string, then "B". The "weibo" channel uses its own template and every other
     * channel uses the repo_wechat one; with no author the title is null.
     */
    private ShareTextProvider shareCallback = new ShareTextProvider() {
        @Override
        public String getShareTitle(String channel, int what) {
            String shareText = null;
            if (videoDetail != null && videoDetail.author != null) {
                // author.name has to be non-null here, because the StringBuilder(String)
                // constructor throws NullPointerException when given null.
                StringBuilder nameSpan = new StringBuilder(videoDetail.author.name);
                if (videoDetail.author.source != null && !TextUtils.isEmpty(videoDetail.author.source.name)) {
                    nameSpan.append(activity.getString(R.string.bar)).append(videoDetail.author.source.name);
                }
                if (TextUtils.equals(channel, "weibo")) {
                    shareText = activity.getString(R.string.video_weibo_share_title, videoDetail.title, nameSpan.toString());
                } else {
                    shareText = activity.getString(R.string.repo_wechat_share_title, videoDetail.title, nameSpan.toString());
                }
            }

            return shareText;
        }

        @Override
        public String getShareSubTitle(String channel, int what) {
            // No channel gets a subtitle.
            return null;
        }
    };
    /**
     * Changed only through setFullscreen; every detail load sets it back to false.
     */
    private boolean fullscreenMode = false;
    /**
     * Sent with the video id as the second and third detail-query arguments, so setSource has to
     * be called before loadVideoDetail.
     */
    private String sourceId;
    private String sourceName;
    /**
     * Identifies this screen's player inside LivePlayerManager and every listener registered on
     * it. startPlayback forms it from the URL, "_" and this instance's toString, so two presenters
     * playing the same URL get separate keys; setVideoKey instead adopts a key that already
     * exists.
     */
    private String playerKey;
    /**
     * FORWARD or BACKWARD while a swipe is under way; the touch handler sets it back to NONE on up
     * or cancel.
     */
    private int touchDirection = NONE;
    /**
     * While true, the progress ticker restarts the player whenever the manager reports that it is
     * not playing.
     */
    private boolean playing = false;

    /**
     * The dX of the previous swipe sample; a value of 0 makes handleSwipe take the direction from
     * the sign of the next dX.
     */
    private float lastTouchX = 0.0f;

    /**
     * -1 means no pending seek; any other value is milliseconds clamped to [0, duration] by
     * updateSeekPosition.
     */
    private long seekPosition = -1;

    /**
     * On completion it stops the player, shows the finish mask, reports the played time, clears
     * the duration counter and resets the player; the report comes before resetPlayedDuration so
     * the real duration is read before it is cleared.
     */
    private NELivePlayer.OnCompletionListener completionListener = new NELivePlayer.OnCompletionListener() {
        @Override
        public void onCompletion(NELivePlayer mp) {
            playerManager.stop(playerKey);
            playing = false;
            activity.showFinishMask();
            AnalyticsTracker.trackPlayTime(VideoDetailPresenter.this.activity,
                    playerManager.getPlayedDuration(playerKey),
                    20,
                    getVideoId(),
                    "VideoDetail");
            playerManager.resetPlayedDuration(playerKey);

            playerManager.reset(playerKey);
        }
    };

    private NELivePlayer.OnInfoListener infoListener = new NELivePlayer.OnInfoListener() {
        @Override
        public boolean onInfo(NELivePlayer mp, int what, int extra) {
            // Info 701 turns the loading indicator on and arms a 5-second timer that shows the
            // buffering toast, and 702 turns loading off and cancels that timer, so the toast
            // appears only when 702 doesn't arrive within 5 seconds of the last 701.
            switch (what) {
                case 701:
                    activity.setPlayLoading(true);
                    if (bufferingSubscription != null) {
                        bufferingSubscription.unsubscribe();
                    }

                    bufferingSubscription = Observable.timer(5L, TimeUnit.SECONDS).subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            ToastManager.getInstance().show(R.string.video_buffering);
                        }
                    });
                    break;
                case 702:
                    activity.setPlayLoading(false);
                    if (bufferingSubscription != null) {
                        bufferingSubscription.unsubscribe();
                    }
                    break;
            }
            return false;
        }
    };

    private NELivePlayer.OnErrorListener errorListener = new NELivePlayer.OnErrorListener() {
        @Override
        public boolean onError(NELivePlayer mp, int what, int extra) {
            // Reports the played time but, unlike completion, doesn't reset the counter, then
            // shows the cover again. -10000 gets the network-failure toast; any other code is
            // appended to the generic message, e.g. what = -1 shows the common error text followed
            // by "-1".
            AnalyticsTracker.trackPlayTime(VideoDetailPresenter.this.activity,
                    playerManager.getPlayedDuration(playerKey),
                    20,
                    getVideoId(),
                    "VideoDetail");
            activity.showCover();
            switch (what) {
                case -10000:
                    ToastManager.getInstance().show(R.string.video_error_network_fail);
                    break;
                default:
                    ToastManager.getInstance().show(activity.getString(R.string.video_error_common) + String.valueOf(what));
            }
            return false;
        }
    };

    private NELivePlayer.OnBufferingUpdateListener bufferingListener = new NELivePlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(NELivePlayer mp, int percent) {
            activity.updateBufferProgress(percent);
        }
    };

    /**
     * Acts only while the inherited prepared flag is false; onDestroy sets it to true, so a
     * prepare that finishes after teardown starts nothing.
     */
    private BasePreparedListener playerCallback = new BasePreparedListener() {
        @Override
        public void onPrepared(NELivePlayer mp) {
            if (!prepared) {
                // Starts playback, logs the play event, starts the progress ticker and swaps the
                // cover for the video before recording a play for this video id.
                playerManager.start(playerKey);
                AnalyticsTracker.trackClickEvent("OnPlay",
                        activity.getPageId(),
                        20,
                        getVideoId(),
                        null,
                        userManager.getUserId(),
                        null);
                startProgressTimer();
                activity.onPlayStarted();
                activity.hideCover();
                if (videoDetail != null) {
                    // The keyword has to be set before subscribe, because the use case reads it
                    // when the request is built.
                    playRecordRepository.setKeyword(videoDetail.id);
                    playRecordRepository.subscribe(new LoggingSubscriber<>());
                }
            }
        }
    };

    @Inject
    public VideoDetailPresenter() {

    }

    public PraisePresenter getPraiseRepository() {
        return praiseRepository;
    }

    /**
     * Points the praise, favor, comment and collection presenters at the activity, binds the
     * comment presenter to the collection presenter, then creates the share callback and the touch
     * handler; getTouchHandler returns null and share passes a null channel until this has run.
     */
    public void attach(final VideoDetailsActivity activity, RxBus rxBus) {
        this.activity = activity;
        praiseRepository.setListener(activity);
        praiseRepository.setToken(activity.getPageId());
        collectRepository.setListener(activity);
        commentRepository.setHost(activity);
        commentRepository.setHost((Object) activity);

        videoRepository.attach(activity, rxBus, activity);
        videoRepository.setPageSource(activity.getPageId());


        commentRepository.bindParams(videoRepository);
        shareListener = new ShareResultCallback() {
            @Override
            public void onComplete(String media, String eventName, int what) {

            }

            @Override
            public void onError(String media, String eventName, int what, String errorMsg) {

            }

            @Override
            public void onCancel(String media, String eventName, int what) {

            }

            // Only this overload reacts: it bumps the visible share count and reports the share
            // with the video id, code 20 and the channel value given.
            @Override
            public void onComplete(String media, int what) {
                activity.incrementShareCount();
                if (videoDetail != null) {
                    userFollowRepository.setShareParams(videoDetail.id, 20, what);
                    userFollowRepository.subscribe(new LoggingSubscriber<>());
                }

            }
        };
        touchHandler = new VideoTouchHandler(this);
    }

    /**
     * Adds the completion, info, error and buffering listeners under the current playerKey;
     * startPlayback, setVideoKey and retryPlayback call it each time they set or reuse a key, and
     * onDestroy removes the same four instances.
     */
    private void registerListeners() {
        playerManager.addCompletionListener(playerKey, completionListener);
        playerManager.addInfoListener(playerKey, infoListener);
        playerManager.addErrorListener(playerKey, errorListener);
        playerManager.addBufferingListener(playerKey, bufferingListener);
    }

    public void setSource(String source, String name) {
        sourceId = source;
        sourceName = name;
    }

    public void requestAutoPlay() {
        shouldAutoPlay = true;
    }

    /**
     * Starts the detail query and, without waiting for it, fills the recommendations; the two
     * results reach the activity through separate showVideoDetail calls in whatever order they
     * arrive.
     */
    public void loadVideoDetail(String videoId, PaginationVideoSimple videoSimple) {

        videoDetailRepository.setFirst(videoId);
        videoDetailRepository.setSecondAndThird(sourceId, sourceName);
        videoDetailRepository.subscribe(new VideoDetailSubscriber());

        applyRecommends(videoId, videoSimple);
    }

    public void loadReplies(final String parentId) {
        // Cursor paging: the next request starts after the id of the last reply held, or null for
        // the first page. For example, with replies [a, b, c] the cursor is c's id; comments sent
        // meanwhile go to the front, so they don't move it. The page size is 6.
        String lastId = replies.size() == 0 ? null : replies.get(replies.size() - 1).id;
        commentListRepository.setArguments(ResourceType.VIDEO, parentId, lastId, 6);
        commentListRepository.subscribe(new CommentPageSubscriber());
    }

    /**
     * A recommendation page supplied by the caller is used and shown at once; without one, a query
     * runs for this video with 0 and 10 as its other arguments, and RecommendSubscriber shows the
     * result.
     */
    private void applyRecommends(String videoId, PaginationVideoSimple videoSimple) {
        if (videoSimple == null) {
            recommendRepository.setQuery(videoId, 0, 10);
            recommendRepository.subscribe(new RecommendSubscriber());
        } else {
            videoDetail.recommends = videoSimple.list;
            activity.showVideoDetail(videoDetail);
        }
    }

    /**
     * Replaces the top-level list only when the page has a list; hasMore is left alone because it
     * tracks reply paging, and both showComments flags are false.
     */
    public void loadComments(String videoId) {

        commentPageRepository.setArguments(ResourceType.VIDEO, videoId);
        commentPageRepository.subscribe(new LoggingSubscriber<Pagination<Comment>>() {
            @Override
            public void onNext(Pagination<Comment> commentPagination) {
                onCommentsLoaded(commentPagination);
            }

            public void onCommentsLoaded(Pagination<Comment> commentPagination) {
                if (commentPagination.list != null) {
                    comments.clear();
                    comments.addAll(commentPagination.list);
                    activity.showComments(comments, replies, hasMore, false, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                activity.showToastMessage(e);
            }
        });
    }

    public void sendCommentAction(String content, String picture, String empty) {
        // Sends the comment with resource code 20 and the current video id, which is null until
        // details have loaded.
        commentRepository.growGrass(content, picture, empty, 20, getVideoDetail().id);
    }

    public void sendReport(String content, String comment) {
        commentRepository.removeGrass(content, comment);
    }

    public void bindEvent(ProductHolder holder) {
        videoRepository.addProduct(holder);
    }

    /**
     * Finds the ProductMedia whose product id equals productId and whose SKU matches, where
     * matching means both are null or both are equal, and sets its grassed flag. It returns true
     * only if the flag changed; it returns false when it was already in that state, when nothing
     * matches or when there are no medias. For example, skuId null against a product that has a
     * SKU doesn't match. productId must be non-null because equals is called on it.
     */
    public boolean setProductGrassed(final String productId, final String skuId, boolean grassed) {
        if (videoDetail == null || videoDetail.medias == null || videoDetail.medias.size() <= 0) {
            return false;
        }

        for (Media media : videoDetail.medias) {
            if (media instanceof ProductMedia) {
                Product product = ((ProductMedia) media).product;
                if (product == null) {
                    continue;
                }
                String pId = product.getId();
                String sId = product.getSku() == null ? null : product.getSku().getId();
                if (productId.equals(pId)) {
                    if ((skuId == null && sId == null) || (skuId != null && skuId.equals(sId))) {
                        if (product.isGrassed() == grassed) {
                            return false;
                        } else {
                            product.setGrassed(grassed);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public int getPlayerState() {
        // Reports the manager's state for playerKey, not the playerState field.
        return playerManager.getState(playerKey);
    }

    public VideoTouchHandler getTouchHandler() {

        return touchHandler;
    }


    /**
     * Settles a gesture's axis once per touch from the first decisive move, then passes horizontal
     * moves to handleSwipe unless the touch began inside an edge band; up and cancel reset
     * everything for the next touch.
     */
    public static class VideoTouchHandler {
        private VideoDetailPresenter presenter;
        private float startX = 0;
        private float downX = 0;
        private float startY = 0;
        private int axis = NONE;
        private boolean edgeTouch = true;

        public VideoTouchHandler(VideoDetailPresenter presenter) {
            this.presenter = presenter;
        }

        public void onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    startX = downX;
                    startY = event.getY();
                    edgeTouch = presenter.isEdgeTouch(event.getRawX());
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (axis == NONE) {
                        // An axis is chosen only when one displacement is more than 5 times the
                        // other. For example, dy 60 against dx 10 gives VERTICAL, while dx 20
                        // against dy 10 satisfies neither test (20 < 50), so axis stays NONE and
                        // is checked again on the next move.
                        if (Math.abs(event.getY() - startY) > DRAG_THRESHOLD * Math.abs(event.getX() - downX)) {
                            axis = VERTICAL;
                        } else if (Math.abs(event.getX() - downX) > DRAG_THRESHOLD * Math.abs(event.getY() - startY)) {
                            axis = HORIZONTAL;
                        }
                    }
                    if (axis == HORIZONTAL && !edgeTouch) {
                        // startX is written only on ACTION_DOWN, so dX is the total offset from
                        // the down point, not the change since the last move.
                        float dX = event.getX() - startX;
                        presenter.handleSwipe(dX, event.getRawX());
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    startX = 0;
                    startY = 0;
                    downX = 0;
                    axis = NONE;
                    // Clearing the presenter's direction here makes the next swipe take its
                    // direction from its first sample again.
                    presenter.touchDirection = NONE;
                    break;
            }
        }
    }

    /**
     * Ratio one displacement must exceed against the other before the touch handler commits to an
     * axis.
     */
    private static final float DRAG_THRESHOLD = 5;

    private static final int NONE = 0;
    private static final int HORIZONTAL = -1;
    private static final int VERTICAL = 1;

    private static final int FORWARD = 1;
    private static final int BACKWARD = -1;

    /**
     * Edge bands are the outer 10% on each side; with a 1080-pixel screen, x < 108 or x > 972
     * counts as an edge touch.
     */
    private boolean isEdgeTouch(float x) {
        int width = DeviceUtils.getScreenWidth(activity);
        return x < width * 0.1f || x > width * 0.9f;
    }

    /**
     * At an edge it shows a zero seek with the edge flag set. Otherwise the direction comes from
     * the sign of dX on the first sample and afterwards flips whenever dX moves against it. The
     * offset is turned into a fraction of the screen width, and below 1% nothing is shown; the
     * seek amount is ceil(fraction × 90), so on a 1080-pixel screen dX 270 gives 0.25 → 22.5 → 23
     * and dX -270 gives -22.5 → -22. lastTouchX is updated even when the sample is too small to
     * show.
     */
    private void handleSwipe(float dX, float x) {
        if (isEdgeTouch(x)) {
            activity.showTouchBackForward(0, true, touchDirection);
        } else {
            if (touchDirection == NONE || lastTouchX == 0.0f) {
                touchDirection = (dX > 0 ? FORWARD : BACKWARD);

            } else {
                if (touchDirection == FORWARD && dX < lastTouchX) {
                    touchDirection = BACKWARD;
                } else if (touchDirection == BACKWARD && dX > lastTouchX) {
                    touchDirection = FORWARD;
                }
            }
            float translation = dX / DeviceUtils.getScreenWidth(activity);
            if (Math.abs(translation) >= 0.01f) {
                int seek = (int) Math.ceil(translation * 90.0f);
                activity.showTouchBackForward(seek, false, touchDirection);
            }
            lastTouchX = dX;
        }
    }

    public void setResumeOnForeground(boolean resume) {
        // Set true and the next onResume plays briefly muted and pauses, then shows the play icon
        // and controls; onPause sets it on its own when the player was in state 5.
        resumeOnForeground = resume;
    }

    /**
     * True while the user's pause is pending: the player was paused when the screen went away, or
     * the fullscreen screen returned paused.
     */
    public boolean isPausedByUser() {
        return resumeOnForeground;
    }

    public void sendComment(String content, List<Image> images, Comment replyTo) {
        // Target and callback are set before the upload starts so that the submitter reports its
        // result to a CommentSubscriber for this reply target; replyTo is null for a top-level
        // comment.
        commentSubmitter.setTarget(videoDetail.id, 20);
        commentSubmitter.setUploadCallback(new CommentSubscriber(replyTo));
        commentSubmitter.uploadImagesForComment(content, images, replyTo);
    }

    public void deleteComment(String commentId) {
        // The callback is set before the request so that a successful delete reaches the
        // activity's refreshComments with this id; of failures, only ApiException shows a toast.
        commentSubmitter.setCommentCallback(new RefreshAfterDeleteSubscriber(activity, commentId));
        commentSubmitter.loadComment(commentId);
    }

    /**
     * Optimistic toggle: the request is sent and the local flag, count (±1) and UI change at once,
     * without waiting for the server.
     */
    public void togglePraise() {
        if (videoDetail == null) {
            return;
        }
        boolean praised = !videoDetail.praised;
        praiseRepository.praise(ResourceType.VIDEO, videoDetail.id, praised);
        videoDetail.praised = praised;
        if (videoDetail.socialStat != null) {
            videoDetail.socialStat.praiseCount += praised ? 1 : -1;
        }
        activity.updatePraiseState(praised);
    }

    /**
     * Same optimistic pattern as togglePraise, with favor or unfavor chosen by the new state.
     */
    public void toggleCollect() {
        if (videoDetail == null) {
            return;
        }
        boolean collected = !videoDetail.collected;
        if (collected) {
            collectRepository.favor(videoDetail.id, ResourceType.VIDEO);
        } else {
            collectRepository.unfavor(videoDetail.id, ResourceType.VIDEO);
        }
        videoDetail.collected = collected;
        if (videoDetail.socialStat != null) {
            videoDetail.socialStat.collectCount += collected ? 1 : -1;
        }
        activity.updateFavorState(collected);
    }

    public List<Comment> getComments() {
        return comments;
    }

    public List<Comment> getReplies() {
        return replies;
    }

    public boolean hasMoreComments() {
        return hasMore;
    }

    public void followUser(String userId, boolean follow) {
        // Both branches send type 1 with the user id; the subscriber chosen decides whether
        // success marks the author followed (FollowSubscriber) or not followed
        // (UnfollowSubscriber).
        if (follow) {
            unfollowRepository.setTypeAndLabel(1, userId);
            unfollowRepository.subscribe(new UnfollowSubscriber());
        } else {
            followRepository.update(1, userId);
            followRepository.subscribe(new FollowSubscriber());
        }
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Creates the player for the current key, wraps the new texture in a Surface, attaches it if
     * onResume was waiting for one, then runs a deferred start once. That start runs only off
     * mobile data or when wifiAllowed is set, and playerState picks between retryPlayback and
     * startPlayback; startPending is cleared either way, so a start blocked by the network check
     * is dropped, not retried.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        playerManager.createPlayer(playerKey);
        this.surface = new Surface(surface);
        if (pendingSurface) {
            playerManager.setSurface(playerKey, this.surface);
            pendingSurface = false;
        }
        if (startPending) {
            if (!VideoPlayHelper.isMobileNetwork() || VideoPlayHelper.wifiAllowed) {
                switch (this.playerState) {
                    case 100:
                        retryPlayback();
                        break;
                    case 101:
                        startPlayback();
                        break;
                    default:
                        break;
                }
            }
            startPending = false;
        }
    }

    /**
     * Without a surface the start is deferred. Otherwise it resolves the URL, derives the key and
     * registers listeners, creates the player on a new thread, then back on the main thread sets
     * the data source, surface and prepared listener and prepares asynchronously, but only if the
     * player is idle and the data source is accepted. The size listener is installed in every
     * case.
     */
    public void startPlayback() {
        if (surface == null) {
            startPending = true;
        } else {
            videoUrl = resolveVideoUrl();
            // For example, URL "u" gives a key of "u_" followed by this presenter's toString.
            playerKey = videoUrl + "_" + this.toString();
            registerListeners();
            Observable.fromCallable(new Callable<Object>() {
                @Override
                public Object call() {
                    playerManager.createPlayer(playerKey);
                    return null;
                }
            }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                @Override
                public void call(Object o) {
                    if (!TextUtils.isEmpty(playerKey)) {
                        if (playerManager.isIdle(playerKey)) {
                            if (playerManager.setDataSource(playerKey, videoUrl)) {
                                playerManager.setSurface(playerKey, surface);
                                playerManager.setOnPreparedListener(playerKey, playerCallback);
                                activity.showCoverLoading();
                                playerManager.prepareAsync(playerKey);
                                // Recorded only once a fresh prepare has been issued, so onDestroy
                                // will release this player.
                                playerState = 101;
                            }
                        }
                    }
                    // Each size report is stored in the manager, passed to the activity, and the
                    // matrix is recomputed from the screen width and orientation.
                    playerManager.setOnVideoSizeChangedListener(playerKey, new NELivePlayer.OnVideoSizeChangedListener() {
                        @Override
                        public void onVideoSizeChanged(NELivePlayer player, int width, int height, int sarNum, int sarDen) {
                            playerManager.updateVideoSize(playerKey, width, height);
                            activity.setVideoSize(width, height);
                            updateVideoTransform(DeviceUtils.getScreenWidth(activity), orientation);
                        }
                    });
                }
            });
        }
    }

    private String resolveVideoUrl() {
        // A non-empty videoUrl is kept, so only the first call resolves from vcontent; a later
        // detail load doesn't change the URL played.
        return TextUtils.isEmpty(videoUrl) ? VideoPlayHelper.getPlayUrl(videoDetail.vcontent) : videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoId() {
        return videoDetail != null ? videoDetail.id : null;
    }

    public VideoDetail getVideoDetail() {
        return videoDetail;
    }

    public void setFollowed(boolean followed) {
        if (videoDetail != null && videoDetail.author != null) {
            videoDetail.author.followed = followed;
        }
    }

    /**
     * Acts as a play/pause toggle: in state 4 it pauses and returns false; otherwise it starts the
     * player and ticker and returns true, or returns false if start throws IllegalStateException.
     */
    public boolean resumePlayback() {
        if (playerManager.getState(playerKey) == 4) {
            playerManager.pause(playerKey);
            playing = false;
        } else {
            try {
                playerManager.start(playerKey);
                playing = true;
                startProgressTimer();
                return true;

            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Always stores the view size, but applies the FIT_CENTER matrix only after the manager knows
     * the video's own size; before that the texture keeps its current transform.
     */
    private void updateVideoTransform(int width, int height) {
        videoSize = new TextureSize(width, height);
        if (playerManager.getVideoSize(playerKey) != null) {
            ScaleHelper scaleHelper = new ScaleHelper(videoSize, playerManager.getVideoSize(playerKey));
            activity.getTextureView().setTransform(scaleHelper.getScaleMatrix(ScaleType.FIT_CENTER));
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        updateVideoTransform(width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        this.surface = null;
        // Returning false tells TextureView not to release the SurfaceTexture on return; the
        // Surface reference is dropped so that later starts wait for a new texture.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * In states 5 or 4 the player gets its surface back, or waits for one through pendingSurface.
     * The action presenters restart. A player paused by onPause starts again with its matrix
     * rebuilt from the stored view size, while one that was already paused instead plays briefly
     * muted through startPlayerDelayed and is left paused with the play icon and controls shown.
     */
    public void onResume() {
        if (playerManager.getState(playerKey) == 5
                || playerManager.getState(playerKey) == 4) {
            if (surface != null) {
                playerManager.setSurface(playerKey, surface);
            } else {
                pendingSurface = true;
            }
        }
        if (shareManager != null) {
            shareManager.dismissLoading(false);
        }
        praiseRepository.start();
        collectRepository.start();
        commentRepository.start();
        videoRepository.start();
        if (pausedInBackground) {
            pausedInBackground = false;
            playerManager.start(playerKey);
            playing = true;
            startProgressTimer();
            if (videoSize != null && playerManager.getVideoSize(playerKey) != null) {
                ScaleHelper scaleHelper = new ScaleHelper(videoSize, playerManager.getVideoSize(playerKey));
                activity.getTextureView().setTransform(scaleHelper.getScaleMatrix(ScaleType.FIT_CENTER));
            }
        }
        if (resumeOnForeground) {
            resumeOnForeground = false;
            startPlayerDelayed();
            activity.showPlayIcon();
            activity.setControlsVisible(true);
        }
    }

    /**
     * Skipped when the player is idle. Otherwise it starts muted and, 130 ms later on the main
     * thread, pauses and restores sound, so the player advances briefly in silence and ends
     * paused; playing stays true afterwards. An IllegalStateException is only printed.
     */
    public void startPlayerDelayed() {
        try {
            if (!playerManager.isIdle(playerKey)) {
                playerManager.setMute(playerKey, true);
                playerManager.start(playerKey);
                playing = true;
                Observable.timer(130L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        playerManager.pause(playerKey);
                        playerManager.setMute(playerKey, false);
                    }
                });
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * The state-5 check comes before pausing, so a player that was playing sets only
     * pausedInBackground and never resumeOnForeground. The ticker is stopped so that it can't
     * restart the player while the screen is hidden.
     */
    public void onPause() {
        praiseRepository.stop();
        collectRepository.stop();
        commentRepository.stop();
        videoRepository.stop();
        // state 4: playing, 5: paused
        if (playerManager.getState(playerKey) == 5) {
            resumeOnForeground = true;
        }
        if (playerManager.getState(playerKey) == 4) {
            pausedInBackground = true;
            playerManager.pause(playerKey);
        }
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
            refreshSubscription = null;
        }
    }

    /**
     * Marking playerCallback prepared blocks a late onPrepared. Played time is reported before the
     * counter is cleared. The player is released only when playerState is 101; with 100 it is left
     * unreleased, while listeners are still removed under the same key.
     */
    public void onDestroy() {
        playerCallback.prepared = true;
        AnalyticsTracker.trackPlayTime(activity,
                playerManager.getPlayedDuration(playerKey),
                20,
                getVideoId(),
                "VideoDetail");
        playerManager.resetPlayedDuration(playerKey);
        if (playerState == 101) {
            playerManager.release(playerKey);
        }
        videoDetailRepository.unsubscribe();
        commentListRepository.unsubscribe();
        commentPageRepository.unsubscribe();

        commentSubmitter.cancel();

        recommendRepository.unsubscribe();

        playRecordRepository.unsubscribe();

        followRepository.unsubscribe();
        unfollowRepository.unsubscribe();
        userFollowRepository.unsubscribe();

        collectRepository.clear();
        praiseRepository.clear();
        commentRepository.clear();
        videoRepository.clear();
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
        }
        if (bufferingSubscription != null) {
            bufferingSubscription.unsubscribe();
        }
        playerManager.setOnPreparedListener(playerKey, (NELivePlayer.OnPreparedListener) null);
        playerManager.removeCompletionListener(playerKey, completionListener);
        playerManager.removeInfoListener(playerKey, infoListener);
        playerManager.removeErrorListener(playerKey, errorListener);
        playerManager.removeBufferingListener(playerKey, bufferingListener);
        playerManager.setOnVideoSizeChangedListener(playerKey, (NELivePlayer.OnVideoSizeChangedListener) null);
        shareManager.release();
    }

    public void seekToRatio(float ratio) {
        // Ratio of the total duration, e.g. 0.25 of 120000 ms seeks to 30000 ms.
        long msec = (long) (playerManager.getDuration(playerKey) * ratio);
        playerManager.seekTo(playerKey, msec);
    }

    public void seekTo(long msec) {
        playerManager.seekTo(playerKey, msec);
    }

    /**
     * Converts seconds to milliseconds and clamps the result. With a 90000 ms video, 100 s gives
     * 90000, -3 s gives 0, 30 s gives 30000, and reset gives -1 whatever the seconds.
     */
    public void updateSeekPosition(long seconds, boolean reset) {
        if (reset) {
            seekPosition = -1;
        } else if (seconds < 0) {
            seekPosition = 0;
        } else if (seconds * 1000 > playerManager.getDuration(playerKey)) {
            seekPosition = playerManager.getDuration(playerKey);
        } else {
            seekPosition = seconds * 1000;
        }
    }

    public long getSeekPosition() {
        return seekPosition;
    }

    public long getPlayPosition() {
        return playerManager.getCurrentPosition(playerKey);
    }

    public long getDuration() {
        return playerManager.getDuration(playerKey);
    }

    public boolean isFullscreen() {
        return fullscreenMode;
    }

    public void setFullscreen(boolean fullscreenMode) {
        this.fullscreenMode = fullscreenMode;
    }

    public void setPlayerState(int state) {
        this.playerState = state;
    }

    /**
     * Adopts an existing URL and player key and registers this screen's listeners on that player;
     * because videoUrl is then non-empty, resolveVideoUrl keeps it.
     */
    public void setVideoKey(String key, String playerKey) {
        this.videoUrl = key;
        this.playerKey = playerKey;
        registerListeners();
    }

    /**
     * Without a surface the retry is deferred; on mobile data without wifiAllowed nothing happens.
     * A player in state 4 or 5 is reused: listeners and surface are reattached, sound is restored,
     * and it starts with the ticker and cover updates. Any other state falls back to a fresh
     * startPlayback.
     */
    public void retryPlayback() {
        if (surface == null) {
            startPending = true;
        } else {
            if (!VideoPlayHelper.isMobileNetwork() || VideoPlayHelper.wifiAllowed) {
                int state = playerManager.getState(playerKey);
                if (state == 4 || state == 5) {
                    registerListeners();
                    playerManager.setSurface(playerKey, surface);
                    playerManager.setMute(playerKey, false);
                    playing = true;
                    playerManager.start(playerKey);
                    startProgressTimer();
                    activity.onPlayStarted();
                    activity.showCoverLoading();
                    activity.hideCover();
                } else {
                    startPlayback();
                }
            }
        }
    }

    /**
     * Keeps a single ticker: any earlier one is cancelled first. Ticks every 400 ms after a 400 ms
     * delay on a new thread are dropped under backpressure and handled on the main thread.
     */
    public void startProgressTimer() {
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
            refreshSubscription = null;
        }
        refreshSubscription = Observable.interval(400L, 400L, TimeUnit.MILLISECONDS, Schedulers.newThread())
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmptySubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onTick((Long) o);
                    }

                    public void onTick(Long aLong) {
                        // If the playing flag is set but the player has stopped, the tick starts
                        // it again.
                        if (playing) {
                            if (!playerManager.isPlaying(playerKey)) {
                                playerManager.start(playerKey);
                                playing = true;
                            }
                        }
                        // Progress isn't pushed while the user drags the seek bar, so the bar
                        // doesn't jump under the finger.
                        if (!activity.isSeeking()) {
                            activity.updatePlayProgress(playerManager.getCurrentPosition(playerKey), playerManager.getDuration(playerKey), true);
                        }
                    }
                });
    }

    /**
     * Does nothing without share info. The ShareBuilder uses the activity passed in, while the
     * page id and fragment manager come from the attached activity; the title callback and share
     * listener are attached as extra channels.
     */
    public void share(Activity activity, String referer) {
        if (videoDetail == null || videoDetail.shareInfoMap == null) {
            return;
        }
        ShareData shareData = (new ShareBuilder(activity))
                .setDismissOnShare(true)
                .setRequestCode(9527)
                .setShareInfoMap(videoDetail.shareInfoMap)
                .setPageName(this.activity.getPageId())
                .setCallback(shareCallback)
                .setReferer(referer)
                .addExtraChannels(new ShareResultCallback[]{shareListener})
                .build();
        shareManager.show(shareData, this.activity.getSupportFragmentManager());

    }

    public boolean isShareVisible() {
        return shareManager.isDialogShowing();
    }

    /**
     * Static, so it keeps its own activity reference and can't reach the presenter's lists; a
     * success hands the comment id to the activity to refresh.
     */
    static class RefreshAfterDeleteSubscriber extends LoggingSubscriber<Object> {
        private VideoDetailsActivity activity;
        private String commentId;

        public RefreshAfterDeleteSubscriber(VideoDetailsActivity activity, String commentId) {
            this.activity = activity;
            this.commentId = commentId;
        }

        @Override
        public void onNext(Object o) {
            onDeleteSuccess((String) o);
        }

        @Override
        public void onError(Throwable e) {
            if (e instanceof ApiException) {
                ToastManager.getInstance().show(e.getMessage());
            }
        }

        public void onDeleteSuccess(String s) {
            activity.refreshComments(commentId);
        }
    }

    /**
     * Searches replies, then comments, from the end and removes the first match in each, so an id
     * found in both is removed from both and the snapshot is the one taken from comments. When
     * something was removed and stats exist, it posts a code-1 CommentTarget event and lowers
     * commentCount, not below 0. A null id removes nothing.
     */
    public void removeComment(String id) {
        boolean toast = false;
        Comment snapshot = null;
        for (int i = replies.size() - 1; i >= 0; i--) {
            Comment item = replies.get(i);
            if (id != null && id.equals(item.id)) {
                snapshot = replies.remove(i);
                toast = true;
                break;
            }
        }
        for (int i = comments.size() - 1; i >= 0; i--) {
            Comment item = comments.get(i);
            if (id != null && id.equals(item.id)) {
                snapshot = comments.remove(i);
                toast = true;
                break;
            }
        }
        if (videoDetail.socialStat != null && toast) {
            RxBus.getDefault().post(new CommentTarget(ResourceType.VIDEO, videoDetail.id, 1, snapshot));
            videoDetail.socialStat.commentCount--;
            if (videoDetail.socialStat.commentCount < 0) {
                videoDetail.socialStat.commentCount = 0;
            }
        }
    }

    public String getPlayerKey() {
        return playerKey;
    }

    private class VideoDetailSubscriber extends LoggingSubscriber<VideoDetail> {

        @Override
        public void onNext(VideoDetail videoDetail) {
            onDetailLoaded(videoDetail);
        }

        @Override
        public void onError(Throwable e) {
            activity.showError(e);
        }

        /**
         * Merges the result into the existing VideoDetail so recommendations already set are kept,
         * leaves fullscreen, shows the detail, and starts playback if autoplay was asked for and
         * playerState is 101.
         */
        public void onDetailLoaded(VideoDetail live) {
            videoDetail.appendDetails(live);
            setFullscreen(false);
            activity.showVideoDetail(videoDetail);
            if (shouldAutoPlay && playerState == 101) {
                activity.startPlayback();
            }

        }
    }

    class RecommendSubscriber extends LoggingSubscriber<PaginationVideoSimple> {
        @Override
        public void onNext(PaginationVideoSimple videoSimplePagination) {
            onRecommendsLoaded(videoSimplePagination);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        /**
         * Replaces the recommendations only when the page has a list; a page without one changes
         * nothing on screen.
         */
        public void onRecommendsLoaded(PaginationVideoSimple vidoeSimplePagination) {
            if (vidoeSimplePagination.list != null) {
                videoDetail.recommends = vidoeSimplePagination.list;
                activity.showVideoDetail(videoDetail);
            }

        }
    }

    class CommentSubscriber extends LoggingSubscriber<Comment> {
        private Comment replyTo;

        public CommentSubscriber(Comment replyTo) {
            this.replyTo = replyTo;
        }

        @Override
        public void onNext(Comment comment) {
            onCommentSent(comment);
        }

        /**
         * Shows the unchanged lists with the third flag true, the same flag a successful send
         * uses.
         */
        @Override
        public void onError(Throwable e) {
            activity.showComments(comments, replies, hasMore, true, false);
        }

        /**
         * A comment returned without a user gets the current user, or an empty User if there is
         * none, and in that case also gets replyTo attached. It is then put at the front of
         * replies, a code-0 CommentTarget event is posted and commentCount rises by 1.
         */
        public void onCommentSent(Comment comment) {
            if (comment != null && comment.user == null) {
                comment.user = new User();
                User self = userManager.getCurrentUser();
                if (self != null) {
                    comment.user = self;
                }
                if (replyTo != null) {
                    comment.replyComment = replyTo;
                }
            }
            replies.add(0, comment);
            RxBus.getDefault().post(new CommentTarget(ResourceType.VIDEO, videoDetail.id, 0, comment));
            if (videoDetail.socialStat != null) {
                videoDetail.socialStat.commentCount++;
            }
            activity.showComments(comments, replies, hasMore, true, true);
        }
    }

    class CommentPageSubscriber extends LoggingSubscriber<Pagination<Comment>> {
        @Override
        public void onNext(Pagination<Comment> commentPagination) {
            onRepliesLoaded(commentPagination);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
        }

        /**
         * A null page is ignored. Otherwise hasMore follows the page's hasNext and its items are
         * appended after the replies already held, which moves the cursor loadReplies uses next
         * time.
         */
        public void onRepliesLoaded(Pagination<Comment> commentPagination) {
            if (commentPagination == null) {
                return;
            }
            hasMore = commentPagination.hasNext;
            if (commentPagination.list != null) {
                replies.addAll(commentPagination.list);
            }
            activity.showComments(comments, replies, hasMore, false, true);
        }
    }

    class FollowSubscriber extends LoggingSubscriber<String> {
        @Override
        public void onNext(String o) {
            onFollowed(o);
        }

        /**
         * Only the activity's author state is updated; setFollowed on the presenter isn't called
         * here.
         */
        public void onFollowed(String id) {
            activity.setAuthorFollowed(true);
        }


        @Override
        public void onError(Throwable e) {
            ToastManager.getInstance().show(e.getMessage());
        }
    }

    class UnfollowSubscriber extends LoggingSubscriber<String> {
        @Override
        public void onNext(String o) {
            onUnfollowed(o);
        }

        public void onUnfollowed(String s) {
            // Mirrors onFollowed with false.
            activity.setAuthorFollowed(false);
        }


        @Override
        public void onError(Throwable throwable) {
            ToastManager.getInstance().show(throwable.getMessage());
        }
    }
}
