package com.netease.meixue.view.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.netease.meixue.AccountManager;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.FragmentSelectionListener;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.tracking.PageStack;
import com.netease.meixue.tracking.PageTracker;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.ScreenshotShareHelper;
import com.netease.meixue.view.activity.BaseActivity;

import javax.inject.Inject;

/**
 * Base fragment that sends page enter and leave events through PageTracker. On enter it also
 * pushes itself onto PageStack.
 */
public abstract class BaseTrackingFragment extends Fragment implements PageInfo {
    private long lastTrackTime;
    private String pageId;
    private String lastPageId;
    private String lastPageResId;
    private int lastPageType;
    /**
     * Starts true, so the helper created in onCreate is enabled when no visibility change has
     * arrived yet.
     */
    private boolean userVisible = true;
    /**
     * volatile, so a value written from another thread is seen by getLastPageId.
     */
    private volatile String overridePageId;

    @Inject
    protected AccountManager appComponent;

    public AccountManager getAppComponent() {
        return appComponent;
    }

    @Inject
    protected ActivityNavigator userRepository;

    public ActivityNavigator getUserRepository() {
        return userRepository;
    }

    @Inject
    protected LoginInterceptor utilsHelper;

    protected FragmentSelectionListener pageFragmentHost;

    /**
     * The cast to C is unchecked, so a wrong type only fails where the caller uses the result. getActivity()
     * must return a ComponentProvider, or the cast throws.
     */
    protected <C> C getComponent(Class<C> componentClass) {
        return (C) ((ComponentProvider) getActivity()).getComponent();
    }

    protected ScreenshotShareHelper trackingHelper;

    protected BaseActivity getFragmentActivity() {
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
    }

