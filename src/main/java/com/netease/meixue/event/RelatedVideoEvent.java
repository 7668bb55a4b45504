package com.netease.meixue.event;

/**
 * A tap on a related video: its id, the list's tracking values and the 0-based position.
 */
public class RelatedVideoEvent {
    public final String videoId;
    public final String abtest;
    public final String pvid;
    public final int position;

    public RelatedVideoEvent(String videoId, String abtest, String pvid, int position) {
        this.videoId = videoId;
        this.abtest = abtest;
        this.pvid = pvid;
        this.position = position;
    }
}
