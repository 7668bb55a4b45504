/*
 * Shows a tag's video column: a list of videos under a title bar that fades in as the list
 * scrolls. onActivityCreated builds the controller and asks the presenter for the tag. showTagInfo
 * then requests the videos, which arrive in showVideos, and load-more asks for more content with
 * the same tag id. Video taps and follow toggles come through the private eventBus handed to
 * TagVideoController. Sharing starts either from the share icon, through the presenter, or from
 * the screenshot helper, through shareColumn, which builds the share text from the tag's share
 * info.
 */
package com.netease.meixue.fragment;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.R;
import com.netease.meixue.adapter.TagVideoController;
import com.netease.meixue.data.model.ComposeVideo;
import com.netease.meixue.data.model.tag.TagInfo;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.LoadMoreModel;
import com.netease.meixue.epoxy.LoadMoreModelBase;
import com.netease.meixue.event.CategoryItem;
import com.netease.meixue.event.TagFollowEvent;
import com.netease.meixue.presenter.TagPresenter;
import com.netease.meixue.social.ShareBuilder;
import com.netease.meixue.social.ShareData;
import com.netease.meixue.social.ScreenshotBitmapLoader;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.social.ShareTextProvider;
import com.netease.meixue.social.special.SpecialShareScreenshotView;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.ScreenshotShareHelper;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.state.StateView;
import com.netease.meixue.widget.DividerItemDecoration;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * The event handlers, load-more and onActivityCreated all read key_tag_id from the arguments, so
 * the arguments must hold it before the fragment is created.
 */
public class VideoColumnFragment extends BaseTrackingFragment implements TagPresenter.TagView {
    @BindView(R.id.video_column)
    View rootView;
    @BindView(R.id.video_column_title_bar_container)
    FrameLayout titleBarContainer;
    @BindView(R.id.video_column_title_bar)
    FrameLayout titleBar;
    @BindView(R.id.video_column_title)
    TextView titleView;
    @BindView(R.id.video_column_icon_back)
    ImageView backIcon;
    @BindView(R.id.video_column_icon_share)
    ImageView shareIcon;
    @BindView(R.id.video_column_list)
    RecyclerView recyclerView;
    @BindView(R.id.video_column_state)
    StateView stateView;

    @Inject
    TagPresenter presenter;
    @Inject
    ShareManager shareManager;

    /**
     * Running total of every dy reported by onScrolled, in pixels; it is not reset in this class.
     */
    private int scrollY;

    private CompositeSubscription subscriptions = new CompositeSubscription();
    private TagVideoController adapter;
    /**
     * Private bus handed to TagVideoController; CategoryItem and TagFollowEvent events are read
     * from it in onCreate.
     */
    private RxBus eventBus = RxBus.newInstance();
    private EndlessScrollController loadMoreController = new EndlessScrollController() {
        @Override
        public LoadMoreModelBase buildLoadingModel() {
            return new LoadMoreModel().withId(37546511L);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AndroidSupportInjection.inject(this);

        // The view is set right after injection, before any request can call back into this
        // fragment.
        presenter.setView(this);

        subscriptions.clear();
        subscriptions.add(eventBus.toObservable(CategoryItem.class)
                .subscribe(new Action1<CategoryItem>() {
                    @Override
                    public void call(CategoryItem item) {
                        // item.name is used as the video id, both as the tracked id and to open
                        // the video details.
                        AnalyticsTracker.trackEventWithAttrs("OnVideo", getPageId(), getAppPageId(),
                                AnalyticsTracker.buildMap("CurrentType", String.valueOf(6),
                                        "CurrentId", getArguments().getString("key_tag_id"),
                                        "type", String.valueOf(20),
                                        "id", item.name));

                        getUserRepository().openVideoDetailsById(VideoColumnFragment.this, item.name, true);
                    }
                }));
        subscriptions.add(eventBus.toObservable(TagFollowEvent.class)
                .subscribe(new Action1<TagFollowEvent>() {
                    @Override
                    public void call(TagFollowEvent event) {
                        // followed true means the tag is already followed, so the tap is tracked
                        // as a cancel. Tracking happens before the login check, so it is recorded
                        // even when checkLogin() stops the request.
                        AnalyticsTracker.trackEventWithAttrs(event.followed ? "OnFollowCancel" : "OnaddfollowTag",
                                getPageId(), getAppPageId(),
                                AnalyticsTracker.buildMap(new String[]{"TagType", String.valueOf(6), "TagId", event.tagId}));

                        if (checkLogin()) {
                            presenter.followTag(event.tagId, event.followed);
                        }
                    }
                }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_column, container, false);
        ButterKnife.bind(this, view);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Each scroll delta first updates the running scrollY, then the bar is recoloured
                // from the new alpha.
                applyTitleAlpha(computeTitleAlpha(dy));
            }
        });

