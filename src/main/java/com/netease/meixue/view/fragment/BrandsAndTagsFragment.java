/*
 * Hosts a three-tab pager of followed brands, tags and questions. onCreateView injects
 * dependencies, binds the views, sets up the pager and the tab titles, and shows the toolbar with
 * its title. Each tab title holds a count taken from the fragment arguments. setTabCount lets
 * callers change a count later, and tabCounts remembers the last value per tab for getTabCount.
 */
package com.netease.meixue.view.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.adapter.FollowPagerAdapter;
import com.netease.meixue.di.component.FollowComponent;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.scrolltablayout.ScrollTabLayout;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class BrandsAndTagsFragment extends BaseTrackingFragment {
    @BindView(R.id.tbl_attention_tabs)
    ScrollTabLayout mTblAttentionTabs;
    @BindView(R.id.vp_attention_pager)
    ViewPager mVpAttentionPager;

    @Inject
    AccountManager accountManager;

    FollowPagerAdapter adapter;

    /**
     * Last count set for each tab index, 0 to 2, read back by getTabCount.
     */
    private Map<Integer, Integer> tabCounts = new HashMap<>();

    @Override
    public String getPageId() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_brands_and_tags, container, false);
        getComponent(FollowComponent.class).injectBrandsAndTagsFragment(this);
        ButterKnife.bind(this, root);
        setupViewPager();
        initToolbar();
        return root;
    }

    private void initToolbar() {
        getFragmentActivity().setIsToolbarVisible(true);
        getFragmentActivity().setTitle(R.string.titlebar_my_follow);
    }

    private void setupViewPager() {
        adapter = new FollowPagerAdapter(getChildFragmentManager());
        mVpAttentionPager.setAdapter(adapter);
        // A limit of 2 keeps both other pages alive next to the current one, so none of the three
        // is destroyed while switching.
        mVpAttentionPager.setOffscreenPageLimit(2);
        mTblAttentionTabs.setViewPager(mVpAttentionPager);

        mTblAttentionTabs.setTitle(getString(R.string.tab_brand), getString(R.string.tab_tag), getString(R.string.tab_question));

        // getArguments must not be null. A missing key gives 0 through the getInt default.
        setTabCount(0, getArguments().getInt("extra_brand_count"));
        setTabCount(1, getArguments().getInt("extra_tag_count"));
        setTabCount(2, getArguments().getInt("extra_question_count"));
    }

    /**
     * tab must be 0, 1 or 2 to pick a title template. The count is stored before the title is
     * formatted.
     */
    public void setTabCount(int tab, int count) {
        tabCounts.put(tab, count);
        int titleResId = 0;
        switch (tab) {
            case 0:
                titleResId = R.string.brand_tab_template;
                break;
            case 1:
                titleResId = R.string.tag_tab_template;
                break;
            case 2:
                titleResId = R.string.question_tab_template;
                break;
        }
        // The chosen template is filled with the count as formatted by formatLimitedCount with a
        // limit of 100.
        mTblAttentionTabs.setTabTitle(tab, getString(titleResId, StringUtils.formatLimitedCount(getActivity(), count, 100)));
    }

    /**
     * Returns 0 for a tab whose count was never set.
     */
    public int getTabCount(int tab) {
        if (tabCounts.containsKey(tab)) {
            return tabCounts.get(tab);
        }
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
