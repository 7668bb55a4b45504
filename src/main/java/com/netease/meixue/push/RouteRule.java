/*
 * Builder-style description of one deep-link pattern, which PushRouter.register stores and
 * findRoute matches against a parsed URI.
 */
package com.netease.meixue.push;

import java.util.HashMap;
import java.util.Map;

public class RouteRule {

    /**
     * Rules match only the nemeixue scheme unless scheme is changed. A null or empty scheme acts
     * as a wildcard.
     */
    private static String defaultScheme = "nemeixue";

    String scheme = defaultScheme;

    String host;

    String path;

    String pathPattern;

    String key;

    Map<String, String> queryMap = new HashMap<>(2);

    public static RouteRule create() {
        return new RouteRule();
    }

    public RouteRule scheme(String scheme) {
        this.scheme = scheme;
        return this;
    }

    public RouteRule host(String host) {
        this.host = host;
        return this;
    }

    public RouteRule path(String path) {
        this.path = path;
        return this;
    }

    public RouteRule pathPattern(String pattern) {
        this.pathPattern = pattern;
        return this;
    }

    public RouteRule key(String key) {
        this.key = key;
        return this;
    }

    /**
     * Maps a URI query name to the key stored in the route's query map. Reusing a name overwrites
     * its key.
     */
    public RouteRule addQueryParam(String name, String keyName) {
        this.queryMap.put(name, keyName);
        return this;
    }
}
