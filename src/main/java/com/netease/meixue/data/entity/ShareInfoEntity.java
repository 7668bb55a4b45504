/*
 * Share image, URL, titles, resource id and type, plus a default-image flag.
 */
package com.netease.meixue.data.entity;

public class ShareInfoEntity {
    public String imageUrl;
    public String shareUrl;
    public String shareTitle;
    public String resId;
    public String subTitle;
    public int resType;
    public boolean isDefaultImage;
}
