/*
 * Holds share URL, titles, image URL and resource reference fields. It is Serializable so
 * ShareInfoMap can write it into a Parcel.
 */
package com.netease.meixue.data.model;

import java.io.Serializable;

public class ShareInfo implements Serializable {
    public String shareUrl;
    public String shareTitle;
    public String subTitle;
    public String imageUrl;
    public String resId;
    public int resType;
    public boolean isDefaultImage;

    /**
     * Copies every field into a new instance, so later edits to one object's fields do not reach
     * the other.
     */
    public ShareInfo copy() {
        ShareInfo info = new ShareInfo();
        info.shareTitle = shareTitle;
        info.subTitle = subTitle;
        info.imageUrl = imageUrl;
        info.shareUrl = shareUrl;
        info.resId = resId;
        info.resType = resType;
        info.isDefaultImage = isDefaultImage;
        return info;
    }
}
