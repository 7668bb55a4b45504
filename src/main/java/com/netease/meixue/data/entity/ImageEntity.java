/*
 * Image key and URL; the no-arg constructor leaves both null so they can be set field by field.
 */
package com.netease.meixue.data.entity;

public class ImageEntity {

    public String key;

    public String url;

    public ImageEntity() {
    }

    public ImageEntity(String key, String url) {
        this.key = key;
        this.url = url;
    }
}
