/*
 * Hosts a single video's playback screen: a video area with its own overlay controls, and below it
 * a two-page pager for details and comments. The injected presenter loads data and drives the
 * player. It reports back through this activity's public methods such as showVideoDetail,
 * updatePlayProgress and showComments, and the activity hands user gestures to it. Child views
 * send their actions over a per-activity RxBus whose event types are handled in subscribeToEvents.
 * Overlay controls, seek previews and the end-of-video countdown are shown and hidden by Rx
 * timers. Static VideoPlayHelper flags decide whether a cellular-data prompt is shown or playback
 * simply continues.
 */
package com.netease.meixue.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.SharedElementCallback;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.adapter.OperationAdapter;
import com.netease.meixue.autoplay.VideoPlayHelper;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.di.component.DaggerVideoComponent;
import com.netease.meixue.epoxy.controllers.VideoDetailPagerAdapter;
import com.netease.meixue.event.AccountChangeEvent;
import com.netease.meixue.event.CommentPosition;
import com.netease.meixue.event.ContentPageEvent;
import com.netease.meixue.event.EnabledHolder;
import com.netease.meixue.event.FlagHolder;
import com.netease.meixue.event.FlaggedName;
import com.netease.meixue.event.RelatedVideoEvent;
import com.netease.meixue.event.ShowTrigger;
import com.netease.meixue.event.ValueWrapper;
import com.netease.meixue.collection.CollectRemoveResult;
import com.netease.meixue.model2.ChannelLinkItem;
import com.netease.meixue.model2.CollectionDisplayEvent;
import com.netease.meixue.model2.VideoPlaybackState;
import com.netease.meixue.event.product.ProductHolder;
import com.netease.meixue.data.mapper.ChannelLinkMapper;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.model.ChannelLink;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.PaginationVideoSimple;
import com.netease.meixue.data.model.VideoDetail;
import com.netease.meixue.data.model.click.BaseClickSummary;
import com.netease.meixue.data.model.click.FavorSummary;
import com.netease.meixue.data.model.click.GrowGrassSummary;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.net.NetworkChangeReceiver;
import com.netease.meixue.presenter.CollectionPresenter2;
import com.netease.meixue.presenter.VideoDetailPresenter;
import com.netease.meixue.presenter.action.BaseClickPresenter;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.push.PushRouter;
import com.netease.meixue.tag.TrackBuilder;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.ExternalLinkChecker;
import com.netease.meixue.utils.NetworkUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.SoftKeyboardDetector;
import com.netease.meixue.utils.StatusBarUtils;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.dialogfragment.SizedHolderDialogFragment;
import com.netease.meixue.view.dialogfragment.holder.DialogHolder;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.fragment.VideoDetailsCommentsFragment;
import com.netease.meixue.view.fragment.VideoDetailsInfoFragment;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.BarPraisedView;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.CommentInputView;
import com.netease.meixue.view.widget.scrolltablayout.ScrollTabLayout;
import com.netease.meixue.view.widget.state.StateView;
import com.netease.meixue.widget.CountdownCircleView;
import com.netease.meixue.widget.MXSeekBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Serves as the click listener for praise, favor and grass actions through onSuccess and
 * onFailure, and as the holder host whose showHolder puts dialog holders inside a sized dialog
 * fragment.
 */
public class VideoDetailsActivity extends SlideFromBottomActivity implements BaseClickPresenter.ClickListener<BaseClickSummary>, CollectionPresenter2.HolderHost {

    /**
     * The toolbar sets the height of the collapsing header: adjustVideoLayout sizes it from the
     * screen width, and the AppBarLayout offset listener in onCreate works out the play area's
     * height from it.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.seek_bar)
    MXSeekBar mSeekBar;
    @BindView(R.id.ctl_video_details_bottom)
    View mBottomControl;
    @BindView(R.id.tv_video_details_played)
    TextView mPlayedTimeText;
    /**
     * Thin played and total bars that show only while the full controls are hidden;
     * setControlsVisible switches them opposite to the controls, and updatePlayProgress sets the
     * played bar's width.
     */
    @BindView(R.id.pb_video_details_played)
    View mProgressBPlayed;
    @BindView(R.id.pb_video_details_total)
    View mProgressBTotal;
    @BindView(R.id.tv_video_details_total)
    TextView mTotalTimeText;
    @BindView(R.id.v_video_details_play_mask)
    View mPlayMask;
    @BindView(R.id.v_video_details_content)
    View mContentView;
    @BindView(R.id.video_details_pause_play)
    ImageView mPlayPause;
    @BindView(R.id.tv_video_details_bottom_praise)
    BarPraisedView mBottomPraiseView;
    @BindView(R.id.tv_video_details_bottom_praise_text)
    TextView mBottomPraiseText;
    @BindView(R.id.video_details_fullscreen)
    View mFullscreen;
    @BindView(R.id.tv_video_details_bottom_favor)
    ImageView mBottomFavorView;
    @BindView(R.id.tv_video_details_bottom_favor_text)
    TextView mBottomFavorText;
    @BindView(R.id.tv_video_details_bottom_share_text)
    TextView mBottomShareText;
    @BindView(R.id.tv_video_details_texture)
    TextureView mTextureView;
    @BindView(R.id.v_video_details_cover_mask)
    View mCoverContainer;
    @BindView(R.id.pb_video_details_loading)
    MaterialProgressBar mCoverLoading;
    @BindView(R.id.pb_video_details_play_loading)
    MaterialProgressBar mPlayLoadingBar;
    @BindView(R.id.iv_video_details_cover)
    BeautyImageView mCoverImage;
    @BindView(R.id.video_details_cover_play)
    View mCoverPlay;
    @BindView(R.id.ll_video_details_texture_container)
    ViewGroup mTextureViewContainer;
    @BindView(R.id.ll_video_details_top_bar)
    ViewGroup mTopBar;
    @BindView(R.id.video_details_exit)
    ImageView mExitIcon;
    @BindView(R.id.video_cover_exit)
    ImageView mCoverExit;
    /**
     * While this finish mask is visible, setControlsVisible returns early, so auto-hide or show
     * timers cannot bring back the playback controls over the finished screen.
     */
    @BindView(R.id.fl_video_details_finish_mask)
    View mFinishMask;
    @BindView(R.id.video_details_finish_next)
    View mFinishNextClicker;
    @BindView(R.id.v_video_details_finish_share)
    View mFinishShareContainer;
    @BindView(R.id.v_video_details_finish_next)
    View mFinishNextContainer;
    /**
     * Drives the automatic move to the next video. setupRecommendNext installs its finish
     * listener, the share click swaps in a listener that only hides it, and replay clears the
     * listener.
     */
    @BindView(R.id.pb_video_details_countdown)
    CountdownCircleView mCountdownView;
    @BindView(R.id.vp_video_details)
    ViewPager mViewPager;
    @BindView(R.id.stv_video_details)
    ScrollTabLayout mTabLayout;
    @BindView(R.id.iv_video_details_not_wifi_cover)
    BeautyImageView mPlayCover;
    @BindView(R.id.sv_video_details)
    StateView mStateView;
    /**
     * Transparent layer over the video that feeds every touch to the presenter's touch handler,
     * which is where seek gestures that end up in showTouchBackForward come from.
     */
    @BindView(R.id.v_video_details_fast_back_detect)
    View mFastBackDetect;
    @BindView(R.id.ll_video_details_fast_back_forward_container)
    ViewGroup mTouchBackForwardContainer;
    @BindView(R.id.v_video_details_fast_back_forward_cancel)
    View mTouchBackForwardCancel;
    @BindView(R.id.tv_video_details_fast_back_forward_time)
    TextView mTouchBackForwardTimeText;
    @BindView(R.id.iv_video_details_fast_back_forward_icon)
    ImageView mTouchBackForwardIcon;

    @BindView(R.id.video_details_comment_input_entry)
    View mCommentEntryView;
    @BindView(R.id.video_details_hide_keyboard_view)
    View mHideKeyboardView;
    @BindView(R.id.tv_video_details_comment_input_hint)
    TextView mCommentInputHint;
    @BindView(R.id.cdv_video_details_comment_input_view)
    CommentInputView mCommentInputView;
    @BindView(R.id.ll_video_details_input_container)
    View mInputContainer;
    /**
     * Container of the video; its height follows the toolbar height plus the AppBarLayout offset,
     * and each new height is passed to presenter.setOrientation.
     */
    @BindView(R.id.fl_video_details_play_area)
    ViewGroup mPlayArea;
    @BindView(R.id.ctl_video_details_next_cancel)
    View mGoNextCancelText;
    @BindView(R.id.tv_video_details_next_hint)
    View mGoNextHintText;

    /**
     * Set by Dagger in onCreate. Until then it is null, which getResourceId checks for.
     */
    @Inject
    VideoDetailPresenter presenter;

