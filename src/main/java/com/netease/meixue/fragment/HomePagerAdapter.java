/*
 * Supplies the four pages of the home pager: recommend, hot activity, video and Q&A, in positions
 * 0 to 3. getItem builds the page for a position, gives it a display name from a string resource
 * and a tab event name, and records it in a SparseArray keyed by position. Once that array holds
 * all four pages, the optional listener is told. getFragment and getTabEventName read only from
 * this record, so they return null for any position getItem has not built yet.
 */
package com.netease.meixue.fragment;

import android.support.v4.app.Fragment;
import android.util.SparseArray;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.scrolltablayout.ScrollTabLayout;

public class HomePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    /**
     * Callback that fires from getItem each time the record holds four pages.
     */
    public interface FragmentsReadyListener {
        void onFragmentsReady();
    }

    private FragmentsReadyListener listener;
    private ScrollTabLayout tabLayout;
    /**
     * Keyed by pager position. put overwrites the entry for a position that is built again, so the
     * size never goes above four.
     */
    private SparseArray<HomePageFragment> fragments = new SparseArray<>();

    public HomePagerAdapter(android.support.v4.app.FragmentManager fm, ScrollTabLayout tabLayout) {
        super(fm);
        this.tabLayout = tabLayout;
    }

    public void setListener(FragmentsReadyListener listener) {
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        // Stays null for any position outside 0 to 3, and that null is also what getItem returns.
        HomePageFragment fragment = null;

        switch (position) {
            case 0:
                HomeRecommendFragment recommendFragment = new HomeRecommendFragment();
                recommendFragment.setHomePageNameById(R.string.home_page_recommend);
                recommendFragment.setHomePageTabEventName("ToTab1");
                fragment = recommendFragment;
                break;
            case 1:
                HomeActivityFragment hotActivityFragment = new HomeActivityFragment();
                hotActivityFragment.setHomePageNameById(R.string.home_page_activity);
                hotActivityFragment.setHomePageTabEventName("ToTab2");
                fragment = hotActivityFragment;
                break;
            case 2:
                HomeVideoFragment homeVideoFragment = new HomeVideoFragment();
                homeVideoFragment.setHomePageNameById(R.string.home_page_video);
                homeVideoFragment.setHomePageTabEventName("ToTab3");
                fragment = homeVideoFragment;
                break;
            case 3:
                // The Q&A tab is the only one built through a factory method, here with arguments
                // null and true.
                CompositeQaFragment qaFragment = CompositeQaFragment.newInstance(null, true);
                qaFragment.setHomePageNameById(R.string.home_page_q_and_a);
                qaFragment.setHomePageTabEventName("ToTab4");
                fragment = qaFragment;
                break;
        }

        if (fragment != null) {
            // A rebuilt position replaces the earlier fragment, so the getters return the newest
            // instance.
            fragments.put(position, fragment);
        }

        // This is checked on every getItem call, not only the first time the size reaches four. If
        // a position is rebuilt after all four exist, the size stays 4 and the listener fires
        // again.
        if (fragments.size() == 4) {
            if (listener != null) {
                listener.onFragmentsReady();
            }
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must stay in step with the cases in getItem. A count above 4 would give the pager null
        // items.
        int count = 4;
        return count;
    }

    /**
     * Null until getItem(position) has run for that position.
     */
    public HomePageFragment getFragment(int position) {
        return fragments.get(position);
    }

    /**
     * Returns the tab event name stored in the fragment's arguments, for example "ToTab2" for
     * position 1. Returns null while that page is unbuilt.
     */
    public String getTabEventName(int position) {
        HomePageFragment fragment = fragments.get(position);
        if (fragment != null) {
            return fragment.getHomePageTabEventName();
        } else {
            return null;
        }
    }
}
