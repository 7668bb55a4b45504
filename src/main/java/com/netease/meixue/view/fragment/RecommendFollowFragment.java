/*
 * Hosts the recommended-users screen as a ViewPager of child fragments with a scrolling tab strip,
 * and shows the toolbar with its title. onCreateView builds the pager and installs a page-change
 * listener that logs a click event whenever the selected tab differs from the last one recorded.
 * It then calls selectInitialTab, which picks the starting tab from the "recommendFollowArgument"
 * string. selectedTabIndex is shared by selectInitialTab, the listener and getCurrentPageId.
 * Because it is set before setCurrentItem, the initial selection is never logged as a tab switch.
 */
package com.netease.meixue.view.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.RecommendFollowPagerAdapter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.widget.scrolltablayout.ScrollTabLayout;

public class RecommendFollowFragment extends BaseTrackingFragment {

    /**
     * The order of the tab is reverse to the tabPageIds
     */
    private static final String[] tabPageIds = { "VipRank", "UserRank" };

    @BindView(R.id.recommend_follow_viewpager) ViewPager mViewPager;
    @BindView(R.id.recommend_follow_tab_layout) ScrollTabLayout mTabLayout;

    /** selected tab to track analytics */
    private int selectedTabIndex = -1;
    private boolean pendingRefresh = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BaseActivity activity = getBaseActivity();
        activity.setIsToolbarVisible(true);
        activity.setToolbarTitle(R.string.recommend_follow);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_recommend_follow, container, false);
        ButterKnife.bind(this, view);

        RecommendFollowPagerAdapter recommendFollowPagerAdapter = new RecommendFollowPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(recommendFollowPagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // rebuild their fragments.
        mViewPager.setOffscreenPageLimit(2);
        // The tab strip is attached to the pager before its page-change listener is set.
        mTabLayout.setViewPager(mViewPager);

        mTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                if (pendingRefresh) {
                    pendingRefresh = true;
                    updateTabPageIds();
                }

                switch (position) {
                    case 0:
                        // An event is logged only when the position differs from the last recorded
                        // index, so selecting tab 1 while selectedTabIndex is already 1 logs
                        // nothing.
                        if (selectedTabIndex != 0) {
                            // getCurrentPageId still reads the old selectedTabIndex here, so the
                            // event carries the page id of the tab being left.
                            AnalyticsTracker.trackClickEvent("ToVipRank", getCurrentPageId(),
                                    0, null, null, getAppPageId(), null);
                        }
                        break;
                    case 1:
                        if (selectedTabIndex != 1) {
                            AnalyticsTracker.trackClickEvent("ToUserRank", getCurrentPageId(),
                                    0, null, null, getAppPageId(), null);
                        }
                        break;
                    default:
                        break;
                }
                // Updated only after tracking, so the checks above compare against the previous
                // tab.
                selectedTabIndex = position;
            }
        });

        selectInitialTab();

        return view;
    }

    private void selectInitialTab() {
        // Stays 0 when there are no arguments or the string is empty. It becomes 1 for the
        // recommend_follow_top text and 2 for the recommend_follow_oversea text.
        int tabIndex = 0;
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("recommendFollowArgument"))) {
            String arg = getArguments().getString("recommendFollowArgument");
            if (arg.equals(getString(R.string.recommend_follow_top))) {
                tabIndex = 1;
            } else if (arg.equals(getString(R.string.recommend_follow_oversea))) {
                tabIndex = 2;
            }
        }
        selectedTabIndex = tabIndex;
        mViewPager.setCurrentItem(tabIndex);
    }

    private void updateTabPageIds() {
        // Page i gets tabPageIds[getCount() - 1 - i]. With getCount() returning 2, page 0 gets "UserRank" and
        // page 1 gets "VipRank".
        for (int i = 0; i < mViewPager.getAdapter().getCount(); i++) {
            // Every page fragment is cast to BaseTrackingFragment; a null fragment, for a page the
            // adapter has not created, is skipped.
            BaseTrackingFragment fragment = (BaseTrackingFragment) ((RecommendFollowPagerAdapter) mViewPager
                    .getAdapter()).getFragment(i);
            if (fragment != null) {
                fragment.setOverridePageId(
                        tabPageIds[mViewPager.getAdapter().getCount() - 1 - i]);
            }
        }
    }

    /**
     * Returns the page id of the fragment at selectedTabIndex. When the adapter returns null for
     * that index, it falls back to tabPageIds[0], "VipRank".
     */
    public String getCurrentPageId() {
        BaseTrackingFragment fragment = (BaseTrackingFragment) ((RecommendFollowPagerAdapter) mViewPager
                .getAdapter()).getFragment(selectedTabIndex);
        if (fragment != null) {
            return fragment.getPageId();
        } else {
            return tabPageIds[0];
        }
    }
}
