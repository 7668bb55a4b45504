/*
 * Runs the home screen: a collapsing app bar holding a banner, an entries grid and two search
 * bars, above a ViewPager of HomePageFragment pages titled with four strings, all inside a
 * pull-to-refresh layout. The injected presenter loads the frame data and returns it through
 * showHomeFrame. Events on the app-wide RxBus and on a private bus drive refresh completion,
 * banner clicks, entry taps and a reset to the first tab. The app bar offset listener keeps
 * scrollOffset, which later decides banner auto-scroll, status bar colour, whether a pull may
 * refresh, the tab margins and the tab search icon. Pages load lazily: selectPage tracks
 * currentPage and tells pages when they are shown or hidden, while prefetchPage calls tryLoad once
 * per position recorded in loadedPages.
 */
package com.netease.meixue.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.activity.MainActivity;
import com.netease.meixue.data.model.client2.HomeFrameInfo;
import com.netease.meixue.event.HomeBannerItem;
import com.netease.meixue.event.HitCount;
import com.netease.meixue.event.SelectedIndex;
import com.netease.meixue.event.StringHolder;
import com.netease.meixue.content.ContentImage;
import com.netease.meixue.presenter.HomeFramePresenter;
import com.netease.meixue.push.PushRouter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.EmptyRefreshHandler;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StatusBarUtils;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.view.HomeBannerView;
import com.netease.meixue.view.HomeEntriesView;
import com.netease.meixue.view.fragment.home.HomeTabFragment;
import com.netease.meixue.view.widget.scrolltablayout.ScrollTabLayout;
import com.netease.meixue.widget.ScrollHelper;
import com.netease.meixue.widget.TopSearchView;

import dagger.android.support.AndroidSupportInjection;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Serves as the view for HomeFramePresenter, which is attached in onCreate and answers through
 * showHomeFrame and showError.
 */
public class HomeEntryFragment extends HomeTabFragment implements HomeFramePresenter.HomeFrameView {

    @BindView(R.id.entry_app_bar)
    AppBarLayout appBarLayout;

    @BindView(R.id.entry_out_search)
    TopSearchView outSearch;

    @BindView(R.id.entry_inner_search)
    TopSearchView innerSearch;

    @BindView(R.id.entry_banner)
    HomeBannerView bannerView;

    @BindView(R.id.entry_entries)
    HomeEntriesView entriesView;

    @BindView(R.id.entry_ptr)
    PtrFrameLayout ptr;

    @BindView(R.id.entry_out_search_container)
    LinearLayout outSearchContainer;

    @BindView(R.id.entry_out_search_space)
    View outSearchSpace;

    @BindView(R.id.entry_update_hint)
    TextView updateHintText;

    @BindView(R.id.entry_tabs)
    ScrollTabLayout tabsLayout;

    @BindView(R.id.entry_tabs_search_icon)
    ImageView tabsSearchIcon;

    @BindView(R.id.entry_view_pager)
    ViewPager viewPager;

    @BindView(R.id.entry_top_content)
    ViewGroup topContent;

    @Inject
    HomeFramePresenter presenter;

    private HomePagerAdapter pagerAdapter;
    /**
     * Private bus passed to the banner and entries views in showHomeFrame. Its HomeBannerItem and
     * HitCount events are handled in onCreate, apart from the global RxBus.getInstance() used for
     * SelectedIndex and ContentImage.
     */
    private RxBus rxBus = RxBus.newInstance();
    /**
     * Holds every bus subscription made in onCreate and is unsubscribed as a whole in onDestroy.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * The top_search_height dimension, plus the status bar height on Lollipop and later, set by
     * adjustSearchSpace. Most scroll thresholds are measured against it.
     */
    private int searchBarHeight;
    /**
     * How far the app bar has collapsed, as a positive number of pixels; 0 means fully expanded.
     */
    private int scrollOffset;
    private ValueAnimator iconAnimator;
    private ValueAnimator hintAnimator;

