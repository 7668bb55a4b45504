/*
 * Two-tab pager adapter: position 0 shows the collections fragment and position 1 a user note
 * fragment set up with setUserArgs(null, true). getPageTitle returns the matching string resource
 * for each tab.
 */
package com.netease.meixue.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.fragment.UserNoteFragment;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.fragment.collection.MainMyCollectionsFragment;

public class ProfileTabAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    public ProfileTabAdapter(FragmentManager fm){
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        BaseTrackingFragment fragment;
        // getCount returns 2, so the pager asks only for positions 0 and 1 and never reaches the
        // null fallback.
        switch (position) {
            case 0:
                fragment = new MainMyCollectionsFragment();
                break;

            case 1:
                UserNoteFragment userNoteFragment = new UserNoteFragment();
                userNoteFragment.setUserArgs(null, true);
                fragment = userNoteFragment;
                break;
            default:
                fragment = null;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int resId;
        // Any position other than 1 gets the collections title.
        switch (position) {
            case 1:
                // 文章
                resId = R.string.tab_note;
                break;
            case 0:
            default:
                resId = R.string.my_product_collections;
                break;
        }

        return AndroidApplication.me.getString(resId);
    }
}
