/*
 * Launch item: id, type, resource and destination URLs, double startTime and validTime, and a
 * float duration.
 */
package com.netease.meixue.data.entity;

public class LaunchInfoEntity {

    public String id;

    public int type;

    public String resourceURL;

    public double startTime;

    public double validTime;

    public float duration;

    public String destinationURL;
}
