/*
 * Home tab base whose subclasses must react to becoming visible or invisible.
 */
package com.netease.meixue.view.fragment.home;

import com.netease.meixue.view.fragment.StateFragment;

public abstract class HomeTabFragment extends BaseHomeFragment {
    public abstract void onVisible();
    public abstract void onInvisible();
}
