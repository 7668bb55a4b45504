/*
 * Shows category groups as pages in a ViewPager driven by a vertical tab strip, with a state
 * overlay on the container for the loading, empty and retry views. onCreate injects and binds
 * views, hands this activity to the presenter through setView, shows state 99001 and starts a
 * cache load. The first onStart then forces a network refresh. The presenter answers through
 * showCategories or showError, which hide or switch the overlay using the presenter's loading and
 * empty flags. Each tab selection is reported to analytics.
 */
package com.netease.meixue.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.collect.ImmutableMap;
import com.netease.meixue.R;
import com.netease.meixue.category.controller.CategoryPagerAdapter;
import com.netease.meixue.data.model.home.classify.CategoryInfo;
import com.netease.meixue.tracking.PageInfo;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.VerticalTabLayout;
import com.netease.meixue.view.widget.state.StateViewAttacher;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

@PageInfo(pageId = "HomeSort")
public class CategoryActivity extends BaseActivity implements CategoryPresenter.CategoryView {

    @BindView(R.id.tabLayout)
    VerticalTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.fl_container)
    FrameLayout flRoot;

    @Inject
    CategoryPresenter presenter;

    private CategoryPagerAdapter adapter;
    private StateViewAttacher stateLayout;
    /**
     * Cleared after the first onStart, so returning to a stopped activity does not force another
     * refresh; a newly created instance starts with true again and refreshes once.
     */
    private boolean firstStart = true;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, CategoryActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categoty_new);
        // Injection has to run before presenter.setView below, because presenter stays null until
        // AndroidInjection fills it.
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        presenter.setView(this);
        initViews();
        stateLayout.showState(99001);
        // Passing false means a cache miss reaches showError with empty false, so it does not
        // raise the 99003 retry state while the first refresh is still pending.
        presenter.loadFromCache(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attach();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (firstStart) {
            presenter.refresh(true);
            firstStart = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    private void initViews() {
        stateLayout = StateViewAttacher.create();
        stateLayout.attach(flRoot);
        // Tapping the 99003 retry view returns the overlay to the loading state and forces a new
        // network refresh.
        stateLayout.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateLayout.showState(99001);
                stateLayout.showState(99001);
                presenter.refresh(true);
            }
        });
        setIsToolbarVisible(true);
        setToolbarTitle(R.string.activity_title_category);
        adapter = new CategoryPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Linking the tab strip to the pager makes the tabs follow whatever groups the adapter
        // holds.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(VerticalTabLayout.Tab tab) {
                // LocationValue is one-based, e.g. the third tab (position 2) reports "3"; a tab
                // with null text reports an empty TabText.
                AnalyticsTracker.trackEventWithAttrs(
                        "OnIndex",
                        getPageId(),
                        getCurrentUserId(),
                        ImmutableMap.of("LocationValue",
                                String.valueOf(tab.getPosition() + 1),
                                "TabText",
                                tab.getText() == null ? "" : tab.getText().toString()));
            }

            @Override
            public void onTabUnselected(VerticalTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(VerticalTabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void showCategories(List<CategoryInfo.TopCategoryGroup> list, boolean fromCache) {
        // The overlay stays up only while a load is running and the presenter's isEmpty() is true;
        // in every other case it is hidden before the list is shown.
        if (!presenter.isLoading() || !presenter.isEmpty()) {
            stateLayout.hideAnimated(0, 0);
        }

        // A null or empty list shows state 99004 and returns before setGroups, so the adapter
        // keeps any groups it already had.
        if (list == null || list.isEmpty()) {
            stateLayout.showState(99004);
            return;
        }

        // The offscreen limit equals the group count, so every page's fragment is kept once
        // created; e.g. 5 groups keep all 5 pages alive.
        viewPager.setOffscreenPageLimit(list.size());
        adapter.setGroups(list);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void showError(boolean empty, String message) {
        // Unlike showCategories, this hides the overlay whenever no load is running, whether or
        // not the presenter holds groups.
        if (!presenter.isLoading()) {
            stateLayout.hideAnimated(0, 0);
        }

        // 99003 is shown only for an empty-flagged error while the adapter's getCount() returns 0. Pages
        // already shown stay visible on error.
        if (empty) {
            if (viewPager.getAdapter() != null) {
                if (viewPager.getAdapter().getCount() == 0) {
                    stateLayout.showState(99003);
                }
            }
        }

        // Only a non-empty message raises a toast, so an error built without a message shows none.
        if (!TextUtils.isEmpty(message)) {
            ToastManager.getInstance().show(message);
        }
    }

    @Override
    public String getPageId() {
        // Matches the pageId given in the @PageInfo annotation on this class.
        return "HomeSort";
    }
}
