/*
 * Holds two ShareInfo values side by side; inappShareInfo is the in-app counterpart.
 */
package com.netease.meixue.domain.model;

public class ShareInfoMap {
    // 分享到外网的参数
    public ShareInfo externShareInfo;
    public ShareInfo inappShareInfo;

}
