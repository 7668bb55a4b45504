/*
 * Backs a four-page pager of received system messages, comments, mentions and notifications.
 * getItem builds a new fragment for each position, and getPageTitle supplies the matching tab
 * title, so the two switches must keep the same order. Positions outside 0 to 3 give a null
 * fragment and an empty title.
 */
package com.netease.meixue.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.view.fragment.ReceivedCommentFragment;
import com.netease.meixue.view.fragment.ReceivedMentionFragment;
import com.netease.meixue.view.fragment.ReceivedNotificationFragment;
import com.netease.meixue.view.fragment.ReceivedSystemMessageFragment;

public class ReceivedPagerAdapter extends FragmentStatePagerAdapter {
    public ReceivedPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ReceivedSystemMessageFragment();
            case 1:
                return new ReceivedCommentFragment();
            case 2:
                return new ReceivedMentionFragment();
            case 3:
                return new ReceivedNotificationFragment();
        }

        return null;
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                // Titles are read from the application's string resources through
                // AndroidApplication.me, so they follow the device language.
                return AndroidApplication.me.getString(R.string.received_system_notification);
            case 1:
                return AndroidApplication.me.getString(R.string.received_comment);
            case 2:
                return AndroidApplication.me.getString(R.string.received_mention);
            case 3:
                return AndroidApplication.me.getString(R.string.received_notification);
        }
        return "";
    }
}
