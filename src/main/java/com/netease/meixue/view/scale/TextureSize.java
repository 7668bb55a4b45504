package com.netease.meixue.view.scale;

/**
 * A width and height in pixels, of a view or of the video shown in it.
 */
public class TextureSize {

    private int width;
    private int height;

    public TextureSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
