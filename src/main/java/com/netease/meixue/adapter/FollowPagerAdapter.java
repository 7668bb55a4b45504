/*
 * Supplies a view pager with three pages of follow-list fragments: brands, tags and questions.
 * getItem builds a new fragment whenever the pager asks for one, and the state pager base class
 * keeps fragment lifecycle and saved state in the given FragmentManager.
 */
package com.netease.meixue.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.fragment.FollowBrandsFragment;
import com.netease.meixue.view.fragment.FollowQuestionsFragment;
import com.netease.meixue.view.fragment.FollowTagsFragment;

public class FollowPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    public FollowPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        BaseTrackingFragment fragment;

        switch (position) {
            case 0:
                fragment = FollowBrandsFragment.newInstance();
                break;
            case 1:
                fragment = FollowTagsFragment.newInstance();
                break;
            case 2:
            // Any position outside 0 to 2 falls through to the questions page, so getItem never
            // returns null.
            default:
                fragment = FollowQuestionsFragment.newInstance();
                break;
        }

        return fragment;
    }
}
