/*
 * Describes an image attachment with its storage key, address, byte size, tags and pixel
 * dimensions.
 */
package com.netease.meixue.data.model;

import java.util.List;

public class ImageMedia extends Media {
    public String noskey;
    public String url;
    public long byteCount;
    public boolean autoLoad;
    public List<ImageTag> imageTags;
    public int width;
    public int height;

    public boolean isLocal() {
        String uri = url;
        if (uri != null) {
            uri = uri.toLowerCase();
        }
        return noskey == null || (uri != null&&!uri.startsWith("https://") && !uri.startsWith("http://"));
    }
}
