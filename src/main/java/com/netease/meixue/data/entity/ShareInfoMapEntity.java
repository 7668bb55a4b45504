/*
 * Pairs the share info for external sharing with the share info for in-app sharing.
 */
package com.netease.meixue.data.entity;

public class ShareInfoMapEntity {
    public ShareInfoEntity externShareInfo;
    public ShareInfoEntity inappShareInfo;
}
