package com.netease.meixue.data.model;

/**
 * One item of the composed video flow; type tells a video (20) from a fixed item (11).
 */
public class ComposeVideoData {

    @com.google.gson.annotations.SerializedName(value = "type", alternate = {"resType"})
    public int type;
}
