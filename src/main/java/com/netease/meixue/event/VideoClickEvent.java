package com.netease.meixue.event;

/**
 * A tap on a video card: the video id, the card position and the tracking values of the list.
 * type 1 is a tap, 2 a long press.
 */
public class VideoClickEvent {
    public String videoId;
    public int position;
    public String abtest;
    public String pvid;
    public int type = 1;

    public VideoClickEvent(String videoId, int position, String abtest, String pvid) {
        this.videoId = videoId;
        this.position = position;
        this.abtest = abtest;
        this.pvid = pvid;
    }

    public void setActionType(int type) {
        this.type = type;
    }
}
