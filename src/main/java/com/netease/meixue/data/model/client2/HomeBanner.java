/*
 * Holds a banner's id, image URLs, and the id and integer type of the resource it points to.
 */
package com.netease.meixue.data.model.client2;

public class HomeBanner {
    public String id;
    public String imageUrl;
    public String localUrl;

    public String resId;

    public int resType;
}
