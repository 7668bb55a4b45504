// Stand-in for the analytics collection SDK (com.netease.tracker), which no registry serves.
// Only the members the app calls: it keeps the session state and queues events in memory; there is
// no collection server, so flush() just empties the queue.
package com.netease.tracker;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AppConfig2 {

    private static AppConfig2 instance;

    private final String deviceId;
    private final List<Map<String, Object>> queue = new ArrayList<>();
    private boolean running;
    private boolean debugMode;
    private long intervalMillis;
    private String userId;

    private AppConfig2(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("tracker_stub", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        deviceId = id;
    }

    public static synchronized void init(Context context, String appId, String appVersion, String channel) {
        if (instance == null) {
            instance = new AppConfig2(context.getApplicationContext());
        }
    }

    public static AppConfig2 getInstance() {
        return instance;
    }

    public void start() {
        running = true;
    }

    public void resume() {
        running = true;
    }

    public void pause() {
        running = false;
    }

    public void setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public synchronized void trackEvent(String eventId, String category, String label, Map<String, String> attrs) {
        Map<String, Object> event = new HashMap<>();
        event.put("event", eventId);
        event.put("category", category);
        event.put("label", label);
        event.put("attrs", attrs);
        event.put("user", userId);
        queue.add(event);
    }

    public synchronized void trackTimedEvent(String eventId, int duration, String category, String label,
            Map<String, String> attrs) {
        trackEvent(eventId, category, label, attrs);
        queue.get(queue.size() - 1).put("duration", duration);
    }

    public synchronized void flush() {
        queue.clear();
    }
}
