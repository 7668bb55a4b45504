/*
 * Image URL with its width and height.
 */
package com.netease.meixue.data.entity;

public class NosImageInfoEntity {

    public String url;

    public int width;

    public int height;
}
