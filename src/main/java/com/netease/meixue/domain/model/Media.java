/*
 * Holds a media entry's video URL, image URL, name and integer type.
 */
package com.netease.meixue.domain.model;

public class Media {
    public String videoUrl;
    public String imageUrl;
    public String name;
    public int type;
}
