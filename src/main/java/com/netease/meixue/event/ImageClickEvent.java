package com.netease.meixue.event;

/**
 * A tap on an image: the image's url (or, from a note's pictures, the note id; null when the
 * receiver knows the images already) and its position.
 */
public class ImageClickEvent {
    private final String imageUrl;
    private final int position;

    public ImageClickEvent(String imageUrl, int position) {
        this.imageUrl = imageUrl;
        this.position = position;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNoteId() {
        return imageUrl;
    }

    public int getPosition() {
        return position;
    }
}
