/*
 * Holds a banner's id, remote image URL and a local URL.
 */
package com.netease.meixue.data.model;

public class Banner {
    public long id;
    public String imageUrl;
    public String localUrl;
}
