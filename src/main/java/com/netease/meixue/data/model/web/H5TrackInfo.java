/*
 * Holds the user id and device id given to a web page for tracking, set once through the
 * constructor.
 */
package com.netease.meixue.data.model.web;

public class H5TrackInfo {

    public String userId;

    public String deviceId;

    public H5TrackInfo(String userId, String deviceId) {

        this.userId = userId;

        this.deviceId = deviceId;
    }

}
