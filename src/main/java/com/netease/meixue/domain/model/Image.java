package com.netease.meixue.domain.model;

/**
 * Base class for images addressed by a URI. Subclasses decide locality and copying.
 */
public abstract class Image {
    private String mUri;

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
}
