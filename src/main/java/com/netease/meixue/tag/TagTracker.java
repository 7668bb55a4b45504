package com.netease.meixue.tag;

/**
 * The chained click tracker of the list pages: a TrackBuilder whose calls name the event, the
 * page, the clicked id and its type, and send through TrackBuilder.
 */
public class TagTracker extends TrackBuilder {

    public static TagTracker create() {
        return new TagTracker();
    }

    public static TagTracker getInstance() {
        return new TagTracker();
    }

    /**
     * Takes page, resource type and resource id from the host page.
     */
    public TagTracker with(Object host) {
        fromResource(host);
        return this;
    }

    public TagTracker source(Object source) {
        fromSource(source);
        return this;
    }

    public TagTracker page(Object page) {
        fromSource(page);
        return this;
    }

    public TagTracker event(String name) {
        setEventName(name);
        return this;
    }

    public TagTracker param(String key, String value) {
        putParam(key, value);
        return this;
    }

    /**
     * The clicked item's id, sent as the event's detail id.
     */
    public TagTracker id(Object id) {
        setSourceTag(id == null ? null : String.valueOf(id));
        return this;
    }

    public TagTracker value(Object value) {
        return id(value);
    }

    public TagTracker resourceId(Object id) {
        return id(id);
    }

    /**
     * The clicked item's type, sent as the event's detail type.
     */
    public TagTracker type(int type) {
        setEventIndex(type);
        return this;
    }

    public TagTracker resourceType(int type) {
        return type(type);
    }
}
