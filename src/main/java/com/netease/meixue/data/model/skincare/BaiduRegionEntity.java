/*
 * Generic response wrapper that pairs an integer status with a typed result payload, such as a
 * BaiduRegion.
 */
package com.netease.meixue.data.model.skincare;

public class BaiduRegionEntity<T> {

    public int status;

    public T result;
}
