/*
 * A tag with an id, name, images and icon; the only constructor sets id and name and leaves the
 * rest null or false.
 */
package com.netease.meixue.data.entity;

public class TagEntity {
    public String id;
    public String name;
    public String imageUrl;
    public String backgroundUrl;
    public String icon;
    public boolean autoRemoveWhenEdit;

    public TagEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
