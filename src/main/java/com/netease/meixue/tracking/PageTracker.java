/*
 * Fills in a page's own id and the previous page's id, resource id and type from PageInfo
 * annotations or page getters, then reports page-leave events that carry those references.
 */
package com.netease.meixue.tracking;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.netease.meixue.utils.AnalyticsTracker;

import java.util.HashMap;
import java.util.Map;

public class PageTracker {
    public static void attachPageInfo(com.netease.meixue.view.fragment.PageInfo page) {
        // pageId is set only when the class carries the annotation; an unannotated page keeps the
        // id it already had.
        final PageInfo annotation = page.getClass().getAnnotation(PageInfo.class);
        if (annotation != null) {
            page.setPageId(annotation.pageId());
        }
        // page info for last page
        final Object lastPage = PageStack.getInstance().peek();
        if (lastPage != null) {
            final PageInfo lastPageAnnotation = lastPage.getClass().getAnnotation(PageInfo.class);
            if (lastPageAnnotation != null) {
                page.setLastPageId(lastPageAnnotation.pageId());
                page.setLastPageResId(lastPageAnnotation.resourceId());
                page.setLastPageType(lastPageAnnotation.resourceType());
            }
            // Values from the previous page's annotation are set first. Its getters only fill ids
            // that are still empty and a type still at or below 0.
            if (lastPage instanceof com.netease.meixue.view.fragment.PageInfo) {
                if (TextUtils.isEmpty(page.getLastPageId())) {
                    page.setLastPageId(((com.netease.meixue.view.fragment.PageInfo) lastPage).getPageId());
                }
                if (TextUtils.isEmpty(page.getLastPageResId())) {
                    page.setLastPageResId(((com.netease.meixue.view.fragment.PageInfo) lastPage).getResourceId());
                }
                if (page.getLastPageType() <= 0) {
                    page.setLastPageType(((com.netease.meixue.view.fragment.PageInfo) lastPage).getResourceType());
                }
            }
        }
    }

    public static void trackEvent(com.netease.meixue.view.fragment.PageInfo page, String viewId, long startTimestamp, boolean outOfApp) {
        // The display time is 0 when the app was left, otherwise the milliseconds since
        // startTimestamp; a start 1500 ms ago gives 1500.
        final long displayTime = outOfApp ? 0L : System.currentTimeMillis() - startTimestamp;

        final String lastPageId = page.getLastPageId();
        final String lastPageResId = page.getLastPageResId();
        final int lastPageType = page.getLastPageType();
        Intent intent = new Intent();
        // Any failure, such as a Fragment whose getActivity returns null, is swallowed and the
        // empty Intent is kept, so the extras below read as null and 0.
        try {
            if (page instanceof Activity) {
                intent = ((Activity) page).getIntent();
            } else if (page instanceof Fragment) {
                intent = ((Fragment) page).getActivity().getIntent();
            }
        } catch (Throwable e) {
        }

        // The id falls back to the intent's ref1_id only when no previous page id is known. The
        // type falls back separately, when the previous type is at or below 0.
        final String realRefId = TextUtils.isEmpty(lastPageId) ? intent.getStringExtra("ref1_id") : lastPageResId;
        final int realRefType = lastPageType <= 0
                ? intent.getIntExtra("ref1_type", 0) : lastPageType;
        Map<String, String> extra = new HashMap<>(2);
        extra.put("CurrentType", String.valueOf(page.getResourceType()));
        extra.put("CurrentId", page.getResourceId());
        extra.put("ref1_type", String.valueOf(realRefType));
        extra.put("ref1_id", realRefId);
        AnalyticsTracker.trackPageLeave(viewId, lastPageId, startTimestamp, displayTime, extra);
    }
}
