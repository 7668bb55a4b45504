/*
 * Supplies the three search result pages for a ViewPager, one fragment per SearchType in
 * declaration order: content, product, user. getItem reads the query from setQuery only when it
 * builds a page, so the query must be set before pages are created. A page that is already built
 * keeps the query it was made with.
 */
package com.netease.meixue.search;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.netease.meixue.search.resultpage.SearchContentFragment;
import com.netease.meixue.search.resultpage.SearchProductFragment;
import com.netease.meixue.search.resultpage.SearchUserFragment;

public class SearchPagerAdapter extends FragmentStatePagerAdapter {
    private static final int PAGE_COUNT = 3;
    private String query;

    public void setQuery(String query) {
        this.query = query;
    }

    public enum SearchType {
        CONTENT(0), PRODUCT(1), USER(2);

        private int mType;

        SearchType(int type) {
            mType = type;
        }
    }

    public SearchPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Must stay equal to the number of SearchType constants, or getItem() indexes past values().
     */
    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Fragment getItem(int position) {
        // values() follows declaration order, so position 0 maps to CONTENT, 1 to PRODUCT and 2 to
        // USER. For example, position 1 fails the CONTENT test and passes the PRODUCT test, so
        // SearchProductFragment.newInstance(query) is returned.
        SearchType type = SearchType.values()[position];
        return type.equals(SearchType.CONTENT) ? SearchContentFragment.newInstance(query)
                : (type.equals(SearchType.PRODUCT) ? SearchProductFragment.newInstance(query) : SearchUserFragment.newInstance(query));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = " ";
        // Titles are keyed by the same 0..2 positions as getItem(); any other position gets a single
        // space.
        switch (position) {
            case 0:
                title = "内容";
                break;
            case 1:
                title = "产品";
                break;
            case 2:
                title = "用户";
                break;
        }
        return title;
    }
}
