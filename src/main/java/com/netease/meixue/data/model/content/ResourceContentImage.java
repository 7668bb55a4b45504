/*
 * Image description: pixel width and height, two URL strings and an autoPlay flag. The full
 * constructor sets all five; the empty constructor leaves the numbers at 0, the strings null and
 * autoPlay false.
 */
package com.netease.meixue.data.model.content;

public class ResourceContentImage {

    public int width;

    public int height;

    public String originUr;

    public String serverUrl;

    public boolean autoPlay;

    public ResourceContentImage() {
    }

    public ResourceContentImage(int width, int height, String originUr, String serverUrl, boolean autoPlay) {
        this.width = width;
        this.height = height;
        this.originUr = originUr;
        this.serverUrl = serverUrl;
        this.autoPlay = autoPlay;
    }
}
