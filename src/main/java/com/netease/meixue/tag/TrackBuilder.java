/*
 * Fluent builder for analytics click events. fromSource and fromResource derive the page id, and
 * fromResource also derives the resource type and id, from a string, activity or fragment. The
 * other setters fill in the event fields and extra parameters. send() adds the current resource
 * and the user id, then passes everything to AnalyticsTracker.
 */
package com.netease.meixue.tag;

import android.content.Context;
import android.content.ContextWrapper;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.fragment.StateFragment;

import java.util.HashMap;
import java.util.Map;

public class TrackBuilder {

    private String eventName;
    private String sourceTag;
    private String pageId;
    private String resourceId;
    private int resourceType;
    private int eventIndex;
    private Map<String, String> params = new HashMap<>();

    public static TrackBuilder create() {
        return new TrackBuilder();
    }

    /**
     * Checked in order: a String is used as the page id itself. A ContextWrapper counts only if
     * its base context is a BaseActivity. Any other object leaves pageId unchanged.
     */
    public TrackBuilder fromSource(Object obj) {
        if (obj instanceof String) {
            pageId = (String) obj;
        } else if (obj instanceof BaseActivity) {
            pageId = ((BaseActivity) obj).getPageId();
        } else if (obj instanceof BaseTrackingFragment) {
            pageId = ((BaseTrackingFragment) obj).getPageId();
        } else if (obj instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) obj).getBaseContext();
            if (baseContext instanceof BaseActivity) {
                pageId = ((BaseActivity) baseContext).getPageId();
            }
        }

        return this;
    }

    /**
     * Overwrites pageId as well as the resource fields. An object of no listed type leaves all
     * three unchanged.
     */
    public TrackBuilder fromResource(Object obj) {
        if (obj instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) obj;
            pageId = activity.getPageId();
            resourceType = activity.getResourceType();
            resourceId = activity.getResourceId();
        } else if (obj instanceof BaseTrackingFragment) {
            BaseTrackingFragment fragment = (BaseTrackingFragment) obj;
            pageId = fragment.getPageId();
            resourceType = fragment.getResourceType();
            resourceId = fragment.getResourceId();
        } else if (obj instanceof StateFragment) {
            StateFragment fragment = (StateFragment) obj;
            pageId = fragment.getPageId();
            resourceType = fragment.getResourceType();
            resourceId = fragment.getResourceId();
        }

        return this;
    }

    public TrackBuilder setEventName(String name) {
        eventName = name;

        return this;

    }

    public TrackBuilder setEventIndex(int index) {
        eventIndex = index;

        return this;
    }

    public TrackBuilder  setSourceTag(String name) {
        sourceTag = name;

        return this;
    }

    public TrackBuilder putParam(String key, String value) {
        params.put(key, value);

        return this;
    }

    /**
     * Returns the live map, so changes made by the caller also go out with send().
     */
    public Map<String, String> getParams() {
        return params;
    }

    /**
     * The account is "" when there is no account manager. If fromResource never matched,
     * CurrentType is sent as "0" and CurrentId as null. Calling send again overwrites these two
     * keys in the same map.
     */
    public void send() {
        String account = "";
        if (AndroidApplication.me.accountManager != null) {
            account = AndroidApplication.me.accountManager.getUserId();
        }

        params.put("CurrentType", String.valueOf(resourceType));
        params.put("CurrentId", resourceId);
        AnalyticsTracker.trackClickEvent(eventName, pageId, eventIndex, sourceTag, null, account, params);
    }

    /**
     * Unlike fromSource, this accepts only activities and tracking fragments, and returns "" for
     * anything else, including strings.
     */
    public static String pageIdOf(Object obj) {
        if (obj instanceof BaseActivity) {
            return ((BaseActivity) obj).getPageId();
        } else if (obj instanceof BaseTrackingFragment) {
            return((BaseTrackingFragment) obj).getPageId();
        }
        return "";
    }
}
