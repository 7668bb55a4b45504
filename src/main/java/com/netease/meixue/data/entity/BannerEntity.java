/*
 * Banner with a numeric id, image URL and local URL.
 */
package com.netease.meixue.data.entity;

public class BannerEntity {

    public long id;

    public String imageUrl;

    public String localUrl;
}
