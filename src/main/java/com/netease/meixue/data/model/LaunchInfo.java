/*
 * Describes one launch item with an id, a type, resource and destination URLs, start and valid
 * times as doubles, and a float duration.
 */
package com.netease.meixue.data.model;

public class LaunchInfo {
    public String id;
    public int type;
    public String resourceURL;
    public double startTime;
    public double validTime;
    public float duration;
    public String destinationURL;
}
