package com.netease.meixue.fragment;

import android.os.Bundle;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.view.fragment.BaseTrackingFragment;

/**
 * A home tab page that runs loadData only after onActivityCreated has run. A tryLoad call that comes earlier is
 * remembered in pendingLoad and retried from onStart.
 */
public abstract class HomePageFragment extends BaseTrackingFragment {

    private boolean created = false;
    private boolean pendingLoad = false;

    public abstract void scrollToTop();

    public abstract void loadData();

    /**
     * Returns null when getArguments() has no Bundle or the key is unset.
     */
    protected String getHomePageName() {
        if (getArguments() != null) {
            return getArguments().getString("home_page_name");
        } else {
            return null;
        }
    }

    protected String getHomePageTabEventName() {
        if (getArguments() != null) {
            return getArguments().getString("home_page_tab_event_name");
        } else {
            return null;
        }
    }

    /**
     * Reuses the Bundle from getArguments() when there is one, so setting the page name keeps the tab event
     * name and the other way round.
     */
    public void setHomePageName(String homePageName) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putString("home_page_name", homePageName);
        setArguments(arguments);
    }

    public void setHomePageTabEventName(String tabEventName) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putString("home_page_tab_event_name", tabEventName);
        setArguments(arguments);
    }

    public void setHomePageNameById(int resourceId) {
        setHomePageName(AndroidApplication.me.getString(resourceId));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // created is never reset, so later tryLoad calls load at once.
        created = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (pendingLoad) {
            tryLoad();
        }
    }

    public void tryLoad() {
        if (created) {
            loadData();
            // pendingLoad is only cleared after loadData returns.
            pendingLoad = false;
        } else {
            pendingLoad = true;
        }
    }

    public void onPageHidden() {

    }

    /** Called when this page becomes the selected one in the home pager. */
    public void onPageSelected() {
    }
}
