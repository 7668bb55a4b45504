/*
 * Mutable brand record with public fields for names, images, address, founding time, follow state
 * and count, a NameMap and share info; every field starts null, 0 or false until set.
 */
package com.netease.meixue.data.model;

public class Brand {
    public String address;
    public String addressUrl ;
    public String appCoverUrl;
    public String detail;
    public String id;
    public String enName;
    public String foundingTime ;
    public String name;
    public String imageUrl;
    public String logoUrl;
    public int mainName ;
    public String webCoverUrl ;
    public String zhName;
    public boolean followed;
    public NameMap nameMap;
    public long followerCount;
    public ShareInfoMap shareInfoMap;
}
