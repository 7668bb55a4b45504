/*
 * Supplies the fragments for a user profile pager by fixed tab position: follow list,
 * repositories, notes, then answers or videos, and videos again in a fifth tab. The page count
 * comes from the caller. With count 4 and showAnswers false, the fourth tab shows videos. With
 * count 5 and showAnswers true, tabs four and five show answers and videos.
 */
package com.netease.meixue.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.netease.meixue.fragment.RepoListFragment;
import com.netease.meixue.fragment.UserNoteListFragment;
import com.netease.meixue.view.fragment.UserAnswersFragment;
import com.netease.meixue.view.fragment.UserVideoListFragment;
import com.netease.meixue.view.fragment.home.HomeFollowFragment;

public class UserProfilePagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    private int count;

    private String userId;

    private boolean showAnswers;

    public UserProfilePagerAdapter(FragmentManager fm, int count, String userId, boolean showAnswers) {
        super(fm);

        this.count = count;
        this.userId = userId;
        this.showAnswers = showAnswers;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;

        // Each call builds a new fragment. Every tab except the answers tab receives userId.
        switch (position) {
            case 0:
                fragment = HomeFollowFragment.newInstance(2, userId);
                break;
            case 1:
                fragment = RepoListFragment.newInstance(userId);
                break;
            case 2:
                fragment = UserNoteListFragment.newInstance(userId);
                break;
            case 3:
                // The answers fragment is created without arguments, so it gets no userId from
                // here.
                if (showAnswers) {
                    fragment = new UserAnswersFragment();
                } else {
                    UserVideoListFragment uvlf = new UserVideoListFragment();
                    fragment = uvlf;
                    // The user id goes into the arguments under the user_argument_id key, the same
                    // key used for the fifth tab.
                    Bundle bundle = new Bundle();
                    bundle.putString("user_argument_id", userId);
                    uvlf.setArguments(bundle);
                }
                break;
            case 4:
                UserVideoListFragment uvlf = new UserVideoListFragment();
                fragment = uvlf;
                Bundle bundle = new Bundle();
                bundle.putString("user_argument_id", userId);
                uvlf.setArguments(bundle);
                break;
            default:
                // Positions past the known tabs, reachable when count is above 5, show a blank
                // Fragment instead of failing.
                fragment = new Fragment();
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return count;
    }
}
