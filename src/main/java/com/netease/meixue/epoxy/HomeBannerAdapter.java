/*
 * Pages home banners in a ViewPager, mapping each of a fixed number of page positions onto the
 * banner list by modulo. instantiateItem reuses one cached image view per banner index and sets
 * that view's image. It also sets a click handler that logs an analytics event and opens the
 * banner's route, then moves the view into the pager container. destroyItem removes nothing, and
 * getItemPosition marks every page as changed, so a data-set change rebuilds all pages.
 */
package com.netease.meixue.epoxy;

import static com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.data.model.client2.HomeBanner;
import com.netease.meixue.data.constant.ActivityTypes;
import com.netease.meixue.push.PushRoute;
import com.netease.meixue.push.PushRouter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeBannerAdapter extends PagerAdapter {

    /**
     * Page positions are reduced to indexes into this list.
     */
    private List<HomeBanner> banners = new ArrayList<>();
    private ViewPager viewPager;
    /**
     * Indexed like banners; it starts empty, grows to banners.size() on demand and keeps null
     * slots until a banner is first shown.
     */
    private BeautyImageView[] bannerViews = new BeautyImageView[0];

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {

        // With no banners there is no view to build, and the pager receives null as the page key.
        if (banners.size() == 0) {
            return null;
        }

        // Positions wrap around the banner list.
        position = position % banners.size();
        // Java's remainder keeps the dividend's sign, so with 3 banners position -1 gives -1 and
        // is shifted to 2.
        if (position < 0) {
            position = position + banners.size();
        }

        final HomeBanner banner = banners.get(position);
        BeautyImageView bannerView;
        // All pages that map to the same banner index share one view, created on first use.
        if (position >= bannerViews.length || bannerViews[position] == null) {
            bannerView = new BeautyImageView(container.getContext());
            bannerView.setLayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
            );
            if (position >= bannerViews.length) {
                // Arrays.copyOf pads with null, so growing from length 0 to 3 banners gives three
                // empty slots that fill one by one.
                bannerViews = Arrays.copyOf(bannerViews, banners.size());
            }
            bannerViews[position] = bannerView;
        } else {
            bannerView = bannerViews[position];
        }

        // The image and click listener are set again on every call, including on a reused view.
        bannerView.setImage(banner.imageUrl);

        final com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = bannerView.getHierarchy();
        // The scale type is applied only when the view has a hierarchy.
        if (hierarchy != null) {
            hierarchy.setActualImageScaleType(CENTER_CROP);
        }

        // Keeps the wrapped index for the click handler, which needs an effectively final value.
        final int bannerIndex = position;
        bannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL gets src=homeBanner appended before lookup; if no route matches, the
                // click does nothing and nothing is tracked.
                PushRoute route = PushRouter.findRoute(PushRouter.appendQueryParam(banner.localUrl, "src", "homeBanner"));
                if(route != null) {
                    String userId = null;
                    // If reading the user id fails, the error is printed and tracking still goes
                    // ahead with a null user id.
                    try {
                        userId = ((AndroidApplication)view.getContext().getApplicationContext()).accountManager.getUserId();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // LocationValue is one-based: the banner at index 0 is reported as "1".
                    AnalyticsTracker.trackClickEvent("OnBanner",
                            "HomeRecommend", ActivityTypes.fromUrl(banner.localUrl), String.valueOf(banner.id), null, userId,
                            AnalyticsTracker.buildMap(new String[]{"LocationValue", String.valueOf(bannerIndex + 1), "Url", String.valueOf(banner.localUrl)})
                    );

                    PushRouter.openRoute(container.getContext(), route);
                }
            }
        });

        // A view can have only one parent. Shared views are never removed in destroyItem, so a
        // view still attached from another page is detached first; otherwise addView throws.
        if (bannerView.getParent() != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        container.addView(bannerView);
        return bannerView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Views stay in the container.
    }

    @Override
    public int getCount() {
        // The count is fixed, whatever the number of banners: with 3 banners, page 2999 shows
        // banner 2999 % 3 = 2.
        return 3000;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as gone after notifyDataSetChanged, so
        // all pages are instantiated again.
        return POSITION_NONE;
    }

    /**
     * The real number of banners, unlike the fixed page count from getCount.
     */
    public int getBannerCount() {
        return banners.size();
    }
}
