/*
 * Share settings passed from a web page: the text, image and link to share, the allowed channel
 * codes, the share type, and the type and id of the resource being shared.
 */
package com.netease.meixue.data.model.web;

public class H5ShareInfo {

    public String title;

    public String subTitle;

    public String imageUrl;

    public String url;

    public String guideTitle;

    // 分享渠道
    public int[] channel;

    // ShareInfoMap 分享类型
    public int shareType;

    // 资源类型
    public int resType;

    public String resId;
}
