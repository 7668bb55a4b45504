/*
 * Hosts a two-page pager under a scrolling tab bar, with makeup tips on the first page and the
 * skincare guide on the second, plus a toolbar with a search action. createIntent packs a start
 * page index and a tab id. onCreate binds the views, sizes the toolbar, hands the tab id to both
 * pages through one shared argument Bundle, then scrolls to the start page. Tab-click and search
 * tracking both take their page id from getPageId, which follows the page the pager currently
 * shows.
 */
package com.netease.meixue.makeup;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.StatusBarUtils;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.fragment.SkincareGuideFragment;
import com.netease.meixue.view.widget.scrolltablayout.ScrollTabLayout;

public class MakeupDetailsActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    ScrollTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private TabAdapter tabAdapter;

    /**
     * The extras are read back in onCreate (position, defaulting to 0) and in setupTabs (tab id,
     * null when absent).
     */
    public static Intent createIntent(Context context, int position, String tabId) {
        final Intent intent = new Intent(context, MakeupDetailsActivity.class);
        intent.putExtra("key_position", position);
        intent.putExtra("key_tab_id", tabId);
        return intent;
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_make_up;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_up_detail);
        // Views must be bound before setupTabs touches viewPager and tabLayout. The adapter must
        // be set before selectPage, otherwise setCurrentItem has no pages to move to.
        ButterKnife.bind(this);
        setupToolbar();

        setupTabs();

        if (getIntent() != null) {
            selectPage(getIntent().getIntExtra("key_position", 0));
        }
    }

    private void setupToolbar() {
        setIsToolbarVisible(true);
        showToolbarBottomLine(true);
        getToolbarTitle().setVisibility(View.GONE);
        changeStatusBarTextColor(true);

        // On API 23 and above, the toolbar and its title grow by the status bar height and are
        // pushed down by it as top padding, so their content sits below the status bar; a 63px
        // status bar and a 147px action bar give a 210px toolbar with 63px top padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            mToolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
            mToolbarTitle.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);

            ViewGroup.LayoutParams params = mToolbar.getLayoutParams();
            params.height = StatusBarUtils.getStatusBarHeight(this) + StatusBarUtils.getActionBarHeight(this);
            mToolbar.setLayoutParams(params);

            ViewGroup.LayoutParams titleParams = mToolbarTitle.getLayoutParams();
            titleParams.height = StatusBarUtils.getStatusBarHeight(this) + StatusBarUtils.getActionBarHeight(this);
            mToolbarTitle.setLayoutParams(titleParams);
        }
    }

    private void setupTabs() {

        Bundle args = new Bundle();
        // The same Bundle instance is given to every page the adapter builds, so both pages read
        // one tab id.
        args.putString("key_tab_id", getIntent() == null ? null : getIntent().getStringExtra("key_tab_id"));

        tabAdapter = new TabAdapter(getSupportFragmentManager(), args);
        viewPager.setAdapter(tabAdapter);
        tabLayout.setViewPager(viewPager);

        tabLayout.setOnTabClickListener(new ScrollTabLayout.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                // Position 0 is tracked as the makeup page; any other index is tracked as the
                // skincare page.
                if (position == 0) {
                    AnalyticsTracker.trackEvent("OnMakeupSkill", getPageId());
                } else {
                    AnalyticsTracker.trackEvent("OnSkinCare", getPageId());
                }
            }
        });
    }

    /**
     * Scrolls with animation; ViewPager clamps an index past the last page to the last page.
     */
    private void selectPage(int pageIndex) {
        viewPager.setCurrentItem(pageIndex, true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The search item opens search and is tracked, then it is still passed on to the
        // superclass like any other item.
        if (id == R.id.action_search) {
            getNavigator().openComposeSearch(this);
            AnalyticsTracker.trackEvent("OnSearch", getPageId());
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getPageId() {
        // Asks the adapter for the fragment that getItem builds for the current index and uses its
        // page id when it is a tracking fragment. Before the adapter exists, or for other fragment
        // types, the base activity's id is used.
        int currIndex = viewPager.getCurrentItem();
        if (tabAdapter != null) {
            Fragment item = tabAdapter.getItem(currIndex);
            if (item instanceof BaseTrackingFragment) {
                return ((BaseTrackingFragment) item).getPageId();
            }

        }
        return super.getPageId();
    }

    /**
     * Page 0 is MakeupDetailsFragment and page 1 is SkincareGuideFragment. Because getCount fixes
     * the pager at two pages, the pager itself never asks for another index.
     */
    private static class TabAdapter extends FragmentPagerAdapter {
        private Bundle args;

        public TabAdapter(FragmentManager fm, Bundle args) {
            super(fm);
            this.args = args;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = new MakeupDetailsFragment();
                    break;
                case 1:
                    fragment = new SkincareGuideFragment();
                    break;
                default:
                    fragment = new MakeupDetailsFragment();
            }
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Unknown positions get an empty title rather than null.
            String title = "";
            switch (position) {
                case 0:
                    title = AndroidApplication.me.getString(R.string.makeup_tips);
                    break;
                case 1:
                    title = AndroidApplication.me.getString(R.string.skincare_guide);
                    break;
                default:
            }
            return title;
        }
    }
}
