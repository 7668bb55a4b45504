/*
 * Backs a four-page pager of the user's collected repos, notes, videos and answers, in that order.
 * FragmentStatePagerAdapter calls getItem only when it needs a fragment, and each call builds a
 * new one. Positions outside 0 to 3 return null, and getCount keeps the pager within that range.
 */
package com.netease.meixue.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.netease.meixue.view.fragment.MyCollectionAnswerFragment;
import com.netease.meixue.view.fragment.MyCollectionNoteFragment;
import com.netease.meixue.view.fragment.MyCollectionRepoFragment;
import com.netease.meixue.view.fragment.MyCollectionVideoFragment;

public class MyCollectionPagerAdapter extends FragmentStatePagerAdapter {
    public MyCollectionPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new MyCollectionRepoFragment();
            case 1:
                return new MyCollectionNoteFragment();
            case 2:
                return new MyCollectionVideoFragment();
            case 3:
                return new MyCollectionAnswerFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        return 4;
    }
}
