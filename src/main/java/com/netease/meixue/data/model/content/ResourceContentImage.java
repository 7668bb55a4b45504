package com.netease.meixue.data.model.content;

public class ResourceContentImage {

    public int width;

    public int height;

    public String originUr;

    public String url;

    public boolean animated;

    public ResourceContentImage() {
    }

    public ResourceContentImage(int width, int height, String originUr, String url, boolean animated) {
        this.width = width;
        this.height = height;
        this.originUr = originUr;
        this.url = url;
        this.animated = animated;
    }
}
