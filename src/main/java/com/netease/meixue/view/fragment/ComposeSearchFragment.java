/*
 * Search screen with a toolbar search box above four tabbed result pages in a ViewPager.
 * setupViews runs from onCreateView after binding and keeps the tabs and pager in step. When a
 * query is submitted, it reaches the pages by being set on the pager adapter and by one event per
 * result kind posted on the shared EventBus. The view bindings are released in onDestroyView.
 */
package com.netease.meixue.view.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.netease.meixue.R;
import com.netease.meixue.event.NoteSearchEvent;
import com.netease.meixue.event.ProductSearchEvent;
import com.netease.meixue.event.RepoSearchEvent;
import com.netease.meixue.event.UserSearchEvent;
import com.netease.meixue.adapter.SearchPagerAdapter;
import com.netease.meixue.utils.EventBus;

public class ComposeSearchFragment extends BaseFragment {

    @BindView(R.id.tb_root)
    Toolbar mTbRoot;

    @BindView(R.id.sv_compose)
    SearchView mSvCompose;

    @BindView(R.id.tbl_search_tabs)
    TabLayout mTblSearchTabs;

    @BindView(R.id.vp_search_pager)
    ViewPager mVpSearchPager;

    private SearchPagerAdapter pagerAdapter;

    /**
     * Returned by ButterKnife.bind. onDestroyView uses it to clear the bound fields and then nulls
     * it, so a second call does nothing.
     */
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mSvCompose.clearFocus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_compose_search, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        setupViews();
        return rootView;
    }

    private void setupViews() {
        // The toolbar becomes the activity's action bar, with an up arrow and no title; the null
        // check covers a missing action bar.
        getBaseActivity().setSupportActionBar(mTbRoot);
        ActionBar actionBar = getBaseActivity().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        mTblSearchTabs.addTab(mTblSearchTabs.newTab().setText("合辑"));
        mTblSearchTabs.addTab(mTblSearchTabs.newTab().setText("心得"));
        mTblSearchTabs.addTab(mTblSearchTabs.newTab().setText("产品"));
        mTblSearchTabs.addTab(mTblSearchTabs.newTab().setText("用户"));
        pagerAdapter = new SearchPagerAdapter(getChildFragmentManager());

        // Two listeners keep tabs and pager in step: swiping the pager selects the tab, and
        // selecting a tab changes the page.
        mVpSearchPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTblSearchTabs));
        mTblSearchTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mVpSearchPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mVpSearchPager.setAdapter(pagerAdapter);
        // With four pages and a limit of 4, no page is destroyed while another is shown.
        mVpSearchPager.setOffscreenPageLimit(4);

        // Expanded from the start, so the text field shows instead of only an icon.
        mSvCompose.setIconified(false);
        mSvCompose.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // An empty submission posts nothing, but focus is still dropped and true is
                // returned, marking the submit as handled.
                if (!TextUtils.isEmpty(s)) {
                    pagerAdapter.setQuery(s);
                    ProductSearchEvent productSearchEvent = new ProductSearchEvent(s);
                    EventBus.getInstance().post(productSearchEvent);

                    UserSearchEvent userSearchEvent = new UserSearchEvent(s);
                    EventBus.getInstance().post(userSearchEvent);

                    RepoSearchEvent repoSearchEvent = new RepoSearchEvent(s);
                    EventBus.getInstance().post(repoSearchEvent);

                    NoteSearchEvent noteSearchEvent = new NoteSearchEvent(s);
                    EventBus.getInstance().post(noteSearchEvent);
                }
                mSvCompose.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Returning false leaves typing to SearchView's default handling; nothing is
                // searched until submit.
                return false;
            }
        });
        // Opens on the third tab, at index 2.
        mVpSearchPager.setCurrentItem(2);

        // Looks up SearchView's internal text field and close button by id; each is styled or
        // wired only if it is found.
        final EditText searchText = (EditText) mSvCompose.findViewById(R.id.search_src_text);
        if (searchText != null) {
            searchText.setTextColor(getResources().getColor(R.color.white));
        }

        ImageView imageView = (ImageView) mSvCompose.findViewById(R.id.search_close_btn);
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only empties the text; it neither submits nor changes the pager adapter's
                    // query.
                    searchText.setText("");
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
