/*
 * Home banner with a string id (BannerEntity's is long), image URL and local URL.
 */
package com.netease.meixue.data.entity;

public class HomeBannerEntity {

    public String id;

    public String imageUrl;

    public String localUrl;
}