    protected void showDialogFragment(String tag, DialogFragment dialogFragment) {
        // Shows nothing when getActivity() is null or finishing.
        if (getActivity() == null || getActivity().isFinishing()) return;
        FragmentManager fm = getChildFragmentManager();
        Fragment parentFragment = dialogFragment.getTargetFragment();
        // When the dialog has a target fragment with a non-null getFragmentManager(), that manager replaces getChildFragmentManager().
        if (parentFragment != null && parentFragment.getFragmentManager() != null) {
            fm = parentFragment.getFragmentManager();
        }

        FragmentTransaction ft = fm.beginTransaction();

        Fragment prev = fm.findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        // Create and show the dialog.
        try {
            // An IllegalStateException from show() is printed and swallowed. The caller gets no
            // sign that the dialog was not shown.
            dialogFragment.show(ft, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    // Registers the page for tracking, injects dependencies and sets up the screenshot helper.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageTracker.attachPageInfo(this);
        // The @Inject fields are filled here, so code that runs before this line sees them unset.
        AndroidApplication.me.getApplicationComponent().inject(this);
        // Created only once. userVisible carries any visibility change that arrived before this
        // call.
        if (trackingHelper == null) {
            trackingHelper = ScreenshotShareHelper.createWithShareOnly(getChildFragmentManager(), true);
            trackingHelper.setEnabled(userVisible);
        }
    }

    // Starts tracking the page when it is visible.
    @Override
    public void onResume() {
        super.onResume();
        if (hasPageId()) {
            if (getUserVisibleHint()) {
                trackPage(getPageId(), true);
                PageStack.getInstance().push(this);
            }
        }
    }

    // Starts or stops page tracking as the user visibility changes.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored even when trackingHelper is still null, so that onCreate can apply it later.
        this.userVisible = isVisibleToUser;
        if (trackingHelper != null) {
            trackingHelper.setEnabled(isVisibleToUser);
        }
        // When isResumed() is false, only the visibility flag and the helper are updated. No event is
        // tracked.
        if (isResumed()) {
            if (getUserVisibleHint()) {
                if (hasPageId()) {
                    trackPage(getPageId(), true);
                    PageStack.getInstance().push(this);
                    Log.w("setUserVisibleHint", "track");
                }
            } else {
                if (hasPageId()) {
                    trackPage(getPageId(), false);
                    Log.w("setUserVisibleHint", "track");
                }
            }
        }
    }

    // Stops tracking the page when it was visible.
    @Override
    public void onPause() {
        super.onPause();
        if (hasPageId()) {
            if (getUserVisibleHint()) {
                // The leave event reuses lastTrackTime from the most recent enter.
                trackPage(getPageId(), false);
                Log.w("onPause", "track");
            }
        }
    }

    public String getAppPageId() {
        if (appComponent != null) {
            // Returns the account's user id, or null before injection has set appComponent.
            return appComponent.getUserId();
        }
        return null;
    }

    @Override
    public boolean hasPageId() {
        // Null and empty ids both count as absent, and such pages are never tracked.
        return !TextUtils.isEmpty(getPageId());
    }

    protected void trackPage(String event, boolean enter) {
        if (enter) {
            // Only enter events reset the timestamp. For example, enter at 1000 ms and later
            // leave: both events report 1000, and the leave passes enter=false.
            lastTrackTime = System.currentTimeMillis();
        }
        PageTracker.trackEvent(this, event, lastTrackTime, enter);
    }

    @Override
    public String getPageId() {
        return pageId;
    }

    @Override
    public void setPageId(String id) {
        this.pageId = id;
    }

    @Override
    public String getLastPageId() {
        // A non-empty override wins. A null or empty override falls back to lastPageId.
        return !TextUtils.isEmpty(overridePageId) ? overridePageId : lastPageId;
    }

    @Override
    public String getLastPageResId() {
        return lastPageResId;
    }

    @Override
    public int getLastPageType() {
        return lastPageType;
    }

    @Override
    public void setLastPageId(String lastId) {
        this.lastPageId = lastId;
    }

    @Override
    public void setLastPageResId(String resId) {
        this.lastPageResId = resId;
    }

    @Override
    public void setLastPageType(int lastPageType) {
        this.lastPageType = lastPageType;
    }

    public String getDefaultPageName() {
        return "";
    }

    @Override
    public int getResourceType() {
        return 0;
    }

    @Override
    public String getResourceId() {
        return null;
    }

    public void setOverridePageId(String id) {
        overridePageId = id;
    }

    public void onPageHidden() {

    }

    @Override
    public void onStart() {
        super.onStart();

        // pageFragmentHost may be null. The host is told only when one has been set.
        if (pageFragmentHost != null) {
            pageFragmentHost.setSelectedFragment(this);
        }
    }

    protected boolean isNotLoggedIn() {
        // Returns the negation of the interceptor's result. It needs utilsHelper to be injected
        // first.
        return !utilsHelper.interceptIfNotLoggedIn(BaseTrackingFragment.this);
    }

    protected boolean isNotLoggedIn(String entrypoint) {
        return !utilsHelper.interceptIfNotLoggedIn(BaseTrackingFragment.this, entrypoint);
    }

    public ActivityNavigator getNavigator() {
        return userRepository;
    }

    public AccountManager getAccountManager() {
        return appComponent;
    }

    public String getCurrentUserId() {
        return appComponent != null ? appComponent.getUserId() : null;
    }

    protected BaseActivity getBaseActivity() {
        return getFragmentActivity();
    }

    public void showToast(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /** True when the user is logged in; otherwise the login screen is opened. */
    protected boolean checkLogin() {
        return !utilsHelper.interceptIfNotLoggedIn(BaseTrackingFragment.this);
    }

    /** Like checkLogin(), but the login screen opens for a result with requestCode. */
    protected boolean checkLogin(int requestCode) {
        return !utilsHelper.interceptIfNotLoggedIn(BaseTrackingFragment.this, requestCode, false);
    }

    protected boolean isNotLoggedIn(int requestCode) {
        // The third argument is always false from this overload.
        return !utilsHelper.interceptIfNotLoggedIn(BaseTrackingFragment.this, requestCode, false);
    }
}
