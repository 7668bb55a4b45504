/*
 * Shows the home-page banner carousel: a BannerViewPager fed by a HomeBannerAdapter, a row of
 * indicator bars, and a timer that advances the page every 5 seconds. bind loads the banners,
 * returns to the page last shown for this adapter position (stored in scrollPositions), rebuilds
 * the indicators and starts or stops the timer. The page listener keeps the stored page and the
 * highlighted bar current. The pager's TimerListener calls startAutoScroll and stopAutoScroll, and
 * startAutoScroll does nothing until bind has set hasBanners.
 */
package com.netease.meixue.adapter.holder.home_recommend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.HomeBannerAdapter;
import com.netease.meixue.data.model.client2.HomeBanner;
import com.netease.meixue.utils.DisplayUtils;
import com.netease.meixue.view.widget.BannerViewPager;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HomeRecoBannerHolder extends RecyclerView.ViewHolder {

    // last shown pager item for each adapter position
    @SuppressLint("UseSparseArrays")
    private Map<Integer, Integer> scrollPositions = new HashMap<>();

    @BindView(R.id.home_reco_banner_pager)
    BannerViewPager mViewPager;

    @BindView(R.id.home_reco_banner_indicators)
    LinearLayout mIndicatorsContainer;

    private Context context;

    private HomeBannerAdapter adapter;

    /**
     * Becomes true on the first bind with a non-null list and is never set back, so it only gates
     * timer starts that come before any data.
     */
    private boolean hasBanners = false;

    private int indicatorWidth;
    private int indicatorHeight;
    private int indicatorSpacing;

    /**
     * The adapter position from the latest bind, used as the key into scrollPositions.
     */
    private int position;

    /**
     * At most one timer runs at a time, because startAutoScroll cancels any existing subscription
     * before creating a new one.
     */
    private Subscription autoScrollSubscription;

    public HomeRecoBannerHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_home_reco_banner, parent, false));
        ButterKnife.bind(this, itemView);
        context = parent.getContext();
        indicatorWidth = DisplayUtils.dpToPx(context, 9.6F);
        indicatorHeight = DisplayUtils.dpToPx(context, 2.4F);
        indicatorSpacing = DisplayUtils.dpToPx(context, 7F);
        adapter = new HomeBannerAdapter();
        mViewPager.setAdapter(adapter);
        ViewGroup.LayoutParams params = mViewPager.getLayoutParams();
        params.width = DisplayUtils.getScreenWidth(parent.getContext());
        // Height is the screen width divided by 2.34, truncated to an int, so a 1080px screen
        // gives 461px.
        params.height = (int)((float) params.width / 2.34);
        mViewPager.setLayoutParams(params);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The page is stored under the holder's adapter position, so binding this slot
                // again later returns to this page.
                scrollPositions.put(HomeRecoBannerHolder.this.position, position);
                int indicatorSize = mIndicatorsContainer.getChildCount();

                for (int i = 0; i < indicatorSize; i++) {
                    // Here position is the pager page and hides the holder's field of the same
                    // name. Reducing it modulo the indicator count maps any page number onto a
                    // bar: with 3 bars, page 7 lights bar 1.
                    position = position % indicatorSize;
                    mIndicatorsContainer.getChildAt(i).setBackgroundResource(i == position ?
                            R.drawable.banner_indicator_selected : R.drawable.banner_indicator_unselected);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mViewPager.setTimerListener(new BannerViewPager.TimerListener() {
            @Override
            public void start() {
                startAutoScroll();
            }

            @Override
            public void stop() {
                stopAutoScroll();
            }
        });
    }

    public void startAutoScroll() {
        // A timer runs only after banners are bound and only when there is more than one banner.
        // The old subscription is stopped first so that repeated starts don't stack timers.
        if (hasBanners && adapter.getBannerCount() > 1) {
            stopAutoScroll();
            // The first tick comes after 5 seconds and then every 5 seconds. Ticks are delivered
            // on the main thread because setCurrentItem changes views.
            autoScrollSubscription = Observable.interval(5L, 5L, TimeUnit.SECONDS)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Long aLong) {
                            // Each tick moves one page forward from the current item.
                            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                        }
                    });
        }
    }

    public void stopAutoScroll() {
        if (autoScrollSubscription != null) {
            // Nulling the field after unsubscribing lets the null check tell later calls whether a
            // timer is running.
            autoScrollSubscription.unsubscribe();
            autoScrollSubscription = null;
        }
    }

    public void bind(List<HomeBanner> banners, int position) {
        this.position = position;
        // A null list leaves the pager, the indicators and the timer unchanged.
        if (banners != null) {
            // Whether this slot was seen before is checked first. A new slot starts at
            // adapter.getStartPosition(), which is read after setBanners so it reflects the new
            // list. A slot seen before jumps back to its saved page without animation.
            boolean hasPosition = scrollPositions.containsKey(position);
            adapter.setBanners(banners);
            if (!hasPosition) {
                scrollPositions.put(position, adapter.getStartPosition());
            }
            mViewPager.setCurrentItem(scrollPositions.get(position), false);
            mIndicatorsContainer.removeAllViews();
            // A single banner gets no indicator bars at all.
            if (banners.size() > 1) {
                for (int i = 0; i < banners.size(); i++) {
                    View v = new View(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorWidth, indicatorHeight);
                    // Every bar except the first gets a left margin, so 3 bars have two gaps of
                    // indicatorSpacing.
                    if (i != 0) {
                        params.setMargins(indicatorSpacing, 0, 0, 0);
                    }
                    v.setLayoutParams(params);
                    // The highlighted bar is the saved page modulo the banner count; for example,
                    // page 4 with 3 banners lights bar 1.
                    v.setBackgroundResource(i == scrollPositions.get(position) % banners.size() ? R.drawable.banner_indicator_selected : R.drawable.banner_indicator_unselected);
                    mIndicatorsContainer.addView(v);
                }
            }
            hasBanners = true;
            // The timer is restarted on every bind that has several banners, and stopped when
            // there is only one.
            if (adapter.getBannerCount() > 1) {
                startAutoScroll();
            } else {
                stopAutoScroll();
            }
        }
    }
}
