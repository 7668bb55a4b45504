/*
 * Mutable holder pairing an Image with an integer position and an integer action code; position
 * and action start at 0 and the image at null until set.
 */
package com.netease.meixue.data.model;

public class FeedBackImage {
    private int mPosition;
    private Image mImage;
    private int mAction;

    public Image getImage() {
        return mImage;
    }

    public int getPosition() {
        return mPosition;
    }

    public int getAction() {
        return mAction;
    }

    public void setImage(Image image) {
        this.mImage = image;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    public void setAction(int action) {
        this.mAction = action;
    }
}
