/*
 * Pairs an integer feed type with an untyped feed object, so code must cast feed according to
 * feedType.
 */
package com.netease.meixue.domain.model;

public class HomeItem {
    public static final int TYPE_REPO = 1;
    public static final int TYPE_PRODUCT = 4;
    public static final int TYPE_NOTE = 2;

    public int feedType;
    public Object feed;
}
