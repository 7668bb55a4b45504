/*
 * Image subclass that also holds a key string; having a key or a web URI marks an image as not
 * local.
 */
package com.netease.meixue.domain.model;

import com.netease.meixue.data.model.Image;

public class NosImage extends Image {
    private String mKey;

    public NosImage(String uri) {
        super(uri);
    }

    public NosImage(String key, String uri) {
        super(uri);
        mKey = key;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    @Override
    public boolean isLocal() {
        String uri = getUri();
        if (uri != null) {
            String lUri = uri.toLowerCase();
            if (mKey != null || lUri.startsWith("http://") || lUri.startsWith("https://")) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void copyFrom(Image source) {
        if (source instanceof NosImage) {
            NosImage nosImage = (NosImage) source;
            setKey(nosImage.getKey());
            setUri(nosImage.getUri());
        } else {
            throw new RuntimeException("type mismatch.");
        }
    }
}
