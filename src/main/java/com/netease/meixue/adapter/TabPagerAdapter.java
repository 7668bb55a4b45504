/*
 * Supplies four ViewPager pages, each a new WelcomeFragment whatever the position, with
 * FragmentStatePagerAdapter saving and restoring fragment state as pages are left and revisited.
 */
package com.netease.meixue.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.netease.meixue.view.fragment.WelcomeFragment;

public class TabPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter{

    public TabPagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return new WelcomeFragment();
    }

    @Override
    public int getCount() {
        return 4;
    }
}
