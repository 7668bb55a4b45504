package com.netease.meixue.view.fragment.home;

import android.content.Context;

import com.netease.meixue.view.fragment.StateFragment;

/**
 * A tab of the home screen. The host calls onSelected, onUnselected and onReselected as the tabs
 * change; the first selection also calls onFirstShow.
 */
public abstract class BaseHomeFragment extends StateFragment {

    private boolean shownOnce;

    public void onSelected() {
        if (!shownOnce) {
            shownOnce = true;
            onFirstShow();
        }
        onPageShow();
    }

    public void onUnselected() {
        onPageHide();
    }

    public void onReselected() {
    }

    public void onFirstShow() {
    }

    public void onPageShow() {
    }

    public void onPageHide() {
    }

    protected Context getAppContext() {
        return getActivity() != null ? getActivity().getApplicationContext() : null;
    }
}