    private ViewGroup.MarginLayoutParams outSearchParams;
    private ViewGroup.MarginLayoutParams tabsLayoutParams;
    /**
     * Progress from 0 to 1 of the tab margins moving from tabsSideMargin to the end margins. It is
     * cached so setTabsOffset skips a relayout when the value has not changed.
     */
    private float tabsOffset = 0.0f;
    private int tabsSideMargin;
    private int tabsLeftMarginEnd;
    private int tabsRightMarginEnd;
    private ViewGroup.LayoutParams updateHintParams;

    /**
     * Positions whose page has already had tryLoad called. It is cleared by the ContentImage reset
     * so pages load again.
     */
    private Set<Integer> loadedPages = new HashSet<>();
    /**
     * Starts at 0, so a first selectPage(0) does nothing.
     */
    private int currentPage = 0;

    /**
     * Gates setStatusBarDark so this fragment leaves the status bar alone while it is not shown.
     */
    private boolean visible = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved state is not passed on to the superclass.
        super.onCreate((Bundle) null);

        AndroidSupportInjection.inject(this);
        presenter.setView(this);

        subscriptions.clear();

        // A finished refresh stops the pull indicator. A positive value is shown as the count in
        // the sliding update hint.
        subscriptions.add(RxBus.getInstance().toObservable(SelectedIndex.class).subscribe(new rx.functions.Action1<SelectedIndex>() {
            @Override
            public void call(final SelectedIndex selectedIndex) {

                ptr.refreshComplete();

                if (selectedIndex.value > 0) {
                    showUpdateHint(selectedIndex.value, true);
                }
            }
        }));

        // Banner taps open the banner's localUrl through PushRouter; an item without a banner is
        // ignored.
        subscriptions.add(rxBus.toObservable(HomeBannerItem.class).subscribe(new rx.functions.Action1<HomeBannerItem>() {
            @Override
            public void call(HomeBannerItem item) {
                if (item.banner != null) {
                    PushRouter.open(getContext(), item.banner.localUrl);
                }
            }
        }));

