/*
 * Mutable brand detail record with Brand-like fields plus a description and lists of connections,
 * shops, websites and media entries. It is a separate class, not a subclass of Brand, so values
 * are not shared between the two.
 */
package com.netease.meixue.domain.model;

import com.netease.meixue.data.model.Brand;

import java.util.List;

public class BrandMore {
    public String address;
    public String addressUrl ;
    public String appCoverUrl ;
    public List<String> connections;
    public String description;
    public String detail;
    public String id;
    public String enName;
    public String foundingTime;
    public String imageUrl;
    public String logoUrl ;
    public int mainName ;
    /**
     * Each Media entry holds a video URL, an image URL, a name and an integer type.
     */
    public List<Media> mediaUrls;
    public String name;
    public List<String> shops ;
    public String webCoverUrl ;
    public List<String> websites;
    public String zhName;
    public boolean followed;
    public long followerCount;
}
