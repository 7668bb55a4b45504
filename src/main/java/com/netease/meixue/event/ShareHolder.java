/*
 * Carries a ShareInfoMap with an int type and a url; extra is not set by the constructor and
 * starts at 0.
 */
package com.netease.meixue.event;

import com.netease.meixue.data.model.ShareInfoMap;

public class ShareHolder {
    public ShareInfoMap shareInfo;
    public int type;
    public String url;
    public int extra;

    public ShareHolder(ShareInfoMap shareInfo, int type, String url) {
        this.shareInfo = shareInfo;
        this.type = type;
        this.url = url;
    }
}
