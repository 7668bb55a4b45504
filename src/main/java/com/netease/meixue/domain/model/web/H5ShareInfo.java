/*
 * Public-field holder for share data: title, subtitle, link, channels, type, image.
 */
package com.netease.meixue.domain.model.web;

public class H5ShareInfo {
    public String title;
    public String subTitle;
    public String url;
    public int[] channel;
    public int shareType;
    public String imageUrl;
}
