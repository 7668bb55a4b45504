/*
 * Base class for a deep-link destination: subclasses build the Intent, and open starts it with any
 * extras added. PushRouter keeps one instance per rule key and sets url, path params and query
 * params on each lookup, so buildIntent reads those fields as they are at call time. Opening goes
 * through ActivityNavigator: with a transition from an Activity, or through the main screen
 * otherwise.
 */
package com.netease.meixue.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.web.SimpleWebActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class PushRoute {

    public String target;

    public int routeType;

    public String url;

    public List<String> pathParams;

    public Map<String, String> queryParams;

    public boolean newTask = false;

    private boolean fromKaolaTab = false;

    /**
     * Extras are added to every intent this route opens and are never cleared, so they carry over
     * between opens of a shared instance.
     */
    private Map<String, String> extras = new HashMap<>(3);

    public PushRoute() {

    }

    public PushRoute(int routeType) {
        this.routeType = routeType;
    }

    public PushRoute(int routeType, boolean newTask) {
        this.routeType = routeType;
        this.newTask = newTask;
    }

    public PushRoute(String target) {
        this.target = target;
    }

    public PushRoute(String target, int routeType) {
        this.target = target;
        this.routeType = routeType;
    }

    public PushRoute setTarget(String target) {
        this.target = target;
        return this;
    }

    public PushRoute setUrl(String url) {
        this.url = url;
        return this;
    }

    public PushRoute setPathParams(List<String> pathParams) {
        this.pathParams = pathParams;
        return this;
    }

    /**
     * Sets the flag passed to startActivityWithTransition when opening from an Activity.
     */
    public PushRoute setFromExternal(boolean fromKaolaTab) {
        this.fromKaolaTab = fromKaolaTab;
        return this;
    }

    public PushRoute setQueryParams(Map<String, String> queryParams) {
        this.queryParams = queryParams;
        return this;
    }

    public void putExtra(String k, String v) {
        extras.put(k, v);
    }

    private Intent applyExtras(Intent intent) {
        if (intent == null) {
            return null;
        }
        for (Map.Entry<String, String> entry : extras.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        return intent;
    }

    /**
     * Returns true when an intent was started. Returns false when buildIntent threw or returned
     * null. A non-Activity context is swapped for the tracked top activity if one exists.
     */
    public boolean open(Context context) {
        Activity activity = null;
        if (!(context instanceof Activity)) {
            activity = ActivityTracker.getInstance().getTopActivity();
            if (activity != null) {
                context = activity;
            }
        }

        Intent intent = null;
        try {
            intent = buildIntent(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        intent = applyExtras(intent);
        if (intent != null) {
            ActivityNavigator navigator = new ActivityNavigator();
            if (context instanceof Activity) {
                navigator.startActivityWithTransition(context, intent, fromKaolaTab);
            } else {
                // With no activity available, the navigator opens the main screen first and then
                // the built intent.
                navigator.openMainThenIntent(intent, context);
            }
            return true;
        }
        return false;
    }

    public abstract Intent buildIntent(Context context);

    public static class WebPushRoute extends PushRoute {

        public WebPushRoute(String target) {
            super(target);
            // findRoute creates this for links outside the nemeixue scheme that match no rule.
            // Target holds the full link, which opens in the in-app web page.
            routeType = 11;
        }

        @Override
        public Intent buildIntent(Context context) {
            return SimpleWebActivity.createIntent(context, target, "");
        }
    }

}
