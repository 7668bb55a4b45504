package com.netease.meixue.tag;

/**
 * Chained tracking of one event from a page: a TrackBuilder whose calls name the page, the event,
 * the resource and its type, and send through TrackBuilder.
 */
public class EventBuilder extends TrackBuilder {

    public static EventBuilder create() {
        return new EventBuilder();
    }

    public static EventBuilder newBuilder() {
        return new EventBuilder();
    }

    /**
     * A builder whose page, resource type and resource id come from the target page.
     */
    public static EventBuilder fromTarget(Object target) {
        EventBuilder builder = new EventBuilder();
        builder.fromResource(target);
        return builder;
    }

    public static String getPageId(Object source) {
        return pageIdOf(source);
    }

    public EventBuilder page(Object page) {
        fromSource(page);
        return this;
    }

    public EventBuilder event(String name) {
        setEventName(name);
        return this;
    }

    public EventBuilder action(String name) {
        return event(name);
    }

    public EventBuilder param(String key, String value) {
        putParam(key, value);
        return this;
    }

    public EventBuilder resId(Object id) {
        setSourceTag(id == null ? null : String.valueOf(id));
        return this;
    }

    public EventBuilder type(int type) {
        setEventIndex(type);
        return this;
    }
}
