/*
 * Image block of a repo, with key, URL, size, byte count and an auto-load flag.
 */
package com.netease.meixue.domain.model;

public class RepoImageContent extends RepoContent {
    public String noskey;
    public String url;
    public int width;
    public int height;
    public long byteCount;
    public boolean autoLoad;

    public boolean isLocal() {
        String lowerUrl = null;
        if (null != this.url) {
            lowerUrl = url.toLowerCase();
        }
        return null == noskey || (null != lowerUrl && !lowerUrl.startsWith("https://") && !lowerUrl.startsWith("http://"));
    }
}
