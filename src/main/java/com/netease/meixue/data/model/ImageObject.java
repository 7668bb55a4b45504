package com.netease.meixue.data.model;

/**
 * An image URL with its alt text (shown as the image's tag).
 */
public class ImageObject {

    public String imageUrl;

    public String altText;
}
