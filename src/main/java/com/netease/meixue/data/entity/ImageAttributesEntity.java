/*
 * Image URL with its width, height and a noteImg flag.
 */
package com.netease.meixue.data.entity;

public class ImageAttributesEntity {

    public String url;

    public int width;

    public int height;

    public boolean noteImg;
}