    /**
     * Bus that belongs to this activity alone. It is handed to the presenter in attach and exposed
     * by getEventBus, and is separate from the app-wide RxBus.getInstance() that onSuccess posts
     * to.
     */
    private RxBus eventBus = RxBus.newInstance();
    /**
     * Collects every bus subscription made in subscribeToEvents so onDestroy can release them all
     * in one call.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Screen width in pixels, read in onCreate; the thin played bar reaches this width when
     * progress equals duration.
     */
    private int screenWidth;
    private int videoWidth;
    private int videoHeight;
    /**
     * True while the seek-gesture preview is visible. updatePlayProgress then ignores calls made
     * with isSeeking true, so player updates don't overwrite the previewed position.
     */
    private boolean isTouchBackForwardShowing = false;
    /**
     * Tracks raw touches on the seek bar (down or move sets it, up or cancel clears it) and is
     * read back through isSeeking.
     */
    private boolean isSeekBarTouched = false;
    /**
     * Layout params of the thin played bar, captured once and changed in place on each progress
     * update.
     */
    private android.view.ViewGroup.LayoutParams playedProgressLayoutParams;
    /**
     * The one pending auto-hide timer. Each path that schedules one first unsubscribes the old
     * one, so a new interaction restarts the 3-second countdown instead of stacking timers.
     */
    private Subscription hideControlsSubscription;
    /**
     * Delayed show of the controls; showTouchBackForward cancels it so a touch that turns into a
     * seek gesture doesn't also pop up the controls.
     */
    private Subscription showControlsSubscription;
    /**
     * Registered in onResume and unregistered in onPause, so network changes are handled only
     * while the activity is in the foreground.
     */
    private NetworkChangeReceiver networkReceiver = new NetworkChangeReceiver();
    /**
     * Last known cellular status. The network listener compares against it so it reacts only when
     * the device switches to cellular, not on every broadcast.
     */
    private boolean isCellularNetwork = false;
    private MaterialDialog cellularDialog;
    private VideoDetailPagerAdapter pagerAdapter;
    /**
     * Set false when shared elements arrive and back to true at the end of the transition; used to
     * decide whether the tab layout is hidden.
     */
    private boolean isTransitionDone = true;
    /**
     * Debounce timer for seek gestures; each gesture update restarts it, and the seek is applied
     * when 300 ms pass without another update.
     */
    private Subscription backForwardSubscription;
    @BindView(R.id.abl_video_details)
    AppBarLayout mAppBarLayout;
    /**
     * Watches the content view for the soft keyboard; when it hides, the comment input collapses
     * back to its entry bar.
     */
    private SoftKeyboardDetector keyboardHelper;
    /**
     * Latest no-Wi-Fi prompt; showVideoDetail checks whether it is already showing so a second one
     * isn't stacked, and onDestroy dismisses it.
     */
    private MaterialDialog noWifiDialog;

    /**
     * Base launch intent. The video id extra is read again by loadVideo, reloadVideo, the retry
     * click and setupRecommendNext; the abtest and pvid extras go to presenter.setSource.
     */
    public static Intent createIntent(Context context, String videoId,
                                      String abTest, String pvid) {
        Intent intent = new Intent(context, VideoDetailsActivity.class);
        intent.putExtra("k_details_video_id", videoId);
        intent.putExtra("k_details_video_abtest", abTest);
        intent.putExtra("k_details_video_pvid", pvid);
        return intent;
    }

    /**
     * Adds a comment id on top of the base extras; onCreate opens the comments tab (page 1)
     * whenever this extra is non-empty.
     */
    public static Intent createCommentIntent(String commentId, Context context, String videoId,
                                             String abTest, String pvid) {
        Intent intent =  createIntent(context, videoId,
                abTest, pvid);
        intent.putExtra("k_comment_id", commentId);
        return intent;
    }

    /**
     * Same extras as createIntent plus a recommend list as a parcelable, which getExistRecommends
     * reads and loadVideoDetail receives so the list can be reused.
     */
    public static Intent createIntentWithRecommends(Context context, String videoId,
                                      PaginationVideoSimple recommends, String abTest, String pvid) {
        Intent intent = new Intent(context, VideoDetailsActivity.class);
        intent.putExtra("k_details_video_id", videoId);
        intent.putExtra("k_exist_recommends", recommends);
        intent.putExtra("k_details_video_abtest", abTest);
        intent.putExtra("k_details_video_pvid", pvid);
        return intent;
    }

