package com.netease.meixue.push;

import java.util.Map;

/**
 * Reads a deep link against the routes registered with PushRouter: the matching route's key and
 * its query parameters.
 */
public class DeepLinkParser {

    public static class DeepLink {
        public String key;
        public Map<String, String> params;
    }

    /** Null when no registered route matches the link. */
    public static DeepLink parse(String url) {
        PushRoute route = url == null ? null : PushRouter.findRoute(url);
        if (route == null) {
            return null;
        }
        DeepLink deepLink = new DeepLink();
        deepLink.key = route.target;
        deepLink.params = route.queryParams;
        return deepLink;
    }
}
