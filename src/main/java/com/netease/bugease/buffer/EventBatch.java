/*
 * Holds an ordered list of UserEvent records, oldest first when EventQueue fills it, and turns the
 * list into a JSON array made of each event's toJson object for storage or upload.
 */
package com.netease.bugease.buffer;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;

public class EventBatch implements Serializable {
    private ArrayList<UserEvent> events;

    public EventBatch() {
        this.events = new ArrayList<UserEvent>();
    }

    public void clear() {
        this.events.clear();
    }

    /**
     * Any exception stops the loop, and the array is returned with the events added so far.
     */
    public JSONArray toJson() {
        JSONArray jsonArray = new JSONArray();
        try {
            for (UserEvent event : this.events)
                jsonArray.put(event.toJson());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    public void add(UserEvent event) {
        this.events.add(event);
    }

    public int size() {
        return this.events.size();
    }

    public void removeAt(int tag) {
        this.events.remove(tag);
    }

    public UserEvent getEvent(int tag) {
        return this.events.get(tag);
    }
}
