/*
 * Pages a list of IdNamePair entries: one SkincareGuideListFragment per entry, keyed by its id,
 * with the entry's name as tab title. setItems keeps the given list itself and refreshes the
 * pager; until then there are no pages.
 */
package com.netease.meixue.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.netease.meixue.data.model.IdNamePair;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.view.fragment.SkincareGuideListFragment;

import java.util.List;

public class SkincareGuidePagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
    private List<IdNamePair> items;

    public SkincareGuidePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A null or empty list passes an empty id instead of failing, though getCount is 0 then,
        // so the pager asks for no page.
        return SkincareGuideListFragment.newInstance(items != null && !items.isEmpty() ? items.get(position).id : "");
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the end gives an empty title rather than an exception.
        return StringUtils2.isNotEmpty( items ) && position < items.size() ? items.get(position).name : "";
    }

    public void setItems(List<IdNamePair> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