        trackingHelper.startWatching(rootView, new ScreenshotShareHelper.OnScreenshotListener() {
            @Override
            public void onShareSelected(int type, String filePath, SpecialShareScreenshotView view) {
                // shareColumn dereferences shareInfoMap, so a screenshot share is ignored until
                // tag info with share data has arrived.
                if (presenter.getTagInfo().shareInfoMap != null) {
                    shareColumn(type, filePath, view);
                }
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter = new TagVideoController(eventBus, loadMoreController);

        // White divider between rows, set to 15dp high on the next line.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(),
                1, new ColorDrawable(Color.parseColor("#ffffff")));
        itemDecoration.setHeight(DeviceUtils.dpToPx(getContext(), 15.0F));
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Every load-more asks for content with the same tag id; the first batch is requested from
        // showTagInfo, not from here.
        loadMoreController.attachToLinearLayout(recyclerView, adapter, layoutManager, new EndlessScrollController.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadTagContent(getArguments().getString("key_tag_id"));
            }
        });

        // The state view stays up until showVideos or the failed-tag timer hides it.
        stateView.show(99001);
        presenter.loadTag(getArguments().getString("key_tag_id"));
    }

    // Fraction of the header scrolled past, clamped to [0, 1]
    private float computeTitleAlpha(int dy) {
        // maxScroll is the 205dp header in pixels minus the title bar height, which is the
        // distance over which the bar fades in. At density 2 with a 130px bar, it is 410 - 130 =
        // 280. A scrollY of 140 then gives 0.5, 300 gives 1 and -10 gives 0.
        float maxScroll = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 205, getResources().getDisplayMetrics()) - titleBarContainer.getHeight();

        // scrollY is updated before the clamp, so it keeps counting past maxScroll and below zero,
        // and the alpha follows it back on the way up.
        scrollY += dy;
        return scrollY >= maxScroll ? 1f : (scrollY <= 0 ? 0 : ((float) scrollY / maxScroll));
    }

    /**
     * At alpha 0 the bar is transparent and the icons are white; at 1 it is opaque white and the
     * icons are #444444. For 0.5, the background alpha is (int) 127.5 = 127 and the icons take the
     * colour halfway between white and #444444.
     */
    private void applyTitleAlpha(float alpha) {
        titleBarContainer.setBackgroundColor(Color.argb((int) (255 * alpha), 255, 255, 255));
        titleView.setAlpha(alpha);

        ArgbEvaluator evaluator = new ArgbEvaluator();
        int color = Color.parseColor("#444444");
        // SRC_IN paints the icon shapes in the blended colour and keeps their own transparency.
        PorterDuffColorFilter filter = new PorterDuffColorFilter((int) evaluator.evaluate(alpha, Color.WHITE, color), PorterDuff.Mode.SRC_IN);
        backIcon.setColorFilter(filter);
        shareIcon.setColorFilter(filter);
    }

    /**
     * Back finishes the host activity; share asks the presenter to share the tag, passing this
     * page id.
     */
    @OnClick({R.id.video_column_icon_back, R.id.video_column_icon_share})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.video_column_icon_back:
                getActivity().finish();
                break;
            case R.id.video_column_icon_share:
                presenter.shareTag(getContext(), getChildFragmentManager(), getPageId());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases everything set up in onCreate and onCreateView: the bus subscriptions and any
        // pending timer, the presenter, the screenshot watching and the share manager.
        subscriptions.unsubscribe();
        presenter.unsubscribe();
        trackingHelper.stopWatching();
        shareManager.release();
    }

    /**
     * A non-null tag fills the controller, starts loading its videos and sets the column title.
     */
    @Override
    public void showTagInfo(TagInfo tagInfo) {
        if (tagInfo != null) {
            adapter.setTagInfo(tagInfo);
            presenter.loadTagContent(getArguments().getString("key_tag_id"));
            titleView.setText(tagInfo.columnName);
        } else {
            // A null tag waits 500 ms, then on the main thread shows an error, hides the state
            // view and finishes the activity. The timer is kept in subscriptions so that onDestroy
            // cancels it if the fragment goes first.
            subscriptions.add(Observable.timer(500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .onBackpressureDrop()
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            ToastManager.getInstance().show(R.string.video_column_error);

                            stateView.animateHide(0L, 0L);
                            getActivity().finish();
                            titleView.setText(null);
                        }
                    }));
        }
    }

    /**
     * Hides the state view and passes the videos and hasNext straight to the controller.
     */
    @Override
    public void showVideos(List<ComposeVideo> videos, boolean hasNext) {
        stateView.animateHide(0L, 0L);
        adapter.setVideos(videos, hasNext);
    }

    /**
     * A non-empty message is toasted; the state view is left as it is.
     */
    @Override
    public void showError(Throwable e) {
        if (!TextUtils.isEmpty(e.getMessage())) {
            ToastManager.getInstance().show(e.getMessage());
        }
    }

    /**
     * Both the presenter and the controller keep the follow state, so both are updated together.
     */
    @Override
    public void showFollowState(boolean followed) {
        presenter.setFollowed(followed);
        adapter.setFollowed(followed);
    }

    @Override
    public void showFollowError(Throwable e) {
        if (!TextUtils.isEmpty(e.getMessage())) {
            ToastManager.getInstance().show(e.getMessage());
        }
    }

    /**
     * The screenshot loader gets the external share URL, or null when there is no external share
     * info. The data is then shared to the chosen type through shareManager.
     */
    private void shareColumn(final int type, final String screenshotFilePath, final SpecialShareScreenshotView view) {
        final TagInfo tagInfo = presenter.getTagInfo();
        ShareData data = new ShareBuilder(getContext())
                .setEventListener(new ScreenshotBitmapLoader(view, screenshotFilePath, tagInfo.shareInfoMap.externShareInfo == null ? null : tagInfo.shareInfoMap.externShareInfo.shareUrl))
                .setShareInfoMap(tagInfo.shareInfoMap)
                .setDefaultConfig()
                .setCallback(new ShareTextProvider() {
                    // Returns null when there is no externShareInfo. On "weibo", an empty title
                    // becomes the default built from the tag name and text, and a set title gets a
                    // trailing space. On any other platform, an empty title becomes the default
                    // built from the name alone.
                    @Override
                    public String getShareTitle(String platform, int itemId) {
                        String shareTitle = null;
                        if (tagInfo.shareInfoMap != null && tagInfo.shareInfoMap.externShareInfo != null) {
                            shareTitle = tagInfo.shareInfoMap.externShareInfo.shareTitle;
                            if (TextUtils.equals(platform, "weibo")) {
                                if (TextUtils.isEmpty(shareTitle)) {
                                    shareTitle = VideoColumnFragment.this.getString(R.string.tag_weibo_share_default, tagInfo.name, tagInfo.text);
                                } else {
                                    shareTitle = String.format("%s ", shareTitle);
                                }
                            } else {
                                if (TextUtils.isEmpty(shareTitle)) {
                                    shareTitle = VideoColumnFragment.this.getString(R.string.tag_wechat_share_default, tagInfo.name);
                                }
                            }
                        }
                        return shareTitle;
                    }

                    @Override
                    public String getShareSubTitle(String platform, int itemId) {
                        // The subtitle is the tag text, or the default description when that text
                        // is empty.
                        String shareDesc;
                        if (TextUtils.isEmpty(tagInfo.text)) {
                            shareDesc = VideoColumnFragment.this.getString(R.string.default_share_desc);
                        } else {
                            shareDesc = tagInfo.text;
                        }
                        return shareDesc;
                    }
                })
                .build();

        shareManager.shareWithCallbacks(getActivity(), type, data);
    }

    /**
     * Fixed id used in tracking here and passed to shareTag.
     */
    @Override
    public String getPageId() {
        return "TagDetail";
    }
}
