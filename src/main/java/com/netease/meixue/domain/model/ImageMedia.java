/*
 * An image media item with a storage key, URL, pixel size, byte count, an autoLoad flag and image
 * tags.
 */
package com.netease.meixue.domain.model;

import com.netease.meixue.data.model.ImageTag;

import java.util.List;

public class ImageMedia extends Media {
    public String noskey;
    public String url;
    public int width;
    public int height;
    public long byteCount;
    public boolean autoLoad;
    public List<ImageTag> imageTags;

    public boolean isLocal() {
        String lowerUrl = url != null ? url.toLowerCase() : null;
        return (noskey == null && lowerUrl == null) || (lowerUrl != null && !lowerUrl.startsWith("https://") && !lowerUrl.startsWith("http://"));
    }
}
