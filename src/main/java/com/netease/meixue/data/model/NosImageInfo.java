/*
 * Holds an image's URL with its width and height. The getters and setters only read and write the
 * public fields with no checks, so zero or negative sizes pass through unchanged.
 */
package com.netease.meixue.data.model;

public class NosImageInfo {

    public String url;

    public int width;

    public int height;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
