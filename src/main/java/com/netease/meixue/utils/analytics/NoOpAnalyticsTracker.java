/*
 * AnalyticsTracker whose methods do nothing, for code that needs a tracker but should record
 * nothing. One shared instance is created when the class loads and getInstance returns it; the
 * private constructor keeps other code from making more.
 */
package com.netease.meixue.utils.analytics;

import java.util.Map;

public class NoOpAnalyticsTracker implements AnalyticsTracker {

    private NoOpAnalyticsTracker() {

    }

    public static NoOpAnalyticsTracker getInstance() {
        return instance;
    }

    /**
     * One public flag per tracking category, each false by default; nothing in this class reads
     * them.
     */
    public static class TrackingFlags {
        public boolean enableAll;
        public boolean enablePage;
        public boolean enableClick;
        public boolean enableExpose;
        public boolean enablePlay;
        public boolean enablePtr;
        public boolean enableOther;
        public boolean enableDebug;
    }

    private static NoOpAnalyticsTracker instance = new NoOpAnalyticsTracker();

    @Override
    public void logEventMap(String eventName, Map<String, String> params) {

    }

    @Override
    public void logFlaggedEvent(boolean isFlagged, String eventFlagOne, String eventFlagTwo, Map<String, String> params) {

    }

    @Override
    public void logEvent(String event, String label) {

    }

    @Override
    public void logPage(String classname, Map<String, String> customExParams) {

    }

    @Override
    public void logEventWithParams(String event, String label, Map<String, String> customExParams) {

    }

    @Override
    public void logPageEvent(String page, String event, Map<String, String> mapEx) {

    }

    @Override
    public void logError(String title, Map<String, String> exParams) {

    }

}
