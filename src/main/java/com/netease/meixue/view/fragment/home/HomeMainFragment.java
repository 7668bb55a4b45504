/*
 * Hosts the home screen: a ViewPager with three child tabs kept in step with a TabLayout, plus
 * toolbar buttons for the drawer, user profile and debug screens. The children sit in a
 * SparseArray keyed by tab position and shared with HomePagerAdapter. onPageSelected tracks
 * currentTab and tells the children when they are selected, unselected or reselected. A notice
 * count set before the view exists is stored and applied in onCreateView. PageObserver lets child
 * fragments move the pager by emitting a position.
 */
package com.netease.meixue.view.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.R;
import com.netease.meixue.adapter.HomePagerAdapter;
import com.netease.meixue.view.activity.DebugActivity;
import com.netease.meixue.view.activity.HomeActivity;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

public class HomeMainFragment extends BaseHomeFragment {

    @BindView(R.id.home_main_viewPager)
    ViewPager mViewPager;
    @BindView(R.id.home_main_tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.home_main_appBar)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.home_main_notice_count_text)
    TextView mNoticeCountTextView;
    /**
     * Holds the count while mNoticeCountTextView is not yet bound. onCreateView applies it and
     * then it is cleared.
     */
    private String pendingNoticeCount;

    @BindView(R.id.home_main_toolbar_menu)
    FrameLayout mHomeMainToolbarMenu;
    @BindView(R.id.home_main_toolbar_search)
    ImageView mHomeMainToolbarSearch;
    @BindView(R.id.home_main_toolbar_debug)
    TextView mHomeMainToolbarDebug;

    /**
     * Position of the tab whose fragment last received onSelected. It starts at 0 to match the
     * pager's first page.
     */
    private int currentTab = 0;

    /**
     * Keys 0 to 2 are tab positions and must follow the tab order in setupTabs.
     */
    private SparseArray<BaseHomeFragment> fragments = new SparseArray<>();

    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Set when setNoticeCount runs before the view exists. onCreateView checks it once and resets
     * it.
     */
    private boolean pendingNoticeUpdate = false;

    /**
     * One instance serves all children through getPageObserver.
     */
    private PageObserver pageObserver = new PageObserver();

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_home_main, container, false);
        ButterKnife.bind(this, rootView);



        // The debug button is hidden every time the view is created.
        mHomeMainToolbarDebug.setVisibility(View.GONE);

        // 初始化3个fragment
        fragments.put(0, new HomeMainRecommendFragment());
        // Each onCreateView stores new child instances under the same keys and replaces the
        // earlier ones.
        fragments.put(1, new HomeMainRepoFragment());
        fragments.put(2, new HomeMainCategoryFragment());

        // With three pages, a limit of 2 keeps both other pages alive around any selected page.
        // For example, on page 0, pages 1 and 2 are retained, so no tab is destroyed while
        // switching.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(
                new HomePagerAdapter(getChildFragmentManager(), fragments)
        );

        // This must come after ButterKnife.bind, so setNoticeCount finds the text view non-null
        // and shows the stored count instead of storing it again.
        if (pendingNoticeUpdate) {
            // setNoticeCount called before view created.
            pendingNoticeUpdate = false;
            setNoticeCount(pendingNoticeCount);
        }

        setupTabs();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Subscriptions held here are released together with the view.
        subscriptions.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // The pager reports only page changes, so without this call the first tab would never get
        // onSelected for the initial page.
        fragments.get(0).onSelected();
    }

    @Override
    public void onSelected() {
        if (mAppBarLayout != null) {
            // The app bar is expanded without animation. The null check covers calls that arrive
            // before the views are bound.
            mAppBarLayout.setExpanded(true, false);
        }
    }

    @Override
    public void onReselected() {

    }

    @Override
    public void onUnselected() {

    }

    private void setupTabs() {
        // The tabs are added in the order of the fragment keys 0, 1, 2, so a tab position and a
        // fragment key always match.
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.main_home_tab_title_recommend)));
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.main_home_tab_title_repo)));
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.main_home_tab_title_category)));

        // 左右滑动ViewPager跟随Tab
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        // Page changes from swipes are forwarded to onPageSelected, so the child callbacks fire
        // for swipes as well as taps.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(
                    final int position, final float positionOffset, final int positionOffsetPixels
            ) {

            }

            @Override
            public void onPageSelected(final int position) {
                HomeMainFragment.this.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });

        // 选择Tab切换ViewPager
        TabLayout.OnTabSelectedListener viewPagerListener = new TabLayout.ViewPagerOnTabSelectedListener(mViewPager);
        // The stock ViewPagerOnTabSelectedListener is wrapped so tab taps still move the pager,
        // with one addition on reselect.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                viewPagerListener.onTabSelected(tab);
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {
                viewPagerListener.onTabUnselected(tab);
            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {
                viewPagerListener.onTabReselected(tab);
                // Reselecting a tab does not change the page, so onPageSelected is called
                // directly. Because position equals currentTab there, it reaches onReselected.
                onPageSelected(tab.getPosition());
            }
        });

    }

    /**
     * A null or empty count hides the badge, and a count such as "3" is shown. Before the view is
     * bound, the count is stored for onCreateView instead.
     */
    public void setNoticeCount(final String count) {
        if (mNoticeCountTextView != null) {
            if (TextUtils.isEmpty(count)) {
                mNoticeCountTextView.setVisibility(View.GONE);
            } else {
                mNoticeCountTextView.setText(count);
                mNoticeCountTextView.setVisibility(View.VISIBLE);
            }

            // Any stored count is now out of date and is dropped.
            pendingNoticeCount = null;
        } else {
            pendingNoticeUpdate = true;
            // Later calls overwrite earlier ones, so only the last count is replayed.
            pendingNoticeCount = count;
        }
    }

    /**
     * 选择、切换、重复选择Tab时调用
     */
    private void onPageSelected(final int position) {

        /**
         * 重复选择同一tab
         */
        if (position == currentTab) {
            // 比如在Recommend时选择Recommend
            BaseHomeFragment currentFragment = fragments.get(position);
            // For example, tapping Recommend while on Recommend (0 and 0) calls onReselected on
            // that fragment only.
            if (currentFragment != null) {
                currentFragment.onReselected();
            }
        } else {
            /**
             * 切换tab
             */
            BaseHomeFragment currentFragment = fragments.get(currentTab);
            // For example, moving from tab 0 to tab 2 calls onUnselected on the recommend
            // fragment, calls onSelected on the category fragment, and sets currentTab to 2.
            BaseHomeFragment nextFragment = fragments.get(position);

            if (currentFragment != null) {
                currentFragment.onUnselected();
            }

            if (nextFragment != null) {
                nextFragment.onSelected();
            }

            // currentTab is updated last, so currentFragment above refers to the tab being left.
            currentTab = position;
        }
    }

    /**
     * The binding attaches this handler to the menu view. The cast requires the host activity to
     * be a HomeActivity.
     */
    @OnClick
    public void drawerIconClick() {
        ((HomeActivity) getActivity()).openDrawer();
    }

    /**
     * A click on the search view opens the user profile through HomeActivity.
     */
    @OnClick
    public void searchIconClick() {
        ((HomeActivity) getActivity()).openUserProfile();
    }

    @OnClick
    public void debugIconClick() {
        // Opens DebugActivity, which is reached only through the debug view's click.
        startActivity(new Intent(getActivity(), DebugActivity.class));
    }

    /**
     * Each emitted position becomes the pager's current item, which in turn triggers
     * onPageSelected. Completion and errors are ignored.
     */
    private class PageObserver implements Observer<Integer> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(final Throwable e) {

        }

        @Override
        public void onNext(final Integer integer) {
            mViewPager.setCurrentItem(integer);
        }

    }

    /**
     * Returns the same observer on every call. Children get it in their own onCreateView.
     */
    public Observer<Integer> getPageObserver() {
        return pageObserver;
    }
}
