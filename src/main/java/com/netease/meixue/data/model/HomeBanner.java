package com.netease.meixue.data.model;

/**
 * Same fields as Banner except that id is a String.
 */
public class HomeBanner {
    public String id;
    public String imageUrl;
    public String localUrl;
}
