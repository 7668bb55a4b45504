/*
 * Drives the home-screen banner: a pager of banner pages, a row of dot indicators and a
 * five-second auto-scroll timer. bindView sizes the row, connects the adapter and listeners, and
 * starts the timer only when the adapter reports more than one real page. Page selection moves the
 * highlighted dot and reports a page change that follows a drag to analytics. userTouched is
 * shared between the touch and page listeners, and currentIndicator between page selection and
 * updateIndicators.
 */
package com.netease.meixue.epoxy;

import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.netease.meixue.AccountManager;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.adapter.HomeBannerAdapter;
import com.netease.meixue.data.rx.EmptySubscriber;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.widget.BannerViewPager;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class HomeBannerHolder extends ButterKnifeEpoxyHolder {
    /**
     * Set by a drag on the pager and cleared by the next page selection, which it marks as
     * user-driven for tracking.
     */
    private boolean userTouched = false;
    private int currentIndicator = 0;
    private int indicatorWidth, indicatorHeight, indicatorSpacing;

    /**
     * The running auto-scroll subscription, or null once stopped.
     */
    private Subscription autoScrollTimer;

    private HomeBannerAdapter bannerAdapter = new HomeBannerAdapter();

    private PtrFrameLayout ptrFrame;

    @BindView(R.id.vh_home_banner_pager)
    BannerViewPager mViewPager;

    @BindView(R.id.vh_home_banner_indicators)
    LinearLayout mIndicators;

    @Override
    protected void bindView(View itemView) {
        super.bindView(itemView);

        indicatorWidth = DeviceUtils.dpToPx(context, 8.5f);
        indicatorHeight = DeviceUtils.dpToPx(context, 8.5f);
        indicatorSpacing = DeviceUtils.dpToPx(context, 4.8f);
        // The row height keeps a 140:375 ratio to the screen width; for example, 1080px gives
        // 403px.
        layoutParams.height = (int)(DeviceUtils.getScreenWidth(context) * 140f / 375f);

        itemView.setLayoutParams(layoutParams);

        bannerAdapter.setViewPager(mViewPager);

        // The adapter is set only once, so a rebind does not replace it.
        if (mViewPager.getAdapter() == null) {
            mViewPager.setAdapter(bannerAdapter);
        }

        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (MotionEvent.ACTION_MOVE == motionEvent.getAction()) {
                    userTouched = true;
                }
                // Returning false leaves the touch to the pager's own handling.
                return false;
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

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (null != ptrFrame) {
                    // Pull-to-refresh is enabled only while the pager is idle.
                    ptrFrame.setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (userTouched && context != null && context.getApplicationContext() != null) {
                    AccountManager am = ((AndroidApplication) context.getApplicationContext()).accountManager;
                    AnalyticsTracker.trackClickEvent("SlideBanner", "HomeRecommend"
                            , 0, null, null, am == null ? null : am.getUserId(), null);

                    userTouched = false;
                }
                // The page position is folded onto the dots: with 5 dots, position 7 lights dot 2.
                // With no dots, the modulo is skipped and 0 is used.
                currentIndicator = mIndicators.getChildCount() == 0 ? 0 : (position % mIndicators.getChildCount());
                updateIndicators();
            }
        });

        if (bannerAdapter.getRealCount() > 1) {
            startAutoScroll();
        } else {
            stopAutoScroll();
        }
    }

    /**
     * Highlights the ImageView child at currentIndicator and un-highlights the others; children of
     * other types are skipped.
     */
    private void updateIndicators() {
        for (int i = 0; i < mIndicators.getChildCount(); i++) {
            View child = mIndicators.getChildAt(i);
            if (child instanceof ImageView) {
                int resId = i == currentIndicator ?
                    R.drawable.banner_i_select : R.drawable.banner_i_un_select;
                ((ImageView) child).setImageResource(resId);
            }
        }
    }

    /**
     * Does nothing while a timer is running or when there is at most one real page, so repeated
     * calls never stack timers.
     */
    public void startAutoScroll() {
        // restart if subscription is unsubscribed
        if ((null == autoScrollTimer || autoScrollTimer.isUnsubscribed()) && bannerAdapter.getRealCount() > 1) {
            // Ticks every 5 seconds after a first 5-second wait, and each tick is handled on the
            // main thread, where the pager can be changed.
            autoScrollTimer = Observable.interval(5L, 5L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new EmptySubscriber() {
                        @Override
                        public void onNext(java.lang.Object o) {
                            scrollNext((Long) o);
                        }

                        public void scrollNext(Long tick) {
                            // Advances only while a next page exists, so on the last page the
                            // ticks do nothing.
                            if (mViewPager.getCurrentItem() + 1 < bannerAdapter.getCount()) {
                                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                            }
                        }
                    });
        }
    }

    /**
     * With no timer, this does nothing. Otherwise it ends the subscription and drops it, so
     * startAutoScroll can create a new one.
     */
    public void stopAutoScroll() {
        if (null != autoScrollTimer) {
            autoScrollTimer.unsubscribe();
            autoScrollTimer = null;
        }
    }
}
