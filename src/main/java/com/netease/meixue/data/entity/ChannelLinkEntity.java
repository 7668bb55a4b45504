/*
 * Plain holder for one channel link, and every field, price included, is a String.
 */
package com.netease.meixue.data.entity;

public class ChannelLinkEntity {
    public String id;
    public String channelName;
    public String logoImageUrl;
    public String url;
    public String displayName;
    public String price;
}
