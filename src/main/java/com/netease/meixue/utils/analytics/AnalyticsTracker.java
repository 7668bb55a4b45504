/*
 * Declares the calls that report named events, pages and errors, most with an optional map of
 * string parameters; NoOpAnalyticsTracker implements each of them with an empty body.
 */
package com.netease.meixue.utils.analytics;

import java.util.Map;

/**
 * Tracks pages, events and errors.
 */
public interface AnalyticsTracker {
    void logEventMap(String eventName, Map<String, String> params);

    void logFlaggedEvent(boolean isFlagged, String eventFlagOne, String eventFlagTwo, Map<String, String> params);

    void logEvent(String event, String label);

    void logPage(String classname, Map<String, String> customExParams);

    void logEventWithParams(String event, String label, Map<String, String> customExParams);

    void logPageEvent(String event, String label, Map<String, String> customExParams);

    void logError(String title, Map<String, String> exParams);
}
