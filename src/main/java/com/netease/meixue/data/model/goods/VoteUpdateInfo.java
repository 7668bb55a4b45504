/*
 * Holds only the last refresh time, as a long.
 */
package com.netease.meixue.data.model.goods;

public class VoteUpdateInfo {
    /**
     * 最后一次刷新时间
     */
    public long lastTime;
}
