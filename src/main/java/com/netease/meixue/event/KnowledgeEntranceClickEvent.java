package com.netease.meixue.event;

/**
 * A tap on a knowledge entrance: the entry id and its position.
 */
public class KnowledgeEntranceClickEvent {
    public final String id;
    public final int position;

    public KnowledgeEntranceClickEvent(String id, int position) {
        this.id = id;
        this.position = position;
    }
}
