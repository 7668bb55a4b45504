/*
 * Pager adapter that loops a list of home banners: with two or more banners it reports a large
 * fixed page count and maps each page to a banner by remainder, so swiping wraps around. One item
 * view per banner is cached and reused when it is not attached elsewhere. Tapping a banner
 * resolves its local URL to an in-app route, records an analytics click with the banner's 1-based
 * slot and opens the route. setBanners sizes the view cache, and getStartPosition gives the first
 * page to show.
 */
package com.netease.meixue.adapter;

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
import com.netease.meixue.widget.HomeBannerItemView;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerAdapter extends PagerAdapter {

    private List<HomeBanner> banners = new ArrayList<>();
    /**
     * Indexed by banner position and reallocated by setBanners to match the banner list.
     */
    private HomeBannerItemView[] bannerViews = new HomeBannerItemView[0];

    private ViewPager viewPager;

    public HomeBannerAdapter() {
    }

    public void setViewPager(ViewPager vp) {
        this.viewPager = vp;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        final HomeBannerItemView view;

        // With no banners getCount is 1, and that single page is an empty item view.
        if (banners.size() == 0) {
            view = new HomeBannerItemView(container.getContext());
        } else {
            // Pages map to banners by remainder, so page 1501 with 3 banners shows banner index 1;
            // the negative branch keeps the index in range.
            position = position % banners.size();

            if (position < 0) {
                position = position + banners.size();
            }

            // A cached view that another page still holds cannot be added here, so a new view is
            // made and replaces it in the cache.
            if (position < bannerViews.length && bannerViews[position] != null && bannerViews[position].getParent() == null) {
                view = bannerViews[position];
            } else {
                view = new HomeBannerItemView(container.getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                bannerViews[position] = view;
            }

            final HomeBanner banner = banners.get(position);

            view.setImageUrl(banner.imageUrl);

            final int bannerIndex = position;

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    // The src=homeBanner parameter is added before the lookup; if no route
                    // matches, the tap does nothing.
                    PushRoute route = PushRouter.findRoute(PushRouter.appendQueryParam(banner.localUrl, "src", "homeBanner"));

                    // 内部逻辑直接push出去
                    if (route != null) {

                        String userId = null;
                        // If the user lookup fails, userId stays null; the click is still tracked
                        // and the route still opened.
                        try {
                            AndroidApplication application = (AndroidApplication) v.getContext().getApplicationContext();
                            userId = application.accountManager.getUserId();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        AnalyticsTracker.trackClickEvent("OnBanner", "HomeRecommend", ActivityTypes.fromUrl(banner.localUrl), String.valueOf(banner.resId), null, userId,
                                AnalyticsTracker.buildMap(new String[]{
                                        "LocationValue", String.valueOf(bannerIndex + 1),
                                        "Url", String.valueOf(banner.localUrl)
                                }));

                        PushRouter.openRoute(container.getContext(), route);
                    }
                }
            });

            // A cached view is reused only when no other page shows it, and is detached from any
            // old parent before being added.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }

            container.addView(view);
        }
        return view;
    }

    /**
     * Views are removed here. They stay cached and can be reused by instantiateItem.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Two or more banners get 3000 virtual pages for looping; one banner or none gives a
        // single page with no wrapping.
        return banners.size() > 1 ? 3000 : 1;
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        return v == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager rebuild every page after notifyDataSetChanged, so new
        // banners replace the old pages.
        return POSITION_NONE;
    }

    public int getRealCount() {
        return banners.size();
    }

    public int getBannerCount() {
        return banners.size();
    }

    /**
     * Replaces the banners; each banner gets its own cached page view.
     */
    public void setBanners(List<HomeBanner> banners) {
        this.banners = banners == null ? new ArrayList<HomeBanner>() : banners;
        this.bannerViews = new HomeBannerItemView[this.banners.size()];
        notifyDataSetChanged();
    }

    /**
     * A page in the middle of the virtual range that shows the first banner, so the user can
     * swipe either way from the start.
     */
    public int getStartPosition() {
        int count = banners.size();
        // Rounds the middle page down to a multiple of the banner count, which maps to banner 0:
        // with 7 banners, 1500 - 1500 % 7 = 1498, and 1498 % 7 = 0.
        return count > 1 ? (getCount() / 2) - (getCount() / 2) % count : 0;
    }
}
