/*
 * Auto-scrolling home banner carousel built from a horizontal RecyclerView with page snapping, a
 * row of dot indicators and a mask covering 45% of the banner height. The banner index is read as
 * the list position modulo bannerCount. setBanners stores the count, builds the dots, hands the
 * data to HomeBannerController and jumps to a position in the middle of 0 to 150 so swiping works
 * both ways. Scrolling updates currentIndex and the dots, and dragging pauses the 5-second timer
 * that startAutoScroll runs. An attached PtrFrameLayout is disabled while the banner moves.
 */
package com.netease.meixue.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.PagerSnapHelper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.HomeBannerController;
import com.netease.meixue.data.model.client2.HomeBanner;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.widget.BannerRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeBannerView extends FrameLayout {
    private static final String TAG = HomeBannerView.class.getSimpleName();

    @BindView(R.id.home_banner_container)
    FrameLayout container;

    @BindView(R.id.home_banner_recyclerView)
    BannerRecyclerView recyclerView;

    @BindView(R.id.home_banner_indicators)
    LinearLayout indicators;

    @BindView(R.id.home_banner_mask)
    View mask;

    /**
     * Current timer subscription; null after stopAutoScroll, which lets startAutoScroll tell
     * whether one is running.
     */
    private rx.Subscription autoScrollSubscription;
    private int indicatorWidth;//指示点宽度
    private int indicatorHeight;//指示点高度
    private int indicatorSpacing;//指示点间距
    private int bannerHeight;
    /**
     * Index of the banner shown, 0 to bannerCount - 1; selects which dot is highlighted.
     */
    private int currentIndex = 0;
    private int bannerCount = 0;

    private LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
            LinearLayout.HORIZONTAL, false);
    private HomeBannerController bannerAdapter = new HomeBannerController();
    private String pageSource;

    /**
     * True while scrolling comes from the timer; a finger drag sets it false, so only user swipes
     * are tracked as SlideBanner.
     */
    private boolean autoScrolling = true;

    public HomeBannerView(Context context) {
        super(context);
        initView();
    }

    public HomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {

        LayoutInflater.from(getContext()).inflate(R.layout.view_home_banner2, this, true);
        ButterKnife.bind(this, this);
        indicatorWidth = DeviceUtils.dpToPx(getContext(), 8);
        indicatorHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        indicatorSpacing = DeviceUtils.dpToPx(getContext(), 3.5f);

        // Height keeps a 375:201 ratio to the screen width; for example, 1080 px gives 1080 / 375
        // * 201 = 578.88, cast to 578.
        bannerHeight = (int) ((float) DeviceUtils.getScreenWidth(getContext()) / 375 * 201);

        ViewGroup.LayoutParams params = container.getLayoutParams();
        if (null == params) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight);
        } else {
            params.height = bannerHeight;
        }
        container.setLayoutParams(params);
        params = mask.getLayoutParams();
        // The mask covers 45% of the banner height; for example, 578 gives 260.1, cast to 260.
        params.height = (int) (bannerHeight * 0.45f);
        mask.setLayoutParams(params);

        // PagerSnapHelper settles every drag or fling on one centered page, so the midpoint of the
        // visible positions is the page shown.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (null != ptrLayout) {
                    // Pull-to-refresh is allowed only while the banner is idle, so a horizontal
                    // swipe is not taken as a pull.
                    ptrLayout.setEnabled(newState == RecyclerView.SCROLL_STATE_IDLE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int i = layoutManager.findFirstVisibleItemPosition();
                int j = layoutManager.findLastVisibleItemPosition();
                // The bannerCount check avoids a modulo by zero; the index is ((i + j) / 2) %
                // bannerCount, so with 4 banners and positions 72 and 73 visible, (72 + 73) / 2 =
                // 72 and 72 % 4 = 0.
                if (bannerCount != 0 && currentIndex != (i + j) / 2 % bannerCount) {
                    currentIndex = (i + j) / 2 % bannerCount;
                    updateIndicators();

                    // Scrolls started by the timer set autoScrolling to true, so they are not
                    // tracked.
                    if (!autoScrolling) {
                        AnalyticsTracker.trackEventWithId("SlideBanner"
                                , "HomeRecommend", pageSource);
                    }
                }
            }
        });

        recyclerView.setOnTouchListener(new OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false below leaves each event to the RecyclerView, so dragging still
                // scrolls it.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // A drag stops the timer and marks later scrolls as user driven until the
                        // next timer tick sets autoScrolling back to true.
                        stopAutoScroll();
                        autoScrolling = false;
                        ptrLayout.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Release restarts the timer, whose first tick comes 5 seconds later.
                        startAutoScroll();
                        ptrLayout.setEnabled(true);
                        break;
                }
                return false;
            }
        });

        recyclerView.setAdapter(bannerAdapter);
    }

    /**
     * Set through setPtr; the touch listener calls it directly, so it must be set before the
     * banner is touched.
     */
    private PtrFrameLayout ptrLayout;
    public void setPtr(PtrFrameLayout ptrFrameLayout) {
        this.ptrLayout = ptrFrameLayout;
    }

    public int getBannerViewHeight() {
        return bannerHeight;
    }

    public void setBanners(RxBus rxBus, List<HomeBanner> data, String sourcePage) {
        pageSource = sourcePage;

        // A null list is treated as empty: no dots, no jump and no auto-scroll.
        if (null == data) {
            data = new LinkedList<>();
        }
        bannerCount = data.size();
        createIndicators(data.size());
        bannerAdapter.bindBanners(rxBus, data, sourcePage);
        // Posted so the jump runs after the current main-thread work, once the adapter has been
        // given the new data.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (bannerCount > 1) {
                    // start near the middle of the 150 positions, aligned to the first banner
                    int position = 150 / bannerCount / 2 * bannerCount;
                    // For example, with 4 banners: 150 / 4 = 37, then 37 / 2 = 18, then 18 * 4 =
                    // 72, so position 72 shows banner 0.
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        // Re-applies the highlight from currentIndex over the dots just built, which
        // createIndicators had marked at index 0.
        updateIndicators();
    }


    private void updateIndicators() {
        // The dot whose index equals currentIndex gets the selected shape, and every other dot
        // gets the unselected one.
        for (int i = 0; i < indicators.getChildCount(); i++) {
            View view = indicators.getChildAt(i);
            if (view instanceof ImageView) {
                ((ImageView) view).setImageResource(i == currentIndex ? R.drawable.shape_banner_i_select
                        : R.drawable.shape_banner_i_unselect);
            }
        }
    }

    private void createIndicators(int size) {
        indicators.removeAllViews();
        // One banner or none gets no dots at all.
        if (size > 1) {
            ImageView iv;
            for (int i = 0; i < size; i++) {
                iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(indicatorWidth, indicatorHeight);
                if (i != 0) {
                    // Every dot after the first sits 3.5 dp from the one before it.
                    lp.setMargins(indicatorSpacing, 0, 0, 0);
                }
                iv.setLayoutParams(lp);
                iv.setImageResource(i == 0 ? R.drawable.shape_banner_i_select : R.drawable.shape_banner_i_unselect);
                indicators.addView(iv);
            }
        }
    }

    /**
     * Does nothing with one banner or none. Holds at most one subscription at a time and replaces
     * it only when none is held or isUnsubscribed() is true.
     */
    public void startAutoScroll() {
        if (bannerCount > 1) {
            if (autoScrollSubscription == null || autoScrollSubscription.isUnsubscribed()) {
                // Ticks every 5 seconds after an initial 5-second delay and delivers them on the
                // main thread because they move views; ticks that arrive while the main thread is
                // behind are dropped.
                autoScrollSubscription = rx.Observable.interval(5L, 5L, TimeUnit.SECONDS)
                        .onBackpressureDrop()
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new LoggingSubscriber<Long>() {
                            @Override
                            public void onNext(Long o) {
                                // The next position is one past the midpoint of the visible range.
                                int i = (layoutManager.findFirstVisibleItemPosition() + layoutManager.findLastVisibleItemPosition()) / 2 + 1;
                                // Below 150 it animates to the next page; at 150 or more it jumps
                                // back without animation to the start position used by setBanners,
                                // for example 72 for 4 banners.
                                if (i < 150) {
                                    autoScrolling = true;
                                    recyclerView.smoothScrollToPosition(i);
                                } else {
                                    layoutManager.scrollToPositionWithOffset(150 / bannerCount / 2 * bannerCount, 0);
                                }
                            }
                        });
            }
        }
    }

    public void stopAutoScroll() {
        // Nulling the field lets startAutoScroll create a new subscription; calling this while
        // already stopped does nothing.
        if (autoScrollSubscription != null) {
            autoScrollSubscription.unsubscribe();
            autoScrollSubscription = null;
        }
    }
}
