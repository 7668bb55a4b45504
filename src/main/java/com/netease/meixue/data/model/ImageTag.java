/*
 * A named tag placed on an image at point x, y, held as floats. The shown code sets no range or
 * unit for the coordinates.
 */
package com.netease.meixue.data.model;

public class ImageTag {

    public String name;

    public float x;

    public float y;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
