/*
 * Binds the auto-scrolling banner row of the recommend feed: a BannerViewPager fed by a
 * HomeBannerAdapter, a row of indicator images, and an RxJava interval that moves to the next
 * page. bindView sets the sizes, attaches the adapter once and wires the touch, timer and page
 * listeners. Then it marks the holder ready and starts or stops the timer depending on the banner
 * count. startTimer and stopTimer share the timerRunning flag and the subscription, so each does
 * nothing when the timer is already in the requested state. The pager's TimerListener calls them
 * too.
 */
package com.netease.meixue.epoxy;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.AccountManager;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.rx.EmptySubscriber;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.widget.BannerViewPager;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.concurrent.TimeUnit;

public class RecoBannerHolder extends EpoxyHolder {

    /**
     * Handle on the running interval; it is non-null only between a startTimer that subscribed and
     * the next stopTimer.
     */
    private rx.Subscription timerSubscription;

    /**
     * Created with the holder, so it survives rebinding; bindView attaches it to the pager only
     * when the pager has no adapter yet.
     */
    private HomeBannerAdapter adapter = new HomeBannerAdapter();

    @BindView(R.id.vh_reco_banner_pager)
    BannerViewPager mViewPager;

    @BindView(R.id.vh_reco_banner_indicators)
    LinearLayout mIndicators;

    private int indicatorWidth;
    private int indicatorHeight;
    private int indicatorSpacing;

    private Context context;

    /**
     * Set at the end of bindView; until then startTimer does nothing, even when called through the
     * pager's TimerListener.
     */
    private boolean ready;
    private boolean timerRunning;

    /**
     * Set by a move touch and cleared on the next page selection, so only swipes, not timer ticks,
     * are tracked as SlideBanner events.
     */
    private boolean userDragged;

    /**
     * Last selected page, restored into the pager when bindView runs again on a pager that already
     * has the adapter.
     */
    private int currentPage;

    /**
     * Neither this nor ptrLayout is assigned here; onPageScrollStateChanged reads them only when
     * they are non-null.
     */
    private CoordinatorLayout coordinatorLayout;

    private PtrFrameLayout ptrLayout;

    // @formatter:off
    @Override
    protected void bindView(final View view) { // binding
        // @formatter:on
        ButterKnife.bind(this, view);

        adapter.setViewPager(mViewPager);

        context = view.getContext();

        indicatorWidth = DeviceUtils.dpToPx(context, 8.5f);
        indicatorHeight = DeviceUtils.dpToPx(context, 8.5f);
        indicatorSpacing = DeviceUtils.dpToPx(context, 4);

        // banner height follows the 1125x424 aspect ratio of the screen width
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // For a 1080 px wide screen this is 424 * 1080 / 1125 = 407.04, truncated to 407 px.
        layoutParams.height = (int) (424.0f * DeviceUtils.getScreenWidth(context) / 1125.0f);
        view.setLayoutParams(layoutParams);

        // The first bind attaches the adapter, and later binds keep it and jump back to
        // currentPage.
        if (mViewPager.getAdapter() == null) {
            mViewPager.setAdapter(adapter);
        } else {
            mViewPager.setCurrentItem(currentPage);
        }

        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // remember that the next page change comes from a user swipe
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    userDragged = true;
                }

                // Returning false leaves the event to the pager, so swiping still works.
                return false;
            }
        });
        mViewPager.setTimerListener(new BannerViewPager.TimerListener() {
            @Override
            public void start() {
                startTimer();
            }

            @Override
            public void stop() {
                stopTimer();
            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is ViewPager.SCROLL_STATE_IDLE, so pull-to-refresh and the coordinator
                // layout are disabled while the banner is dragged or settling and enabled again
                // once it stops.
                if (ptrLayout != null) {
                    ptrLayout.setEnabled(state == 0);
                }
                if (coordinatorLayout != null) {
                    coordinatorLayout.setEnabled(state == 0);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Only a page change that follows a user move is tracked; the user id is sent when
                // the application has an account manager, otherwise null.
                if (userDragged && view.getContext() != null && view.getContext().getApplicationContext() != null) {
                    AccountManager am = ((AndroidApplication) view.getContext().getApplicationContext()).accountManager;
                    AnalyticsTracker.trackClickEvent("SlideBanner", "HomeRecommend", 0, null, null, am == null ? null : am.getUserId(), null);
                    userDragged = false;
                }

                currentPage = position;

                // The modulo maps the page index onto the indicators: with 3 indicators, page 4
                // gives 4 % 3 = 1, so only the second indicator shows the selected image. With no
                // indicators the loop never runs and no division by zero happens.
                int pageCount = mIndicators.getChildCount();
                for (int i = 0; i < pageCount; i++) {
                    position = position % pageCount;
                    View view = mIndicators.getChildAt(i);
                    if (view instanceof ImageView) {
                        ((ImageView) view).setImageResource(i == position ? R.drawable.banner_i_select : R.drawable.banner_i_un_select);
                    }
                }


            }
        });

        // ready must be true before startTimer runs, because its guard checks the flag; with one
        // banner or none, the timer stays stopped.
        ready = true;
        if (adapter.getBannerCount() > 1) {
            startTimer();
        } else {
            stopTimer();
        }
    }

    /**
     * Starts at most one interval; the guard skips the call while a timer runs, before bindView
     * has finished, or when there are fewer than two banners.
     */
    public void startTimer() {
        if (!timerRunning && ready && adapter.getBannerCount() > 1) {
            timerRunning = true;
            // moves to the next page every 5 seconds
            timerSubscription = rx.Observable.interval(5L, 5L, TimeUnit.SECONDS)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new EmptySubscriber() {
                        @Override
                        public void onNext(Object object) {
                            // The first tick arrives 5 seconds after subscribing, and ticks are
                            // observed on the main thread because onTick changes the pager.
                            onTick((Long) object);
                        }

                        public void onTick(Long count) {
                            // Advances one page only while a next page exists; on the adapter's
                            // last page the tick is ignored rather than wrapping to the first
                            // page.
                            if ((mViewPager.getCurrentItem() + 1) < adapter.getCount()) {
                                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                            }
                        }
                    });
        }
    }

    /**
     * Does nothing unless the timer is running; otherwise it unsubscribes and drops the handle so
     * a later startTimer can subscribe again.
     */
    public void stopTimer() {

        if (timerRunning) {
            timerRunning = false;
            if (timerSubscription != null) {
                timerSubscription.unsubscribe();
                timerSubscription = null;
            }
        }

    }

}
