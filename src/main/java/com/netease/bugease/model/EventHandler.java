/*
 * Holds key/value strings and turns them into one flat JSON object.
 */
package com.netease.bugease.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Custom issue data shared by every report (ReportHelper.eventHandler), sent as "issue_data".
 */
public class EventHandler implements Serializable {

    /**
     * Insertion-ordered, so toJson writes keys in the order they were added.
     */
    private final Map<String, String> data = new LinkedHashMap<String, String>();

    /**
     * Builds a new object on every call. JSONObject.put with a null value removes the key, so
     * entries with null values are left out.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
