/*
 * Share data: resource type and id, title, URL, subtitle and image URL.
 */
package com.netease.meixue.domain.model;

public class ShareInfo {
    public int resType;
    public String resId;
    public String shareTitle;
    public String shareUrl;
    public String subTitle;
    public String imageUrl;

}