        // Entry taps from the entries view: count 1 switches MainActivity to tab 1, 2 opens
        // evaluation details, and 3 opens makeup details, each with its analytics event. Any other
        // count is ignored.
        subscriptions.add(rxBus.toObservable(HitCount.class).subscribe(new rx.functions.Action1<HitCount>() {
            @Override
            public void call(final HitCount hitCount) {
                switch (hitCount.count) {
                    case 1:
                        if (getActivity() != null && getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).switchTab(1);
                            ((MainActivity) getActivity()).updateTabState();
                        }
                        AnalyticsTracker.trackEvent("OnGoods", getPageId(), getAppPageId());
                        break;
                    case 2:
                        AnalyticsTracker.trackEvent("OnTabTests", getPageId(), getAppPageId());
                        getUserRepository().openEvaluationDetails(HomeEntryFragment.this);
                        break;
                    case 3:
                        AnalyticsTracker.trackEvent("OnSkinCare", getPageId(), getAppPageId());
                        getUserRepository().openMakeupDetails(HomeEntryFragment.this, 0, null);
                        break;
                    default:
                        break;
                }
            }
        }));

        // Full reset: expand the bar, put the current list at the top, forget the loaded pages and
        // jump to tab 0. Refreshing and reloading pages 0 and 1 are posted so they run after the
        // pager has applied the item change.
        subscriptions.add(RxBus.getInstance().toObservable(ContentImage.class).subscribe(new rx.functions.Action1<ContentImage>() {
            @Override
            public void call(ContentImage contentImage) {
                appBarLayout.setExpanded(true, false);
                if (currentRecyclerView() != null) {
                    currentRecyclerView().scrollTo(0, 0);
                }
                loadedPages.clear();
                viewPager.setCurrentItem(0, false);
                viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        ptr.autoRefresh();
                        selectPage(0);
                        prefetchPage(1);
                    }
                });
            }
        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_entry, container, false);
        ButterKnife.bind(this, view);

        // Stops a horizontal swipe on the banner or pager from starting a pull-to-refresh.
        ptr.disableWhenHorizontalMove(true);

        // Sets searchBarHeight, which the offset listener below depends on.
        adjustSearchSpace();

        bannerView.setPtr(ptr);

        // Kept so showUpdateHint's animator can change the height in place.
        updateHintParams = updateHintText.getLayoutParams();

        outSearchParams = (ViewGroup.MarginLayoutParams) outSearchContainer.getLayoutParams();

        // Tabs start inset by 12.5% of the screen width on each side, e.g. 135px on a 1080px
        // screen. They move toward a left margin of 0 and a right margin of 38dp as the top
        // content slides under the search bar.
        tabsSideMargin = (int) ((float) DeviceUtils.getScreenWidth(getContext()) * 0.125f);
        tabsLeftMarginEnd = 0;
        tabsRightMarginEnd = DeviceUtils.dpToPx(getContext(), 38.0f);
        tabsLayoutParams = (ViewGroup.MarginLayoutParams) tabsLayout.getLayoutParams();
        tabsLayoutParams.leftMargin = tabsSideMargin;
        tabsLayoutParams.rightMargin = tabsSideMargin;
        tabsLayout.setLayoutParams(tabsLayoutParams);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // verticalOffset is 0 when expanded and negative while collapsing, so negating it
                // gives a growing positive value.
                scrollOffset = -verticalOffset;

                // Once scrolled, the outer search replaces the inner one; setupPtr's position
                // handler swaps them back while pulling.
                if (scrollOffset > 0) {
                    outSearchContainer.setVisibility(View.VISIBLE);
                    innerSearch.setVisibility(View.GONE);
                }

                // Auto-scroll runs only while some part of the banner is still on screen.
                if (scrollOffset >= bannerView.getHeight()) {
                    bannerView.stopAutoScroll();
                } else {
                    bannerView.startAutoScroll();
                }

                // Three zones: e.g. with a banner height of 600 and searchBarHeight 150, the outer
                // search fades in over offsets 0 to 450. At 225 the ratio is 0.5 and the status
                // bar stays dark; from 226 it turns light.
                if (scrollOffset <= 0) {
                    outSearch.setContainerAlpha(0.0f);
                    TopSearchView.setViewAlpha(outSearchSpace, 0.0f);
                    setStatusBarDark(true);
                } else if (scrollOffset <= bannerView.getBannerViewHeight() - searchBarHeight) {
                    final float ratio = (float) scrollOffset / (bannerView.getBannerViewHeight() - searchBarHeight);
                    outSearch.setContainerAlpha(ratio);
                    TopSearchView.setViewAlpha(outSearchSpace, ratio);
                    setStatusBarDark(scrollOffset <= (bannerView.getBannerViewHeight() - searchBarHeight) / 2);
                } else {
                    outSearch.setContainerAlpha(1.0f);
                    TopSearchView.setViewAlpha(outSearchSpace, 1.0f);
                    setStatusBarDark(false);
                }

                final int contentHeight = topContent.getHeight();
                // Before layout the height is 0; returning here also keeps searchBarHeight from
                // being a zero divisor in the ratio below.
                if (contentHeight <= 0 || searchBarHeight <= 0) {
                    return;
                }
                // once the top content is scrolled under the search bar, the outer search is pushed up
                if (contentHeight - scrollOffset <= searchBarHeight) {
                    // Example: contentHeight 900, searchBarHeight 150, scrollOffset 800 leaves
                    // 100px visible, so distance is 50. The threshold is 140, so the icon stays
                    // hidden, the outer search moves up 50px and the tab offset is 0.33. At
                    // scrollOffset 900 the distance is 150, which is over 140, so the icon and the
                    // nav state switch on and the offset is 1.0.
                    final int showIconThreshold = searchBarHeight - 10;
                    final int distance = searchBarHeight - (contentHeight - scrollOffset);
                    setMainNavVisible(distance > showIconThreshold);
                    animateTabsIcon(distance > showIconThreshold);
                    outSearchParams.topMargin = -distance;
                    setTabsOffset((float) (distance) / searchBarHeight);
                } else {
                    // The content is still below the search bar, so the outer search sits at top
                    // margin 0.
                    setMainNavVisible(false);
                    outSearchParams.topMargin = 0;
                    if (scrollOffset >= contentHeight - searchBarHeight) {
                        setTabsOffset(1.0f);
                    } else if (contentHeight - scrollOffset > searchBarHeight) {
                        setTabsOffset(0.0f);
                    }
                }
                // Applies the top margin set in whichever branch ran.
                outSearchContainer.setLayoutParams(outSearchParams);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {

                // The new page is scrolled to the top unless scrollOffset equals the top content
                // height.
                if (scrollOffset != topContent.getHeight()
                        && pagerAdapter.getFragment(position) != null) {
                    pagerAdapter.getFragment(position).scrollToTop();
                }

                final String eventName = pagerAdapter.getTabEventName(position);
                if (StringUtils2.isNotEmpty(eventName)) {
                    AnalyticsTracker.trackEvent(eventName, getPageId(), getAppPageId());
                }

                // The old and new pages are told of the switch first; then this page and the next
                // one are loaded so the neighbour is ready before a swipe.
                selectPage(position);
                prefetchPage(position);
                prefetchPage(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        outSearch.updateDebugMode(true);
        outSearch.setSearchCallback(getUserRepository(), this);

        // Both search bars start transparent; the outer one's alpha then follows the scroll.
        outSearch.setContainerAlpha(0.0f);

        innerSearch.updateDebugMode(true);
        innerSearch.setSearchCallback(getUserRepository(), this);

        innerSearch.setContainerAlpha(0.0f);

        // Keeps up to three pages on each side alive, so with the four titled tabs no page is
        // destroyed when switching.
        viewPager.setOffscreenPageLimit(3);
        pagerAdapter = new HomePagerAdapter(getChildFragmentManager(), tabsLayout);
        viewPager.setAdapter(pagerAdapter);

        tabsLayout.setViewPager(viewPager);
        tabsLayout.setTitle(
                AndroidApplication.me.getString(R.string.home_page_recommend),
                AndroidApplication.me.getString(R.string.home_page_activity),
                AndroidApplication.me.getString(R.string.home_page_video),
                AndroidApplication.me.getString(R.string.home_page_q_and_a));

        // Runs once the adapter has its fragments. selectPage(0) does nothing while currentPage is
        // still 0, so only page 1 is prefetched here.
        pagerAdapter.setListener(new HomePagerAdapter.FragmentsReadyListener() {
            @Override
            public void onFragmentsReady() {
                selectPage(0);
                prefetchPage(1);
            }
        });

        return view;
    }

    /**
     * tryLoad runs at most once per position until loadedPages is cleared. If the fragment does
     * not exist yet, the position is not recorded, so a later call tries again.
     */
    private void prefetchPage(int position) {
        if (!loadedPages.contains(position)) {
            final HomePageFragment fragment = pagerAdapter.getFragment(position);
            if (fragment != null) {
                fragment.tryLoad();
                loadedPages.add(position);
            }
        }
    }

    /**
     * The new page gets onPageSelected before the old one gets onPageHidden; selecting the current
     * position does nothing.
     */
    private void selectPage(int position) {
        if (currentPage != position) {
            final HomePageFragment fragment = pagerAdapter.getFragment(position);
            if (fragment != null) {
                fragment.onPageSelected();
            }

            final HomePageFragment currentFragment = pagerAdapter.getFragment(currentPage);
            if (currentFragment != null) {
                currentFragment.onPageHidden();
            }

            currentPage = position;
        }
    }

    @Override
    public String getPageId() {
        return "HomeRecommend";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The handler is set here, after onCreateView has bound ptr and built pagerAdapter.
        setupPtr();
        ptr.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reloads the frame data and posts the current page fragment's class name
                // on the global bus as a StringHolder.
                presenter.loadHomeFrame();

                final HomePageFragment fragment = pagerAdapter.getFragment(viewPager.getCurrentItem());
                if (fragment != null) {
                    RxBus.getInstance().post(new StringHolder(fragment.getClass().getName()));
                }
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull can start only while the app bar is fully expanded.
                return scrollOffset <= 0;
            }
        });

        // Loads the frame data on first creation; the result comes back through showHomeFrame.
        presenter.loadHomeFrame();
    }

    @OnClick(R.id.entry_tabs_search_icon)
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.entry_tabs_search_icon:
                AnalyticsTracker.trackEvent("OnTabSearch", getPageId(), getAppPageId());
                getUserRepository().openComposeSearch(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onVisible() {
        // Uses the same rule as onResume. An unmeasured banner (height 0) is started rather than
        // stopped.
        if (bannerView != null) {
            if(bannerView.getHeight() > 0 && scrollOffset >= bannerView.getHeight()) {
                bannerView.stopAutoScroll();
            } else {
                bannerView.startAutoScroll();
            }
        }
        visible = true;
        // visible is set first so this status bar update is actually posted.
        setStatusBarDark(scrollOffset <= (bannerView.getBannerViewHeight() - searchBarHeight) / 2);
    }

    @Override
    public void onInvisible() {
        if (bannerView != null) {
            bannerView.stopAutoScroll();
        }
        // Runs while visible is still true, so the light status bar is applied before further
        // updates are blocked.
        setStatusBarDark(false);
        visible = false;
    }

    @Override
    public void showHomeFrame(HomeFrameInfo homeFrame, boolean isCache) {
        // Banners are replaced only when the list is non-empty, and auto-scroll starts after the
        // banner view has handled the new data. Entries are always updated, and isCache is not
        // used.
        if (homeFrame.banners != null && homeFrame.banners.size() > 0) {
            bannerView.setBanners(rxBus, homeFrame.banners, getAppPageId());
            bannerView.post(new Runnable() {
                @Override
                public void run() {
                    bannerView.startAutoScroll();
                }
            });
        }
        entriesView.setData(homeFrame.goods, homeFrame.entries, rxBus);
    }

    @Override
    public void showError(Throwable error) {
    }

    @Override
    public void onDestroy() {
        // Stops bus events from reaching views that are going away, then halts the banner and both
        // animators.
        subscriptions.unsubscribe();

        bannerView.stopAutoScroll();
        cancelIconAnimation();

        if (hintAnimator != null) {
            hintAnimator.cancel();
            hintAnimator = null;
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        if (bannerView != null) {
            if(bannerView.getHeight() > 0 && scrollOffset >= bannerView.getHeight()) {
                bannerView.stopAutoScroll();
            } else {
                bannerView.startAutoScroll();
            }
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (bannerView != null) {
            bannerView.stopAutoScroll();
        }
        super.onPause();
    }

    public void setBannerPlaying(boolean play) {
        if (bannerView != null) {
            // Unlike onResume, starting needs a measured banner that is not scrolled fully past.
            if (play && bannerView.getHeight() > 0 && scrollOffset < bannerView.getHeight()) {
                bannerView.startAutoScroll();
            } else {
                bannerView.stopAutoScroll();
            }
        }
    }

    public void scrollToTop() {
        final RecyclerView recyclerView = currentRecyclerView();
        if (recyclerView == null) {
            return;
        }
        // Stops any fling first; the jump is posted so it happens after the scroll state settles.
        // It is followed by expanding the bar, hiding the tab icon and starting a refresh.
        recyclerView.stopScroll();
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        recyclerView.post(new Runnable() {
            @Override
            public void run() {

                if (manager != null && manager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) manager).scrollToPositionWithOffset(0, 0);
                } else if (manager != null && manager instanceof StaggeredGridLayoutManager) {
                    ((StaggeredGridLayoutManager) manager).scrollToPositionWithOffset(0, 0);
                }

                appBarLayout.setExpanded(true, false);

                animateTabsIcon(false);

                ptr.autoRefresh();
            }
        });
    }

    /**
     * Returns a list only when the current page provides a RecyclerView through
     * ScrollableViewProvider; otherwise it returns null.
     */
    private RecyclerView currentRecyclerView() {
        final HomePageFragment fragment = pagerAdapter.getFragment(viewPager.getCurrentItem());
        if (fragment != null) {
            if (fragment instanceof ScrollHelper.ScrollableViewProvider
                    && ((ScrollHelper.ScrollableViewProvider) fragment).getScrollableView() instanceof RecyclerView) {
                return (RecyclerView) ((ScrollHelper.ScrollableViewProvider) fragment).getScrollableView();
            }

        }
        return null;
    }

    private void setupPtr() {
        final in.srain.cube.views.ptr.PtrClassicDefaultHeader header = new in.srain.cube.views.ptr.PtrClassicDefaultHeader(getContext());
        // The classic header is both the header view and a UI handler, so it follows the pull
        // state.
        ptr.addPtrUIHandler(header);
        ptr.setHeaderView(header);
        ptr.disableWhenHorizontalMove(true);
        ptr.addPtrUIHandler(new EmptyRefreshHandler() {

            @Override
            public void onUIReset(PtrFrameLayout frame) {
                bannerView.stopAutoScroll();
            }

            @Override
            public void onUIRefreshPrepare(PtrFrameLayout frame) {
                bannerView.startAutoScroll();
            }

            @Override
            public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status,
                    in.srain.cube.views.ptr.indicator.PtrIndicator ptrIndicator) {

                // How far the header is pulled down. Pulling more than 1px pauses the banner, and
                // any pull brings back the inner search bar.
                final int offsetY = ptrIndicator.getCurrentPosY();

                if(offsetY > 1) {
                    bannerView.stopAutoScroll();
                } else {
                    bannerView.startAutoScroll();
                }

                if (offsetY > 0) {
                    outSearchContainer.setVisibility(View.GONE);
                    innerSearch.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void adjustSearchSpace() {
        final ViewGroup.LayoutParams params = outSearchSpace.getLayoutParams();

        // Example: a 144px bar height plus a 72px status bar gives searchBarHeight 216. On
        // Lollipop and later the inner search is pushed below the status bar, and the spacer takes
        // the status bar's height.
        final int heightPixel = getResources().getDimensionPixelSize(R.dimen.top_search_height);
        searchBarHeight = heightPixel;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final int statusBarHeight = StatusBarUtils.getStatusBarHeight(AndroidApplication.me);

            final ViewGroup.MarginLayoutParams outSearchParams = (ViewGroup.MarginLayoutParams) innerSearch.getLayoutParams();
            outSearchParams.topMargin = statusBarHeight;
            innerSearch.setLayoutParams(outSearchParams);

            params.height = statusBarHeight;
            searchBarHeight += params.height;
            outSearchSpace.setLayoutParams(params);
        } else {
            params.height = 0;
        }
    }

    /**
     * Posted so it runs on the main thread after the current pass. Dark status bar icons apply
     * only on Marshmallow and later, and the change is skipped when this fragment is not shown or
     * the activity is finishing.
     */
    private void setStatusBarDark(final boolean dark) {
        if (visible) {
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivity() != null && !getActivity().isFinishing()) {
                        StatusBarUtils.setStatusBarDark(getActivity(), dark);
                    }
                }
            });
        }
    }

    /**
     * The parameter hides the visible field; it is only forwarded to
     * MainActivity.setHomeIconRefreshing.
     */
    private void setMainNavVisible(boolean visible) {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setHomeIconRefreshing(visible);
        }
    }

    /**
     * anim of top icon
     *
     * @param show TRUE to show, FALSE to hide
     */
    private void animateTabsIcon(final boolean show) {
        // Any running animation is cancelled so only one drives the alpha. The duration scales
        // with the distance left, e.g. showing from alpha 0.4 takes 0.6 × 300 = 180ms. The icon
        // becomes GONE after hiding and VISIBLE as showing starts.
        cancelIconAnimation();

        iconAnimator = ValueAnimator.ofFloat(tabsSearchIcon.getAlpha(), show ? 1.0f : 0.0f);
        iconAnimator.setDuration((long) (Math.abs(show ? 1.0f - tabsSearchIcon.getAlpha() : tabsSearchIcon.getAlpha()) * 300.0f));
        iconAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tabsSearchIcon.setAlpha((float) animation.getAnimatedValue());
            }
        });
        iconAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!show && tabsSearchIcon.getVisibility() == View.VISIBLE) {
                    tabsSearchIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                if (show && tabsSearchIcon.getVisibility() != View.VISIBLE) {
                    tabsSearchIcon.setVisibility(View.VISIBLE);
                }
            }
        });
        iconAnimator.start();
    }

    private void setTabsOffset(float offset) {
        if (tabsOffset != offset) {
            // Linear mix: with a side margin of 135, offset 0.5 gives a left margin of 67. If the
            // right end is 114px, the right margin is 135 − 21 × 0.5 = 124.
            tabsLayoutParams.leftMargin = (int) (tabsSideMargin - (tabsSideMargin - tabsLeftMarginEnd) * offset);
            tabsLayoutParams.rightMargin = (int) (tabsSideMargin - (tabsSideMargin - tabsRightMarginEnd) * offset);
            tabsLayout.setLayoutParams(tabsLayoutParams);
        }
        tabsOffset = offset;
    }

    private void cancelIconAnimation() {
        if (iconAnimator != null) {
            iconAnimator.cancel();
            iconAnimator = null;
        }
    }

    private void showUpdateHint(final int updates, final boolean show) {

        // A hint already animating wins and the new request is dropped.
        if (hintAnimator != null) {
            if (hintAnimator.isRunning()) {
                return;
            }
            hintAnimator.cancel();
            hintAnimator = null;
        }

        // A count of 0 or less, as in the automatic hide, keeps the current text.
        if (updates > 0) {
            updateHintText.setText(AndroidApplication.me.getString(R.string.home_update_template, updates));
        }

        // The height animates between 0 and 25dp over 400ms with deceleration; showing plays 0 to
        // full, hiding plays full to 0.
        final int fullHeight = DeviceUtils.dpToPx(25.0f);
        final int beginHeight = show ? 0 : fullHeight;
        final int endHeight = show ? fullHeight : 0;

        hintAnimator = ValueAnimator.ofInt(beginHeight, endHeight);
        hintAnimator.setDuration(400);
        hintAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                updateHintParams.height = (int) animation.getAnimatedValue();
                updateHintText.setLayoutParams(updateHintParams);
            }
        });

        hintAnimator.setInterpolator(new DecelerateInterpolator());

        hintAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (show) {
                    // hide the hint again after three seconds
                    rx.Observable.timer(3000L, TimeUnit.MILLISECONDS)
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new rx.functions.Action1<Long>() {
                                @Override
                                public void call(Long aLong) {
                                    // Hides the hint with the same animation run in reverse.
                                    showUpdateHint(-1, false);
                                }
                            });
                }
            }
        });

        hintAnimator.start();
    }

}
