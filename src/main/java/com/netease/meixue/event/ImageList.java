/*
 * Stores the caller's Image list itself, not a copy, in a public field.
 */
package com.netease.meixue.event;

import com.netease.meixue.data.model.Image;

import java.util.List;

public class ImageList {
    public List<Image> images;

    public ImageList(List<Image> images) {
        this.images = images;
    }
}
