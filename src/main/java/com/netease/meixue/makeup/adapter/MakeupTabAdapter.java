/*
 * Supplies a pager with one MakeupVideoListFragment per tab, each built from an IdNamePair's name
 * and id. setTabs replaces the tab list and tells the pager to refresh.
 */
package com.netease.meixue.makeup.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.netease.meixue.data.model.IdNamePair;
import com.netease.meixue.makeup.MakeupVideoListFragment;

import java.util.ArrayList;
import java.util.List;

public class MakeupTabAdapter extends FragmentPagerAdapter {
    private List<IdNamePair> tabs = new ArrayList<>();

    public MakeupTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet, so
        // a new fragment is built from that tab's name and id.
        return MakeupVideoListFragment.newInstance(tabs.get(position).name, tabs.get(position).id);
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).name;
    }

    public void setTabs(List<IdNamePair> tabs) {
        // Tabs are copied into the adapter's own list, so later changes to the caller's list are
        // not seen. Null or empty input leaves zero tabs and still notifies the pager.
        this.tabs.clear();
        if (tabs == null || tabs.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        this.tabs.addAll(tabs);
        notifyDataSetChanged();
    }
}
