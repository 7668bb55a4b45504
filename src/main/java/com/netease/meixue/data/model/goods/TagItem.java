/*
 * Tag entry whose id may be the client-side LOCAL_ID_MORE value instead of a server id.
 */
package com.netease.meixue.data.model.goods;

public class TagItem {

    // 客户端自定义的local id
    public static final String LOCAL_ID_MORE = "more";

    public String id;
    public String name;
    public String icon;
    public String backgroundUrl;
    public int moreIcon;

}
