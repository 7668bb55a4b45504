/*
 * Supplies a view pager with one VideoListFragment per Tag, in list order; as a
 * FragmentStatePagerAdapter it may drop and recreate pages, so getItem builds a new fragment on
 * every call.
 */
package com.netease.meixue.adapter.holder;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.netease.meixue.data.model.Tag;
import com.netease.meixue.view.fragment.VideoListFragment;

import java.util.List;

public class TagVideoPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The caller's list itself, not a copy; each position indexes straight into it.
     */
    private final List<Tag> tags;

    public TagVideoPagerAdapter(FragmentManager fm, List<Tag> tags) {
        super(fm);
        this.tags = tags;
    }

    @Override
    public Fragment getItem(int position) {
        Tag tag = tags.get(position);
        return VideoListFragment.newInstance(tag);
    }

    @Override
    public int getCount() {
        return tags.size();
    }
}
