/*
 * Describes an image by a URI plus width, height and byte count, readable directly or through
 * accessors; subclasses decide whether it is local and how to copy another Image.
 */
package com.netease.meixue.data.model;

/**
 * Base class for images addressed by a URI. Subclasses decide locality and copying.
 */
public abstract class Image {
    private String mUri;

    /**
     * Only the URI is set here; width, height and byteCount start at 0.
     */
    public Image(String uri) {
        mUri = uri;
    }

    public String getUri() {
        return mUri;
    }

    public void setUri(String uri) {
        mUri = uri;
    }

    public abstract boolean isLocal();

    public abstract void copyFrom(Image source);

    public int width;

    public int height;

    public long byteCount;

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

    public long getByteCount() {
        return byteCount;
    }

    public void setByteCount(long byteCount) {
        this.byteCount = byteCount;
    }
}
