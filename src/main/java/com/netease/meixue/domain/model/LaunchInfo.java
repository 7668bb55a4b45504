/*
 * Describes one launch item: its type, start and valid times as doubles, destination and resource
 * URLs, id and a float duration.
 */
package com.netease.meixue.domain.model;

public class LaunchInfo {
    public int type;
    public double startTime;
    public double validTime;
    public String destinationURL;
    public String resourceURL;
    public String id;
    public float duration;
}
