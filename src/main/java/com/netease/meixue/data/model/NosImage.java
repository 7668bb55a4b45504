/*
 * Extends Image with a storage key and overrides both the locality check and copying.
 */
package com.netease.meixue.data.model;

public class NosImage extends Image {

    private String mKey;

    public NosImage(String key, String uri) {
        super(uri);
        mKey = key;
    }

    public NosImage(String uri) {
        super(uri);
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        this.mKey = key;
    }

    @Override
    public boolean isLocal() {
        String uri = getUri();
        if (uri != null) {
            uri = uri.toLowerCase();
        }
        return uri == null || mKey == null &&!(uri.startsWith("http://") || uri.startsWith("https://"));
    }

    /**
     * Accepts only another NosImage and throws a RuntimeException for any other Image. It copies
     * the key, uri, width, height and byte count one field at a time.
     */
    @Override
    public void copyFrom(Image image) {
        if (!(image instanceof NosImage)) {
            throw new RuntimeException("type mismatch.");
        }
        setKey(((NosImage) image).getKey());
        setUri(image.getUri());
        setWidth(image.getWidth());
        setHeight(image.getHeight());
        setByteCount(image.getByteCount());
    }
}
