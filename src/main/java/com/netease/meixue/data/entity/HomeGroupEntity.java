/*
 * A home group: type, subtitle, icon and target URL, hasMore and followed flags, a resource id and
 * type, and its HomeItemEntity items.
 */
package com.netease.meixue.data.entity;

import java.util.List;

public class HomeGroupEntity {

    public String id;

    public int type;

    public String subTitle;

    public boolean hasMore;

    public String iconUrl;

    public String targetUrl;

    public boolean followed;

    public String resId;

    public int resType;

    public List<HomeItemEntity> itemList;
}
