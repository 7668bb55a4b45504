/*
 * Dialog fragment that reports page views to PageTracker. It registers itself in onCreate, then
 * sends a start event when resumed and an end event when paused, but only when its page id is
 * non-empty and it is visible. It also stores the previous page's id, resource id and type for
 * PageTracker to read, and lets a caller override the previous page id. show and dismiss swallow
 * IllegalStateException, so calls made after the host saved its state are dropped instead of
 * thrown.
 */
package com.netease.meixue.view.dialogfragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.netease.meixue.tracking.PageTracker;
import com.netease.meixue.view.fragment.PageInfo;

public class PageTrackingDialogFragment extends DialogFragment implements PageInfo {
    private String lastPageId;
    private String lastPageResId;
    private int lastPageType;
    private String pageId = "";
    private long pageStartTime;
    /**
     * volatile, so an override set on another thread is seen by getLastPageId, where a non-empty
     * override wins over lastPageId.
     */
    private volatile String pageIdOverride;

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            super.show(fragmentManager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PageTracker.attachPageInfo(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set even when nothing is reported here, so a later end event from onPause never carries
        // the start time of an earlier resume.
        this.pageStartTime = System.currentTimeMillis();
        if (hasPageId() && isVisible()) {
            reportPage(getPageId(), true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (hasPageId() && isVisible()) {
            reportPage(getPageId(), false);
        }
    }

    @Override
    public final boolean hasPageId() {
        return !TextUtils.isEmpty(getPageId());
    }

    public void setPageIdOverride(String pageIdOverride) {
        this.pageIdOverride = pageIdOverride;
    }

    @Override
    public int getResourceType() {
        // The base class returns 0 here and null from getResourceId; subclasses tied to a resource
        // override both.
        return 0;
    }

    @Override
    public String getResourceId() {
        return null;
    }

    protected void reportPage(String pageId, boolean start) {
        if (start) {
            this.pageStartTime = System.currentTimeMillis();
        }
        PageTracker.trackEvent(this, pageId, this.pageStartTime, start);
    }

    @Override
    public String getPageId() {
        return this.pageId;
    }

    @Override
    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    @Override
    public String getLastPageId() {
        return !TextUtils.isEmpty(this.pageIdOverride) ? this.pageIdOverride : this.lastPageId;
    }

    @Override
    public String getLastPageResId() {
        return this.lastPageResId;
    }

    @Override
    public int getLastPageType() {
        return this.lastPageType;
    }

    @Override
    public void setLastPageId(String pageId) {
        this.lastPageId = pageId;
    }

    @Override
    public void setLastPageResId(String resId) {
        this.lastPageResId = resId;
    }

    @Override
    public void setLastPageType(int type) {
        this.lastPageType = type;
    }
}
