/*
 * Collects a name, brand, count, url, image url and selected flag for sharing; the image argument
 * of both constructors is stored in the imageUrl field.
 */
package com.netease.meixue.detail;

public class ShareParams {
    public String name;
    public String brand;
    public int count;
    public String url;
    public String imageUrl;
    public boolean selected;

    /**
     * Delegates to the six-argument constructor with selected set to false.
     */
    public ShareParams(String name, int count, String brand, String image, String url) {
        this(name, count, brand, image, url, false);
    }

    public ShareParams(String name, int count, String brand, String image, String url, boolean selected) {
        this.name = name;
        this.brand = brand;
        this.imageUrl = image;
        this.count = count;
        this.url = url;
        this.selected = selected;
    }
}