    /**
     * Intent for handing over a video that is already playing. The URL extra being non-null is
     * what sends onCreate down its continuation branch, and the shared element name is applied to
     * the play area on Lollipop and later.
     */
    public static Intent createContinueIntent(
            Activity context,
            String videoId,
            String url,
            String sharedElementName, String playerId, String abTest, String pvid) {
        Intent intent = new Intent(context, VideoDetailsActivity.class);
        intent.putExtra("k_details_video_id", videoId);
        intent.putExtra("k_details_video_abtest", abTest);
        intent.putExtra("k_details_video_pvid", pvid);
        intent.putExtra("K_CONTINUE_PLAYER_ID", playerId);
        intent.putExtra("K_CONTINUE_VIDEO_URL", url);
        intent.putExtra("K_CONTINUE_SHARE_VIEW_NAME", sharedElementName);
        return intent;
    }

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first: adjustVideoLayout below calls presenter.setOrientation, and
        // the later setup calls presenter.attach and setSurfaceTextureListener.
        DaggerVideoComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        subscribeToEvents();
        // On Lollipop and later the status bar is made transparent and the layout is drawn under
        // it, so the video can reach the top of the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_video_details);
        // Binding must follow setContentView; every @BindView field is null until this line runs.
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setIsToolbarVisible(false);
        // Starts with the 16:9 layout (mode 0) so the header has a size before any data arrives;
        // showVideoDetail later applies the video's own mode.
        adjustVideoLayout(0);
        // Cellular means a network is available and it is not Wi-Fi; with no network at all this
        // is false, so a later switch to cellular counts as a change.
        isCellularNetwork = NetworkUtils.isNetworkAvailable(this) && !NetworkUtils.isWifiConnected(this);
        mCommentInputHint.setText(mCommentInputView.getCommentInputHint());
        mCommentInputView.setPageId(getPageId());
        networkReceiver.setListener(new NetworkChangeReceiver.NetworkChangeListener() {
            @Override
            public void onNetworkChanged() {
                boolean isCellular = NetworkUtils.isNetworkAvailable(VideoDetailsActivity.this)
                        && !NetworkUtils.isWifiConnected(VideoDetailsActivity.this);
                // Reacts only to a move from non-cellular to cellular, and only when the player
                // state is 4; other changes just update isCellularNetwork at the end.
                if (!isCellularNetwork && isCellular) { // switched to cellular network
                    if (presenter.getPlayerState() == 4) {
                        // An earlier cellular dialog is dismissed first so two prompts never
                        // stack.
                        if (cellularDialog != null && cellularDialog.isShowing()) {
                            cellularDialog.dismiss();
                        }
                        // The first prompt in the app (the flag is static): controls are shown,
                        // togglePlayPause pauses, and the dialog asks. Positive calls
                        // togglePlayPause again to resume; negative only closes the dialog, so the
                        // video stays paused.
                        if (!VideoPlayHelper.wifiDialogShown) {
                            setControlsVisible(true);
                            setFullscreenUi(true);
                            togglePlayPause();
                            cellularDialog = new MaterialDialog.Builder(VideoDetailsActivity.this)
                                    .content(R.string.video_network_to_cellular_content)
                                    .positiveText(R.string.continue_play_video)
                                    .negativeText(R.string.cancel)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            showControlsTemporarily();
                                            togglePlayPause();
                                        }
                                    })
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            cellularDialog.dismiss();
                                        }
                                    })
                                    .show();
                            VideoPlayHelper.wifiDialogShown = true;
                        } else {
                            // If the prompt was already shown somewhere and cellular playback was
                            // not allowed through showVideoDetail's dialog, playback is paused
                            // without asking again and the controls are shown.
                            if (!VideoPlayHelper.wifiAllowed) {
                                showControlsTemporarily();
                                togglePlayPause();
                            }
                        }
                    }
                }
                // Saved after the checks so the next broadcast compares against the current state;
                // repeated cellular broadcasts then do nothing.
                isCellularNetwork = isCellular;
            }
        });
        keyboardHelper = new SoftKeyboardDetector(mContentView);
        keyboardHelper.updateThreshold(this);
        keyboardHelper.addListener(new SoftKeyboardDetector.KeyboardStateListener() {
            @Override
            public void onKeyboardShown(int height) {
            }

            @Override
            public void onKeyboardHidden() {
                hideCommentInput();
            }
        });
        // A negative top margin pulls the content up under the status bar by the bar's height plus
        // 2dp; for example a 72 px bar and 2dp at density 3 (6 px) give a margin of -78 px.
        if (mContentView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mContentView.getLayoutParams();
            mlp.setMargins(0, -(StatusBarUtils.getStatusBarHeight(this) + DeviceUtils.dpToPx(this, 2.0f)), 0, 0);
        }
        // requestAutoPlay runs before attach; attach hands the activity and the local bus to the
        // presenter, and the presenter then becomes the texture view's surface listener so it sees
        // the surface being created and destroyed.
        presenter.requestAutoPlay();
        presenter.attach(this, eventBus);
        mTextureView.setSurfaceTextureListener(presenter);
        presenter.setSource(getIntent().getStringExtra("k_details_video_abtest"),
                getIntent().getStringExtra("k_details_video_pvid"));
        screenWidth = DeviceUtils.getScreenWidth(this);
        // Both exit buttons sit 9.5dp below the status bar, because the layout is drawn beneath
        // it.
        int topMargin = StatusBarUtils.getStatusBarHeight(this) + DeviceUtils.dpToPx(this, 9.5f);
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mExitIcon.getLayoutParams();
        mlp.topMargin = topMargin;
        mExitIcon.setLayoutParams(mlp);
        mlp = (ViewGroup.MarginLayoutParams) mCoverExit.getLayoutParams();
        mlp.topMargin = topMargin;
        mCoverExit.setLayoutParams(mlp);
        // isSlideFromBottom comes from the base class; when it is set, both exit buttons use the
        // white close icon.
        if (isSlideFromBottom) {
            mCoverExit.setImageResource(R.drawable.icon_activity_close_white);
            mExitIcon.setImageResource(R.drawable.icon_activity_close_white);
        }
        // Captured once here and reused by updatePlayProgress on every tick.
        playedProgressLayoutParams = mProgressBPlayed.getLayoutParams();
        mSeekBar.setPadding(DeviceUtils.dpToPx(this, 8.0f), 0, DeviceUtils.dpToPx(this, 8.0f), 0);
        // Setting a null click listener still makes these views clickable, so taps on the cover or
        // the input area stop there and don't reach the views underneath.
        mCoverContainer.setOnClickListener(null);
        mInputContainer.setOnClickListener(null);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // While the user drags, the auto-hide timer is cancelled so the controls don't
                // disappear mid-drag; progress set by code (fromUser false) leaves it alone.
                if (hideControlsSubscription != null && fromUser) {
                    hideControlsSubscription.unsubscribe();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek target is a fraction of the bar: for example progress 300 on a max of
                // 1000 seeks to ratio 0.3. The auto-hide timer then starts again from 3 seconds.
                float ratio = (float) seekBar.getProgress() / mSeekBar.getMax();
                presenter.seekToRatio(ratio);
                if (hideControlsSubscription != null) {
                    hideControlsSubscription.unsubscribe();
                }
                hideControlsSubscription = Observable.timer(3, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                // The timer hides controls and the system UI only while the player
                                // state is 4; in any other state the controls stay on screen.
                                if (presenter.getPlayerState() == 4) {
                                    setFullscreenUi(false);
                                    setControlsVisible(false);
                                }
                            }
                        });
            }
        });
        // Returns false so the SeekBar still handles the touch itself; this listener only records
        // whether a finger is on it.
        mSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isSeekBarTouched = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        isSeekBarTouched = true;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        isSeekBarTouched = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        isSeekBarTouched = false;
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        final ViewGroup.LayoutParams params = mPlayArea.getLayoutParams();
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is zero or negative as the header collapses, so for example a
                // toolbar 1215 px tall and an offset of -300 leave a 915 px play area.
                params.height = mToolbar.getHeight() + verticalOffset;
                mPlayArea.setLayoutParams(params);
                presenter.setOrientation(params.height);
            }
        });
        mFastBackDetect.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                // The touch handler gets every event so it can detect seek gestures. Returning
                // true keeps the whole touch stream (move and up) on this view, and a down event
                // also toggles the controls.
                presenter.getTouchHandler().onTouchEvent(event);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    showControlsTemporarily();
                }
                return true;
            }
        });
        // Click on state 99003 shows state 99001, the same state onCreate ends with, and reloads
        // the details with any recommends carried by the intent.
        mStateView.setStateClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateView.showState(99001);
                presenter
                        .loadVideoDetail(getIntent().getStringExtra("k_details_video_id"), getExistRecommends());
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                String action = null;
                // Page 0 is tracked as the video tab and page 1 as the comments tab; any other
                // position sends a null action name.
                switch (position) {
                    case 0:
                        action = "OnVideoTab";
                        break;
                    case 1:
                        action = "OnCommentsTab";
                        break;
                    default:
                        break;
                }
                AnalyticsTracker.trackClickEvent(action,
                        getPageId(),
                        0,
                        null, null, getCurrentUserId(), null);
            }
        });
        ActivityCompat.setEnterSharedElementCallback(this, new SharedElementCallback() {
            @Override
            public void onSharedElementEnd(List<String> names, List<View> sharedElements, List<View> snapshots) {
                // The first transition end after elements arrive finds the flag false and leaves
                // the tab layout visible; an end event without a preceding arrival finds it true
                // and hides the tab layout.
                if (isTransitionDone) {
                    mTabLayout.setVisibility(View.INVISIBLE);
                }
                isTransitionDone = true;
                super.onSharedElementEnd(names, sharedElements, snapshots);
            }

            @Override
            public void onSharedElementsArrived(List<String> names, List<View> sharedElements,
                                                OnSharedElementsReadyListener listener) {
                isTransitionDone = false;
                super.onSharedElementsArrived(names, sharedElements, listener);
            }
        });
        // With two pages and a limit of 1, both fragments stay in memory once created, so
        // refreshInfoFragment and showComments can usually reach them.
        mViewPager.setOffscreenPageLimit(1);
        pagerAdapter = new VideoDetailPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setTitle(getString(R.string.video_details_tab_info), getString(R.string.video_details_tab_comment));
        // A count of zero shows the tab's icon instead of a number until real counts arrive.
        updateCommentTabCount(0);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("k_comment_id")))
            mViewPager.setCurrentItem(1);
        Intent intent = getIntent();
        // Continuation path: a ChangeBounds transition of 233 ms animates the play area under the
        // shared name, then the presenter is set to state 100, given the URL and player id, and
        // asked to retry playback.
        if (intent != null && intent.getStringExtra("K_CONTINUE_VIDEO_URL") != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                android.transition.Transition transition = new android.transition.ChangeBounds();
                transition.setDuration(233);
                getWindow().setSharedElementEnterTransition(transition);
                String name = getIntent().getStringExtra("K_CONTINUE_SHARE_VIEW_NAME");
                mPlayArea.setTransitionName(name);
            }
            presenter.setPlayerState(100);
            presenter.setVideoKey(intent.getStringExtra("K_CONTINUE_VIDEO_URL"),
                    intent.getStringExtra("K_CONTINUE_PLAYER_ID"));
            presenter.retryPlayback();
        }
        // Hides the next-video block and stops any countdown until setupRecommendNext finds a next
        // video.
        setFinishNextVisible(false);
        // Shows state 99001 until showVideoDetail hides the state view or showError replaces it.
        mStateView.showState(99001);
    }

    @Override
    public void onSuccess(BaseClickSummary summary) {
        // Favor results go out as an AccountChangeEvent and praise results as a ContentPageEvent
        // for a VIDEO resource, both on the app-wide bus rather than this activity's bus; grass
        // results only update the product on this screen.
        if (summary instanceof FavorSummary) {
            FavorSummary fs = (FavorSummary) summary;
            RxBus.getInstance().post(new AccountChangeEvent(fs.isPositive(), fs.getResourceType(), fs.getResourceId()));
        } else if (summary instanceof PraiseSummary) {
            PraiseSummary ps = (PraiseSummary) summary;
            RxBus.getInstance().post(new ContentPageEvent(ps.isPositive(), ResourceType.VIDEO, ps.getResourceId()));
        } else if (summary instanceof GrowGrassSummary) {
            updateGrassState(((GrowGrassSummary) summary).getProductId(), ((GrowGrassSummary) summary).getSkuId(), summary.isPositive());
        }
    }

    @Override
    public void onFailure(BaseClickSummary summary, boolean success, String errorMessage) {
        // On failure the detail's flag is set to the summary's isPositive value and the stored
        // count moves by +1 when positive or -1 when not, before the bottom bar is redrawn.
        if (summary instanceof PraiseSummary) {
            if (presenter.getVideoDetail() != null) {
                presenter.getVideoDetail().praised = summary.isPositive();
                if (presenter.getVideoDetail().socialStat != null) {
                    presenter.getVideoDetail().socialStat.praiseCount +=
                            (summary.isPositive() ? 1 : -1);
                }
            }
            updatePraiseState(summary.isPositive());
        } else if (summary instanceof FavorSummary) {
            if (presenter.getVideoDetail() != null) {
                presenter.getVideoDetail().collected = summary.isPositive();
                if (presenter.getVideoDetail().socialStat != null) {
                    presenter.getVideoDetail().socialStat.collectCount +=
                            (summary.isPositive() ? 1 : -1);
                }
            }
            updateFavorState(summary.isPositive());
        } else if (summary instanceof GrowGrassSummary) {
            // Grass state is redrawn only when success is false; the error message toast below is
            // shown for every summary type.
            if (!success) {
                GrowGrassSummary gs = (GrowGrassSummary) summary;
                updateGrassState(gs.getProductId(), gs.getSkuId(), gs.isPositive());
            }
        }
        ToastManager.getInstance().show(errorMessage);
    }

    public void incrementShareCount() {
        // Does nothing unless both the detail and its socialStat exist; the shown text uses the
        // same 1000-limited format as the other bottom counts.
        if (presenter.getVideoDetail() != null && presenter.getVideoDetail().socialStat != null) {
            presenter.getVideoDetail().socialStat.shareCount++;
            mBottomShareText.setText(
                    StringUtils.formatLimitedCount(
                    this, presenter.getVideoDetail().socialStat.shareCount, 1000));
        }
    }

    /**
     * Called for each step of a seek gesture; both the delayed control show and the previous
     * commit timer are cancelled first.
     */
    public void showTouchBackForward(int deltaTime, boolean isCancel, int direction) {
        if (showControlsSubscription != null) {
            showControlsSubscription.unsubscribe();
        }
        if (backForwardSubscription != null) {
            backForwardSubscription.unsubscribe();
        }
        // Commit timer: 300 ms after the last call the overlay hides, a stored seek position of 0
        // or more is applied, and the stored position resets to -1.
        backForwardSubscription = Observable.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        isTouchBackForwardShowing = false;
                        mTouchBackForwardContainer.setVisibility(View.GONE);
                        mTouchBackForwardCancel.setVisibility(View.GONE);
                        if (presenter.getSeekPosition() >= 0) {
                            presenter.seekTo(presenter.getSeekPosition());
                        }
                        presenter.updateSeekPosition(-1, true);
                    }
                });
        if (!isCancel) {
            mTouchBackForwardCancel.setVisibility(View.GONE);
            mTouchBackForwardIcon.setImageResource(direction >= 0 ? R.drawable.video_forward
                    : R.drawable.video_backward);
            // The stored seek target is the current play position divided by 1000 plus deltaTime;
            // the preview text and the progress bars then use the presenter's stored seek
            // position.
            presenter.updateSeekPosition(presenter.getPlayPosition() / 1000 + deltaTime, false);
            mTouchBackForwardTimeText.setText(StringUtils.formatMinutesSeconds(
                    presenter.getSeekPosition() / 1000));
            // The preview and bar update only for a non-negative target; a gesture that goes below
            // zero updates the stored value without showing the overlay.
            if (presenter.getSeekPosition() >= 0) {
                isTouchBackForwardShowing = true;
                mTouchBackForwardContainer.setVisibility(View.VISIBLE);
                updatePlayProgress(presenter.getSeekPosition(), presenter.getDuration(), false);
            }
        } else {
            // On cancel the stored position is reset to -1 at once, so when the commit timer fires
            // it finds a negative value and skips the seek.
            mTouchBackForwardContainer.setVisibility(View.GONE);
            mTouchBackForwardCancel.setVisibility(View.VISIBLE);
            presenter.updateSeekPosition(-1, true);
        }
    }

    public void updateBufferProgress(int progress) {
        // Values above 95 are rounded up to 100 so the buffered bar fills completely; for example
        // 50 on a max of 1000 gives secondary progress 500, and 96 gives 1000.
        if (progress > 95) {
            progress = 100;
        }
        mSeekBar.setSecondaryProgress((int) (mSeekBar.getMax() * (progress / 100f)));
    }

    /**
     * Every handler added here is kept in subscriptions and released in onDestroy; handlers run on
     * each matching event posted to this activity's bus.
     */
    private void subscribeToEvents() {
        subscriptions.add(eventBus.toObservable(RelatedVideoEvent.class)
                .subscribe(new Action1<RelatedVideoEvent>() {
                    @Override
                    public void call(RelatedVideoEvent event) {
                        // LocationValue is one-based: an event at position 0 is sent as "1". The
                        // related video then opens with its own abtest and pvid.
                        AnalyticsTracker.trackClickEvent("OnRelatedVideo",
                                getPageId(),
                                getResourceType(),
                                event.videoId, null, getCurrentUserId(),
                                AnalyticsTracker.buildMap("LocationValue",
                                        String.valueOf(event.position + 1),
                                        "CurrentType",
                                        String.valueOf(getResourceType()),
                                        "CurrentId",
                                        presenter.getVideoId(),
                                        "pvid",
                                        event.pvid,
                                        "abtest",
                                        event.abtest));
                        getNavigator().openVideoDetailsFromSource(VideoDetailsActivity.this,
                                event.videoId,
                                event.abtest,
                                event.pvid);
                    }
                }));
        subscriptions.add(eventBus.toObservable(ValueWrapper.class)
                .subscribe(new Action1<ValueWrapper>() {
                    @Override
                    public void call(ValueWrapper wrapper) {
                        // The wrapped value is used both as the tracked resource id and as the
                        // user id to open.
                        AnalyticsTracker.trackClickEvent("OnUserDetail", getPageId(), 1, wrapper.getValue(), null, getCurrentUserId(),
                                AnalyticsTracker
                                        .buildMap("CurrentType", String.valueOf(getResourceType()),
                                                "CurrentId", presenter.getVideoId()));
                        getNavigator().openUserHome(VideoDetailsActivity.this, wrapper.getValue());
                    }
                }));
        subscriptions.add(eventBus.toObservable(FlaggedName.class)
                .subscribe(new Action1<FlaggedName>() {
                    @Override
                    public void call(FlaggedName flaggedName) {
                        // Requires login; the event's selected flag picks the cancel or follow
                        // event name and is passed to followUser unchanged.
                        if (checkLogin()) {
                            if (flaggedName.selected) {
                                AnalyticsTracker.trackClickEvent("OnFollowCancel", getPageId(), 1, flaggedName.name, null, getCurrentUserId(), null);
                            } else {
                                AnalyticsTracker.trackClickEvent("OnFollow", getPageId(), 1, flaggedName.name, null, getCurrentUserId(), null);
                            }
                            presenter.followUser(flaggedName.name, flaggedName.selected);
                        }
                    }
                }));
        subscriptions.add(eventBus.toObservable(ShowTrigger.class)
                .subscribe(new Action1<ShowTrigger>() {
                    @Override
                    public void call(ShowTrigger trigger) {
                        showCommentInput();
                    }
                }));
        subscriptions.add(eventBus.toObservable(CollectRemoveResult.class)
                .subscribe(new Action1<CollectRemoveResult>() {
                    @Override
                    public void call(CollectRemoveResult event) {
                        // Only a successful removal whose collections type is 1 marks a product as
                        // grassed, and it uses the first product in the result.
                        if (event.success && event.collections != null && event.collections.type == 1) {
                            String id = event.products.get(0).productId;
                            String goodsId = event.products.get(0).skuKey;
                            updateGrassState(id, goodsId, true);
                        }
                    }
                }));
        subscriptions.add(eventBus.toObservable(FlagHolder.class)
                .subscribe(new Action1<FlagHolder>() {
                    @Override
                    public void call(FlagHolder event) {
                        // Tracks expand or shrink, stores the new fullscreen flag on the
                        // presenter, and redraws the info page with no product to highlight.
                        TrackBuilder.create()
                                .fromSource(VideoDetailsActivity.this)
                                .fromResource(VideoDetailsActivity.this)
                                .setEventName(event.enabled ? "OnProductsExpand"
                                        : "OnProductsShrink")
                                .send();
                        presenter.setFullscreen(event.enabled);
                        refreshInfoFragment(null, null);
                    }
                }));
        subscriptions.add(eventBus.toObservable(CollectionDisplayEvent.class)
                .subscribe(new Action1<CollectionDisplayEvent>() {
                    @Override
                    public void call(CollectionDisplayEvent event) {

                        updateProductFavor(event.getSkuName(), event.getProductId(), event.getSkuId(), event.isGrassed());
                    }
                }));
        subscriptions.add(eventBus.toObservable(VideoPlaybackState.class)
                .subscribe(new Action1<VideoPlaybackState>() {
                    @Override
                    public void call(VideoPlaybackState state) {
                        String url = state.getUrl();
                        String path = state.getPath();
                        // The tracking index is 13 when a path is present and 4 when it is empty.
                        // Loading, paused and other states send different events, but in every
                        // case the product detail is opened afterwards with the same state flags.
                        if (state.isLoading()) {
                            AnalyticsTracker.trackClickEvent("OnSalePlatform", getPageId(),
                                    TextUtils.isEmpty(path) ? 4 : 13, url, path, getCurrentUserId(),
                                    AnalyticsTracker.buildMap("CurrentType",
                                            String.valueOf(getResourceType()),
                                            "CurrentId",
                                            getResourceId(),
                                            "onsale",
                                            String.valueOf(state.position)
                                    ));
                        } else if (state.isPaused()) {
                            TrackBuilder.create()
                                    .fromSource(getPageId())
                                    .setEventName("OnNotes")
                                    .send();
                        } else {
                            AnalyticsTracker.trackClickEvent("OnProduct", getPageId(),
                                    TextUtils.isEmpty(path) ? 4 : 13, url, path, getCurrentUserId(),
                                    null);
                        }
                        getNavigator().openProductDetail(
                                VideoDetailsActivity.this, state.getUrl(),
                                state.getPath(), state.isLoading(), state.isPaused());
                    }
                }));
        subscriptions.add(eventBus.toObservable(ProductHolder.class)
                .subscribe(new Action1<ProductHolder>() {
                    @Override
                    public void call(ProductHolder product) {
                        presenter.bindEvent(product);
                    }
                }));
        subscriptions.add(eventBus.toObservable(CommentPosition.class)
                .subscribe(new Action1<CommentPosition>() {

                    // These fields belong to the single handler instance, so they carry over from
                    // one comment event to the next.
                    private MaterialDialog dialog;
                    private Subscription subscription;

                    @Override
                    public void call(CommentPosition commentPosition) {
                        AnalyticsTracker.trackClickEvent("OnComment", getPageId(), 0, null, null, getCurrentUserId(), null);
                        final OperationAdapter adapter = new OperationAdapter();
                        VideoDetail videoDetail = presenter.getVideoDetail();
                        final Comment comment = commentPosition.getComment();
                        int c = R.array.comment_operations;
                        // The owner menu is used when the current user wrote the video or the
                        // comment; any other user gets the standard operations array.
                        if (videoDetail.author != null && (mAccountManager.getUserId().equals(videoDetail.author.id) ||
                                mAccountManager.getUserId().equals(comment.user.id))) {
                            c = R.array.my_comment_operations;
                        }
                        adapter.addItems(com.google.common.collect.Lists.newArrayList(getResources().getStringArray(c)));
                        dialog = new MaterialDialog.Builder(VideoDetailsActivity.this)
                                .adapter(adapter, null).show();

                        // The previous menu's position stream is unsubscribed before the new menu
                        // is wired, so a stale menu's taps can't act on a different comment.
                        if (subscription != null) {
                            subscription.unsubscribe();
                        }
                        subscription = adapter.getPositionSubject().subscribe(new Action1<Integer>() {
                            @Override
                            public void call(Integer position) {
                                dialog.dismiss();
                                switch (position) {
                                    case 0: // comment reply
                                        // The reply target is set before the login check, and the
                                        // send listener is replaced whatever the login result; the
                                        // input only opens, with the reply hint, when it is
                                        // currently GONE.
                                        mCommentInputView.setReply(comment);
                                        if (checkLogin()) {
                                            if (mCommentInputView.getVisibility() == View.GONE) {
                                                setCommentInputVisible(true);
                                                mCommentInputView.setCommentInputHint(getString(R.string.reply_template, comment.user.name));
                                            }
                                        }
                                        mCommentInputView.setCommentInputListener(new CommentInputView.CommentInputListener() {
                                            @Override
                                            public boolean shouldIntercept() {
                                                return false;
                                            }

                                            @Override
                                            public void onSend(String content, List<Image> images) {
                                                // Sends with the tapped comment as its parent,
                                                // unlike showCommentInput, which sends with null.
                                                presenter.sendComment(content, images, comment);
                                            }
                                        });
                                        break;
                                    case 1: // Copy to clipboard
                                        DeviceUtils.copyToClipboard(VideoDetailsActivity.this, comment.content);
                                        ToastManager.getInstance().show(R.string.comment_copyed_to_clipboard);
                                        break;
                                    case 2: // delete comment
                                        new MaterialDialog.Builder(VideoDetailsActivity.this)
                                                .title(R.string.hint_dialog_title)
                                                .content(R.string.delete_comment_confirm)
                                                .positiveText(R.string.confirm)
                                                .negativeText(R.string.cancel)
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                                        // Deletion starts only after the confirmation
                                                        // dialog's positive button.
                                                        presenter.deleteComment(comment.id);
                                                    }
                                                }).show();
                                        break;
                                }
                            }
                        });
                    }
                }));
        subscriptions.add(eventBus.toObservable(ChannelLinkItem.class).subscribe(new Action1<ChannelLinkItem>() {
            @Override
            public void call(ChannelLinkItem channelItem) {
                ChannelLink link = channelItem.getLink();
                // Links that are null or have an empty URL are ignored; otherwise the link opens
                // first and is then tracked.
                if (link == null || TextUtils.isEmpty(link.url))
                    return;
                PushRouter.open(VideoDetailsActivity.this, link.url, ChannelLinkMapper.map(link));
                // WakeType is APP when the link can open in a native app, otherwise Html;
                // LocationValue is the position plus one.
                boolean isExternal = ExternalLinkChecker.canOpenInNativeApp(link);
                AnalyticsTracker.trackEventWithAttrs("OnChannel", getPageId(), getCurrentUserId(),
                        AnalyticsTracker.buildMap("url",
                                link.url,
                                "LocationValue",
                                String.valueOf(channelItem.getPosition() + 1),
                                "WakeType",
                                isExternal ? "APP" : "Html",
                                "Channel",
                                link.channelName,
                                "id",
                                getResourceId(),
                                "type",
                                String.valueOf(4),
                                "ref1_type",
                                String.valueOf(getLastPageType()),
                                "ref1_id",
                                getLastPageResId()
                        ));
            }
        }));
        subscriptions.add(eventBus.toObservable(EnabledHolder.class).subscribe(new Action1<EnabledHolder>() {
            @Override
            public void call(EnabledHolder enabledHolder) {
                // Tracks only; the event name follows the holder's enabled flag.
                AnalyticsTracker.trackClickEvent(enabledHolder.isEnabled() ? "OnExpandBuy" : "OnShrinkBuy",
                        getPageId(), getResourceType(), getResourceId(), null, getAccountManager().getUserId(), null);
            }
        }));
    }

    public void showCover() {
        // Resets the cover to its idle state: container visible, spinner hidden, play button
        // visible.
        mCoverContainer.setVisibility(View.VISIBLE);
        mCoverLoading.setVisibility(View.GONE);
        mCoverPlay.setVisibility(View.VISIBLE);
    }

    private PaginationVideoSimple getExistRecommends() {
        // Returns null when there is no intent or the extra is absent, which is the case for every
        // builder except createIntentWithRecommends.
        return getIntent() == null ? null : (PaginationVideoSimple) getIntent().getParcelableExtra("k_exist_recommends");
    }

    private void updateCommentTabCount(int commentCount) {
        // Tab 1 is the comments tab; its view or inner views may be missing, in which case nothing
        // changes.
        View tabItem = mTabLayout.getTabView(1);
        if (tabItem != null) {
            View icon = tabItem.findViewById(R.id.iv_video_detail_tab_comment);
            TextView count = ((TextView) tabItem.findViewById(R.id.tv_video_detail_tab_comment_count));
            if (icon != null) {
                // Zero shows the icon and empty text; any other count hides the icon and shows the
                // count through the 1000-limited formatter.
                icon.setVisibility(commentCount == 0 ? View.VISIBLE : View.GONE);
            }
            if (count != null) {
                count.setText(commentCount == 0 ? "" : AndroidApplication.me.getString(R.string.video_details_tab_comment_count, StringUtils.formatLimitedCount(AndroidApplication.me, commentCount, 1000)));
            }
        }
    }

    /**
     * Toggles the overlay. Hidden controls are shown after 300 ms and hidden again 3 seconds later
     * while the state is 4; visible controls are hidden at once. Any pending auto-hide is
     * cancelled first.
     */
    private void showControlsTemporarily() {
        if (hideControlsSubscription != null) {
            hideControlsSubscription.unsubscribe();
        }
        if (mBottomControl.getVisibility() != View.VISIBLE) {
            if (showControlsSubscription != null) {
                showControlsSubscription.unsubscribe();
            }
            showControlsSubscription = Observable.timer(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            // The 300 ms delay gives a seek gesture time to cancel this show; if
                            // the seek overlay is already up when it fires, the controls stay
                            // hidden.
                            if (mTouchBackForwardContainer.getVisibility() == View.VISIBLE) {
                                return;
                            }
                            setControlsVisible(true);
                            setFullscreenUi(true);
                            hideControlsSubscription = Observable.timer(3, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Action1<Long>() {
                                        @Override
                                        public void call(Long aLong) {
                                            if (presenter.getPlayerState() == 4) {
                                                setFullscreenUi(false);
                                                setControlsVisible(false);
                                            }
                                        }
                                    });
                        }
                    });
        } else {
            setFullscreenUi(false);
            setControlsVisible(false);
        }
    }

    public void setPlayLoading(boolean loading) {
        mPlayLoadingBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Switches the screen to its finished layout: top bar and cover on, playback controls off, and
     * both seek bar layers filled to max.
     */
    public void showFinishMask() {
        mFinishMask.setVisibility(View.VISIBLE);
        mTopBar.setVisibility(View.VISIBLE);
        mProgressBPlayed.setVisibility(View.GONE);
        mProgressBTotal.setVisibility(View.GONE);
        mPlayPause.setVisibility(View.GONE);
        mBottomControl.setVisibility(View.GONE);
        mPlayCover.setVisibility(View.VISIBLE);
        mSeekBar.setProgress(mSeekBar.getMax());
        mSeekBar.setSecondaryProgress(mSeekBar.getMax());
        mPlayMask.setVisibility(View.GONE);
        setFullscreenUi(true);
        // The countdown starts only when a next video is offered, Wi-Fi is connected and the
        // player state is not 7.
        if (mFinishNextContainer.getVisibility() == View.VISIBLE
                && NetworkUtils.isWifiConnected(this) && presenter.getPlayerState() != 7) {
            mCountdownView.start();
        }
        // Off Wi-Fi the tappable next hint replaces the cancel text, so moving on is manual.
        if (!NetworkUtils.isWifiConnected(this)) {
            mGoNextHintText.setVisibility(View.VISIBLE);
            mGoNextCancelText.setVisibility(View.GONE);
        }
    }

    public void updatePraiseState(boolean praised) {
        // Passes praised as both arguments, while showVideoDetail passes false as the second; the
        // count text updates only when socialStat exists.
        mBottomPraiseView.updatePraiseState(praised, praised);
        if (presenter.getVideoDetail() != null && presenter.getVideoDetail().socialStat != null) {
            mBottomPraiseText.setText(StringUtils.formatLimitedCount(
                    this, presenter.getVideoDetail().socialStat.praiseCount, 1000));
        }
    }

    public void updateFavorState(boolean favor) {
        mBottomFavorView.setSelected(favor);
        if (presenter.getVideoDetail() != null && presenter.getVideoDetail().socialStat != null) {
            mBottomFavorText.setText(StringUtils.formatLimitedCount(
                    this, presenter.getVideoDetail().socialStat.collectCount, 1000));
        }
    }

    /**
     * Showing the next block moves the share block to a 43dp left margin; hiding it stops the
     * countdown and moves share to 80dp.
     */
    private void setFinishNextVisible(boolean show) {
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mFinishShareContainer.getLayoutParams();
        if (show) {
            mFinishNextContainer.setVisibility(View.VISIBLE);
            mlp.leftMargin = DeviceUtils.dpToPx(AndroidApplication.me, 43.0f);
        } else {
            mCountdownView.stop();
            mFinishNextContainer.setVisibility(View.GONE);
            mlp.leftMargin = DeviceUtils.dpToPx(AndroidApplication.me, 80.0f);
        }
        mFinishShareContainer.setLayoutParams(mlp);
        // On Wi-Fi the cancel text is shown because the countdown may run; otherwise the hint that
        // starts the next video on tap is shown.
        if (NetworkUtils.isWifiConnected(this)) {
            mGoNextHintText.setVisibility(View.GONE);
            mGoNextCancelText.setVisibility(View.VISIBLE);
        } else {
            mGoNextHintText.setVisibility(View.VISIBLE);
            mGoNextCancelText.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.video_details_finish_replay, R.id.video_details_finish_next_cancel,
            R.id.video_details_finish_share})
    public void finishClick(View view) {
        switch (view.getId()) {
            // Replay clears and stops the countdown, then runs setupRecommendNext again so its
            // finish listener and next block come back before playback restarts.
            case R.id.video_details_finish_replay:
                mCountdownView.setCountdownListener(null);
                mCountdownView.stop();
                setupRecommendNext(presenter.getVideoDetail());
                AnalyticsTracker.trackClickEvent("OnReplay", getPageId(),
                        getResourceType(),
                        presenter.getVideoId(), null, getCurrentUserId(), null);
                presenter.startPlayback();
                mFinishMask.setVisibility(View.GONE);
                mPlayLoadingBar.setVisibility(View.VISIBLE);
                break;
            case R.id.video_details_finish_share:
                // After sharing, the countdown's listener is replaced by one that only hides the
                // view, so the countdown no longer moves to the next video.
                presenter.share(this, "OnShareVideo");
                mCountdownView.setCountdownListener(new CountdownCircleView.CountdownListener() {
                    @Override
                    public void onProgress(float progress) {
                    }

                    @Override
                    public void onFinish() {
                        mCountdownView.setVisibility(View.GONE);
                    }
                });
                break;
            case R.id.video_details_finish_next_cancel:
                AnalyticsTracker.trackEventWithId("OnNextCancel", getPageId(),
                        getCurrentUserId());
                // Cancel hides the next block, which also stops the countdown.
                setFinishNextVisible(false);
                break;
        }
    }

    @OnClick({R.id.video_details_bottom_praise, R.id.video_details_bottom_favor,
            R.id.video_details_bottom_share})
    public void bottomActionClick(View view) {
        switch (view.getId()) {
            case R.id.video_details_bottom_praise:
                if (checkLogin()) {
                    // Whether this is a cancel is read before togglePraise so the tracked event
                    // matches the action; a missing detail counts as not praised.
                    boolean cancel = presenter.getVideoDetail() != null
                            && presenter.getVideoDetail().praised;
                    if (cancel) {
                        AnalyticsTracker.trackClickEvent("OnCancelZan", getPageId(),
                                getResourceType(),
                                presenter.getVideoId(), null, getCurrentUserId(), null);
                    } else {
                        AnalyticsTracker.trackClickEvent("OnZan", getPageId(),
                                getResourceType(),
                                presenter.getVideoId(), null, getCurrentUserId(), null);
                    }
                    presenter.togglePraise();
                }
                break;
            case R.id.video_details_bottom_favor:
                if (checkLogin()) {
                    // As with praise, the event name is chosen from the collected flag before
                    // toggleCollect runs.
                    if (presenter.getVideoDetail() != null && presenter.getVideoDetail().collected) {
                        AnalyticsTracker.trackClickEvent("OnCancelCollect", getPageId(),
                                getResourceType(),
                                presenter.getVideoId(), null, getCurrentUserId(), null);
                    } else {
                        AnalyticsTracker.trackClickEvent("OnCollect", getPageId(),
                                getResourceType(),
                                presenter.getVideoId(), null, getCurrentUserId(), null);
                    }
                    presenter.toggleCollect();
                }
                break;
            case R.id.video_details_bottom_share:
                // Sharing only starts while the window has focus, so taps that arrive while
                // another window is in front are ignored.
                if (hasWindowFocus()) {
                    presenter.share(this, "OnShare");
                }
                break;
        }
    }

    private void showCommentInput() {
        // Opens the input only after login; the hint is cleared and the send listener posts a
        // top-level comment with a null parent.
        if (checkLogin()) {
            AnalyticsTracker.trackClickEvent("OnInputComment", getPageId(),
                    getResourceType(),
                    presenter.getVideoId(), null, getCurrentUserId(), null);
            mCommentEntryView.setVisibility(View.GONE);
            mCommentInputView.setVisibility(View.VISIBLE);
            mCommentInputView.showInput();
            mHideKeyboardView.setVisibility(View.VISIBLE);
            mCommentInputView.setCommentInputHint("");
            mCommentInputView.setCommentInputListener(new CommentInputView.CommentInputListener() {
                @Override
                public boolean shouldIntercept() {
                    return false;
                }

                @Override
                public void onSend(String comment, List<Image> images) {
                    presenter.sendComment(comment, images, null);
                }
            });
        }
    }

    @OnClick({R.id.video_details_hide_keyboard_view, R.id.video_details_comment_input_entry})
    public void bottomCommentBarClick(View view) {
        switch (view.getId()) {
            case R.id.video_details_comment_input_entry:
                // Clearing the reply first means a reply target left over from a comment menu
                // doesn't carry over into a new top-level comment.
                mCommentInputView.setReply(null);
                showCommentInput();
                break;
            case R.id.video_details_hide_keyboard_view:
                hideCommentInput();
                break;
        }
    }

    @OnClick(R.id.video_details_cover_play)
    public void controlClick(View view) {
        switch (view.getId()) {
            case R.id.video_details_cover_play:
                // No network shows a toast. Wi-Fi plays at once. On cellular the prompt appears
                // only if the static flag is unset, and the flag is set as soon as it is shown, so
                // later taps play without asking.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    ToastManager.getInstance().show(R.string.video_error_network_fail);
                } else {
                    if (NetworkUtils.isWifiConnected(this)) {
                        startPlayback();
                    } else {
                        if (!VideoPlayHelper.wifiDialogShown) {
                            noWifiDialog = new MaterialDialog.Builder(this)
                                    .content(R.string.video_play_dialog_no_wifi_content)
                                    .positiveText(R.string.continue_play_video)
                                    .negativeText(R.string.cancel)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            startPlayback();
                                        }
                                    })
                                    .show();
                            VideoPlayHelper.wifiDialogShown = true;
                        } else {
                            startPlayback();
                        }
                    }
                }
                break;
        }
    }

    public void showCoverLoading() {
        mCoverPlay.setVisibility(View.GONE);
        mCoverLoading.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the presenter first, then swaps the cover's play button for its spinner.
     */
    public void startPlayback() {
        presenter.startPlayback();
        mCoverPlay.setVisibility(View.GONE);
        mCoverLoading.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.video_details_exit, R.id.video_cover_exit})
    public void onTopBarClick(View view) {
        switch (view.getId()) {
            case R.id.video_details_exit:
            case R.id.video_cover_exit:
                onBackPressed();
                break;
        }
    }

    /**
     * Stored only so the fullscreen intent can pass the video's dimensions.
     */
    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    public void setAuthorFollowed(boolean followed) {
        // Needs both the detail and its author; the info page is then redrawn without a
        // highlighted product.
        if (presenter.getVideoDetail() != null
                && presenter.getVideoDetail().author != null) {
            presenter.setFollowed(followed);
            refreshInfoFragment(null, null);
        }
    }

    private void updateGrassState(String productId, String skuId, boolean grassed) {
        // The info page is redrawn only when setProductGrassed returns true, passing the product
        // and sku to the fragment.
        if (presenter.setProductGrassed(productId, skuId, grassed))
            refreshInfoFragment(productId, skuId);
    }

    private void updateProductFavor(String sourceId, String productId, String skuId, boolean favor) {
        // A positive flag calls sendCommentAction with the source id; a negative one calls
        // sendReport. Tracking uses index 13 and the sku id when a sku exists, else index 4 and
        // the product id.
        if (favor) {
            presenter.sendCommentAction(sourceId, productId, skuId);
        } else {
            presenter.sendReport(productId, skuId);
        }
        TrackBuilder.create()
                .fromSource(this)
                .fromResource(this)
                .setEventIndex(TextUtils.isEmpty(skuId) ? 4 : 13)
                .setSourceTag(!TextUtils.isEmpty(skuId) ? skuId : productId)
                .setEventName(favor ? "OnGrass" : "OnGrassCancel")
                .send();
    }

    private void refreshInfoFragment(String productId, String skuId) {
        // Only acts when the cached page 0 exists and is the info fragment; before that page is
        // created the call does nothing.
        BaseTrackingFragment fragment = pagerAdapter.getCachedFragment(0);
        if (fragment != null && fragment instanceof VideoDetailsInfoFragment) {
            ((VideoDetailsInfoFragment) fragment).showDetail(
                    presenter.getVideoDetail(), presenter.isFullscreen(), productId, skuId);
        }
    }

    public void setFullscreenUi(boolean show) {
        // Only on Jelly Bean and later. The value replaces the whole flag set, including the
        // layout flags onCreate sets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().getDecorView().setSystemUiVisibility(show ?
                    View.SYSTEM_UI_FLAG_VISIBLE : View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    public void setControlsVisible(boolean show) {
        // No change while the finish mask is up. Otherwise the thin progress bars show when the
        // controls are hidden and hide when they are shown.
        if (mFinishMask.getVisibility() == View.VISIBLE) {
            return;
        }
        mProgressBPlayed.setVisibility(show ? View.GONE : View.VISIBLE);
        mProgressBTotal.setVisibility(show ? View.GONE : View.VISIBLE);
        mPlayPause.setVisibility(show ? View.VISIBLE : View.GONE);
        mTopBar.setVisibility(show ? View.VISIBLE : View.GONE);
        mBottomControl.setVisibility(show ? View.VISIBLE : View.GONE);
        mPlayMask.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showPlayIcon() {
        mPlayPause.setImageResource(R.drawable.video_play_icon);
    }

    /**
     * Playback has started: the control shows the pause icon.
     */
    public void onPlayStarted() {
        mPlayPause.setImageResource(R.drawable.video_pause_icon);
    }

    @OnClick({R.id.video_details_pause_play, R.id.video_details_fullscreen})
    public void onControlClick(View view) {
        switch (view.getId()) {
            case R.id.video_details_pause_play:
                togglePlayPause();
                break;
            case R.id.video_details_fullscreen:
                AnalyticsTracker.trackClickEvent("OnFullScreen", getPageId(),
                        getResourceType(),
                        presenter.getVideoId(),
                        null, getCurrentUserId(), null);
                // State 4 is passed as the playing flag along with position, duration, player key
                // and whether the loading spinner is showing; the result returns under request
                // code 312.
                boolean isPlaying = presenter.getPlayerState() == 4;
                Intent intent = VideoFullscreenActivity
                        .newIntent(this, presenter.getVideoUrl(), videoWidth, videoHeight,
                                presenter.getVideoId(),
                                isPlaying, presenter.getPlayPosition(), presenter.getDuration(),
                                presenter.getPlayerKey(),
                                mPlayLoadingBar.getVisibility() == View.VISIBLE);
                startActivityForResult(intent, 312);
                break;
        }
    }

    private void togglePlayPause() {
        // resumePlayback reports whether the player is now playing, which picks the tracked event,
        // the icon, and whether a 3-second auto-hide is scheduled.
        boolean playing = presenter.resumePlayback();
        if (playing) {
            AnalyticsTracker.trackClickEvent("OnPlay",
                    getPageId(),
                    getResourceType(),
                    presenter.getVideoId(),
                    null, getCurrentUserId(), null);
            if (hideControlsSubscription != null) {
                hideControlsSubscription.unsubscribe();
            }
            hideControlsSubscription = Observable
                    .timer(3, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            if (presenter.getPlayerState() == 4) {
                                setFullscreenUi(false);
                                setControlsVisible(false);
                            }
                        }
                    });
        } else {
            AnalyticsTracker.trackClickEvent("OnStop",
                    getPageId(),
                    getResourceType(),
                    presenter.getVideoId(),
                    null, getCurrentUserId(), null);
        }
        mPlayPause.setImageResource(playing ? R.drawable.video_pause_icon : R.drawable.video_play_icon);
    }

    public TextureView getTextureView() {
        return mTextureView;
    }

    public void hideCover() {
        // Clears the cover, the no-Wi-Fi cover, the finish mask and the spinner, and hides
        // controls and system UI so the video shows alone.
        mCoverContainer.setVisibility(View.GONE);
        mPlayCover.setVisibility(View.GONE);
        mFinishMask.setVisibility(View.GONE);
        setFullscreenUi(false);
        setControlsVisible(false);
        mPlayLoadingBar.setVisibility(View.GONE);
    }

    public boolean isSeeking() {
        return isSeekBarTouched;
    }

    public void updatePlayProgress(long progress, long duration, boolean isSeeking) {
        // Skipped when duration or progress is negative, or when the update comes from seeking
        // while the seek overlay is up.
        if (isSeeking && isTouchBackForwardShowing || progress < 0 || duration < 0) {
            return;
        }
        // For example duration 200000, progress 50000, max 1000 and screen width 1080 give seek
        // progress 250 and a played bar 270 px wide; the texts receive 50 and 150 as the played
        // and remaining values.
        mSeekBar.setProgress((int) (mSeekBar.getMax() / (float) duration * progress));
        playedProgressLayoutParams.width = (int) (screenWidth * ((float) progress / duration));
        mProgressBPlayed.setLayoutParams(playedProgressLayoutParams);
        mPlayedTimeText.setText(StringUtils.formatMinutesSeconds(progress / 1000));
        mTotalTimeText.setText(StringUtils.formatMinutesSeconds((duration - progress) / 1000));
    }

    public void refreshComments(String replyId) {
        // Removes the comment from the presenter's list, then redraws the comments page without
        // scrolling and updates the tab count.
        presenter.removeComment(replyId);
        BaseTrackingFragment fragment = pagerAdapter.getCachedFragment(1);
        if (fragment != null && fragment instanceof VideoDetailsCommentsFragment) {
            ((VideoDetailsCommentsFragment) fragment).showComments(
                    presenter.getComments(),
                    presenter.getReplies(),
                    presenter.hasMoreComments(), false);
        }
        if (presenter.getVideoDetail().socialStat != null) {
            updateCommentTabCount(presenter.getVideoDetail().socialStat.commentCount);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keyboard state is reset to hidden on each resume, and a cellular prompt left open is
        // dismissed before the receiver is registered again.
        keyboardHelper.setKeyboardShown(false);
        presenter.onResume();
        if (cellularDialog != null && cellularDialog.isShowing()) {
            cellularDialog.dismiss();
        }
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
        // Paired with the registration in onResume, so the receiver is only registered while the
        // activity is resumed.
        unregisterReceiver(networkReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTabLayout.setVisibility(View.INVISIBLE);
        presenter.onDestroy();
        // Releases the bus handlers, then every timer and dialog this activity may still hold.
        subscriptions.unsubscribe();
        if (cellularDialog != null && cellularDialog.isShowing()) {
            cellularDialog.dismiss();
        }
        if (hideControlsSubscription != null) {
            hideControlsSubscription.unsubscribe();
        }
        if (showControlsSubscription != null) {
            showControlsSubscription.unsubscribe();
        }
        if (backForwardSubscription != null) {
            backForwardSubscription.unsubscribe();
        }
        if (noWifiDialog != null) {
            noWifiDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Clears the keyboard overlay and finishes with a slide-out animation; super.onBackPressed
        // is not called.
        if (mHideKeyboardView.getVisibility() == View.VISIBLE) {
            mHideKeyboardView.setVisibility(View.GONE);
        }
        finish();
        overridePendingTransition(R.anim.nothing, R.anim.slide_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 312 is the fullscreen screen. Unless it reports that the video finished, its
        // paused flag goes to setResumeOnForeground.
        if (resultCode == RESULT_OK && requestCode == 312 && data != null) {
            if (!data.getBooleanExtra("video_result_finished", false)) {
                boolean paused = data.getBooleanExtra("video_result_paused", false);
                presenter.setResumeOnForeground(paused);
            }
        }
        // An OK result for request code 9527 calls incrementShareCount, which adds one to the
        // share count.
        if (resultCode == RESULT_OK && requestCode == 9527) {
            incrementShareCount();
        }
    }

    /**
     * Mode 0 uses 16:9: a 1080 px width gives 607 px. Any other mode is 8:9, giving 1215 px, and
     * its minimum height is set to the 16:9 value so the header collapses down to 607 px.
     */
    private void adjustVideoLayout(int videoMode) {
        android.view.ViewGroup.LayoutParams toolbarParams = mToolbar.getLayoutParams();
        android.view.ViewGroup.LayoutParams containerParams = mPlayArea.getLayoutParams();
        toolbarParams.width = DeviceUtils.getScreenWidth(this);
        containerParams.width = DeviceUtils.getScreenWidth(this);
        if (videoMode == 0) {
            toolbarParams.height = (int) (toolbarParams.width / 16f * 9f);
            containerParams.height = toolbarParams.height;
            mToolbar.setLayoutParams(toolbarParams);
            mPlayArea.setLayoutParams(containerParams);
            presenter.setOrientation(containerParams.height);
            mToolbar.setMinimumHeight(toolbarParams.height);
        } else {
            toolbarParams.height = (int) (toolbarParams.width / 8f * 9f);
            containerParams.height = toolbarParams.height;
            mToolbar.setLayoutParams(toolbarParams);
            mPlayArea.setLayoutParams(containerParams);
            presenter.setOrientation(containerParams.height);
            mToolbar.setMinimumHeight((int) (toolbarParams.width / 16f * 9f));
        }
    }

    public void showVideoDetail(VideoDetail videoDetail) {
        // A null detail shows the error through showError instead of drawing an empty page.
        if (videoDetail != null) {
            mStateView.hide();
            adjustVideoLayout(videoDetail.mode);
            // An empty cover URL falls back to the default cover drawable for both cover views.
            if (TextUtils.isEmpty(videoDetail.cover)) {
                mCoverImage.setImage(R.drawable.video_cover_default);
                mPlayCover.setImage(R.drawable.video_cover_default);
            } else {
                mCoverImage.setImage(videoDetail.cover);
                mPlayCover.setImage(videoDetail.cover);
            }
            if (videoDetail.socialStat != null) {
                mBottomPraiseText.setText(StringUtils
                        .formatLimitedCount(this, videoDetail.socialStat.praiseCount, 1000));
                mBottomFavorText.setText(StringUtils
                        .formatLimitedCount(this, videoDetail.socialStat.collectCount, 1000));
                mBottomShareText.setText(StringUtils
                        .formatLimitedCount(this, videoDetail.socialStat.shareCount, 1000));
            }
            mBottomFavorView.setSelected(videoDetail.collected);
            mBottomPraiseView.updatePraiseState(videoDetail.praised, false);
            // Runs when not on Wi-Fi (including no network) and no prompt is showing. The first
            // prompt sets wifiAllowed when accepted; after that playback starts only if
            // wifiAllowed was set.
            if (!NetworkUtils.isWifiConnected(this)
                    && (noWifiDialog == null || !noWifiDialog.isShowing())) {
                if (!VideoPlayHelper.wifiDialogShown) {
                    noWifiDialog = new MaterialDialog.Builder(this)
                            .content(R.string.video_play_dialog_no_wifi_content)
                            .positiveText(R.string.continue_play_video)
                            .negativeText(R.string.cancel)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    startPlayback();
                                    VideoPlayHelper.wifiAllowed = true;
                                }
                            })
                            .show();
                    VideoPlayHelper.wifiDialogShown = true;
                } else {
                    if (VideoPlayHelper.wifiAllowed) {
                        startPlayback();
                    }
                }
            }
            refreshInfoFragment(null, null);
            if (videoDetail.socialStat != null) {
                updateCommentTabCount(videoDetail.socialStat.commentCount);
            }
            // Runs last so the finish screen offers the right next video for this detail.
            setupRecommendNext(videoDetail);
        } else {
            showError(new ApiException(-2, ""));
        }
    }

    private void setupRecommendNext(final VideoDetail videoDetail) {
        // An empty or missing recommend list changes nothing, so the next block stays as it was.
        if (videoDetail.recommends != null && videoDetail.recommends.size() != 0) {
            String currentId = getIntent() != null
                    ? getIntent().getStringExtra("k_details_video_id") : null;
            // the next video is the one after the current video in the recommend list
            int nextIndex = 0;
            // Example with recommends A, B, C: current B gives index 2 (C) and autoNum 3; current
            // C gives 3, which equals the size, so there is no next. An unknown or empty current
            // id gives index 0 (A) with autoNum 1.
            if (!TextUtils.isEmpty(currentId)) {
                for (int i = 0; i < videoDetail.recommends.size(); i++) {
                    if (currentId.equals(videoDetail.recommends.get(i).id)) {
                        nextIndex = i + 1;
                        break;
                    }
                }
            }
            boolean hasNext = nextIndex < videoDetail.recommends.size();
            final String nextId = hasNext ? videoDetail.recommends.get(nextIndex).id : null;
            final String nextAbTest = hasNext ? videoDetail.recommends.get(nextIndex).abtest : null;
            final String nextPvid = hasNext ? videoDetail.recommends.get(nextIndex).pvid : null;
            final int autoNum = nextIndex + 1;
            if (hasNext) {
                setFinishNextVisible(true);
                mCountdownView.setCountdownListener(new CountdownCircleView.CountdownListener() {
                    @Override
                    public void onProgress(float progress) {
                    }

                    @Override
                    public void onFinish() {
                        // Moves on automatically only if the user didn't pause, Wi-Fi is on, the
                        // keyboard overlay is closed, both the next block and the finish mask are
                        // visible, and the player state is not 4, 5 or 7; otherwise the countdown
                        // hides and the manual hint appears.
                        if (!presenter.isPausedByUser() && NetworkUtils.isWifiConnected(VideoDetailsActivity.this)
                                && mHideKeyboardView.getVisibility() != View.VISIBLE
                                && mFinishNextContainer.getVisibility() == View.VISIBLE
                                && mFinishMask.getVisibility() == View.VISIBLE
                                && presenter.getPlayerState() != 4 && presenter.getPlayerState() != 5
                                && presenter.getPlayerState() != 7) {
                            AnalyticsTracker.trackEventWithAttrs("OnAutoNext", getPageId(), getCurrentUserId(),
                                    AnalyticsTracker.buildMap("CurrentType",
                                            String.valueOf(20),
                                            "CurrentId",
                                            presenter.getVideoId(),
                                            "Autonum",
                                            String.valueOf(autoNum),
                                            "id",
                                            nextId,
                                            "type",
                                            String.valueOf(20)));
                            playNext(videoDetail, nextId, nextAbTest, nextPvid);
                        } else {
                            mCountdownView.setVisibility(View.GONE);
                            mGoNextCancelText.setVisibility(View.GONE);
                            mGoNextHintText.setVisibility(View.VISIBLE);
                        }
                    }
                });
                // One listener serves both the next button and the hint; it stops the countdown so
                // it cannot also fire.
                View.OnClickListener nextClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsTracker.trackEventWithAttrs("OnNext", getPageId(), getCurrentUserId(),
                                AnalyticsTracker.buildMap("CurrentType",
                                        String.valueOf(20),
                                        "type",
                                        String.valueOf(20),
                                        "CurrentId",
                                        presenter.getVideoId(),
                                        "id",
                                        nextId));
                        mCountdownView.stop();
                        playNext(videoDetail, nextId, nextAbTest, nextPvid);
                    }
                };
                mFinishNextClicker.setOnClickListener(nextClickListener);
                mGoNextHintText.setOnClickListener(nextClickListener);
            }
        }
    }

    private void playNext(VideoDetail videoDetail, String videoId, String abTest, String pvid) {
        // The full recommend list is copied into a new page object, so the next screen can find
        // its own next video in it; this screen then finishes with no animation.
        PaginationVideoSimple recommends = new PaginationVideoSimple();
        recommends.list = new ArrayList<>();
        recommends.list.addAll(videoDetail.recommends);
        getNavigator().openVideoDetailsWithSimple(VideoDetailsActivity.this,
                videoId, recommends, abTest, pvid);
        VideoDetailsActivity.this.finish();
        VideoDetailsActivity.this.overridePendingTransition(0, 0);
    }

    private void setCommentInputVisible(boolean show) {
        // Showing the input hides the entry bar and shows the tap-to-dismiss overlay; hiding it
        // does the reverse.
        if (show) {
            mCommentInputView.setVisibility(View.VISIBLE);
            mCommentInputView.showInput();
            mCommentEntryView.setVisibility(View.GONE);
            mHideKeyboardView.setVisibility(View.VISIBLE);
        } else {
            mCommentInputView.setVisibility(View.GONE);
            mCommentInputView.hideInput();
            mCommentEntryView.setVisibility(View.VISIBLE);
            mHideKeyboardView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showHolder(DialogHolder holder, String tag) {
        SizedHolderDialogFragment dialog = SizedHolderDialogFragment.newInstance(holder);
        // The dialog is shown only while fragment state isn't saved; otherwise the holder is
        // dropped without showing.
        if (getSupportFragmentManager() != null && !getSupportFragmentManager().isStateSaved()) {
            dialog.show(getSupportFragmentManager(), tag);
        }
    }

    public void showComments(List<Comment> comments, List<Comment> replies, boolean hasMore, boolean commented, boolean scroll2Comment) {
        // After a comment is posted the input gets the result; when scroll2Comment is set the
        // input collapses, the count updates and the comments tab is selected.
        if (commented) {
            mCommentInputView.onCommentResult(scroll2Comment);
            if (scroll2Comment) {
                setCommentInputVisible(false);
                if (presenter.getVideoDetail().socialStat != null) {
                    updateCommentTabCount(presenter.getVideoDetail().socialStat.commentCount);
                }
                if (mViewPager.getCurrentItem() != 1) {
                    mViewPager.setCurrentItem(1);
                }
            }
        }
        // The comments page scrolls only when a comment was just posted and scroll2Comment is set.
        BaseTrackingFragment fragment = pagerAdapter.getCachedFragment(1);
        if (fragment != null && fragment instanceof VideoDetailsCommentsFragment) {
            ((VideoDetailsCommentsFragment) fragment).showComments(comments, replies, hasMore, commented && scroll2Comment);
        }
    }

    public void showError(Throwable throwable) {
        if (shouldShowError(throwable, this)) {
            mStateView.handleError(this, false, throwable);
        }
    }

    private boolean shouldShowError(Throwable throwable, Activity context) {
        // An ApiException with code 401 shows its message and leaves the screen through
        // onBackPressed instead of showing the error view.
        if (throwable != null && context != null && throwable instanceof ApiException
                && ((ApiException) throwable).code == 401) {
            ToastManager.getInstance().show(throwable.getMessage());
            context.onBackPressed();
            return false;
        }
        return true;
    }

    private void hideCommentInput() {
        setCommentInputVisible(false);
    }

    @Override
    public String getPageId() {
        return "VideoDetail";
    }

    @Override
    public String getResourceId() {
        // Falls back to the base id while the presenter is still null, for example when this is
        // called before injection.
        return presenter != null ? presenter.getVideoId(): super.getResourceId();
    }

    @Override
    public int getResourceType() {
        return 20;
    }

    public RxBus getEventBus() {
        return eventBus;
    }

    public PraisePresenter getPlayer() {
        return presenter.getPraiseRepository();
    }

    public void reportVideoExit() {
        // Reloads only the replies, using the intent's video id.
        presenter.loadReplies(getIntent().getStringExtra("k_details_video_id"));
    }

    public void reloadVideo() {
        // Reloads comments and replies, but not the video detail itself.
        String id = getIntent().getStringExtra("k_details_video_id");
        presenter.loadComments(id);
        presenter.loadReplies(id);
    }

    /**
     * Same call as the retry click, including the recommend list taken from the intent.
     */
    public void loadVideo() {
        presenter.loadVideoDetail(getIntent().getStringExtra("k_details_video_id"),
                getExistRecommends());
    }
}
