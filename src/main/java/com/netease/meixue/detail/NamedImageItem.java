/*
 * Holds a name, brand, image string and int index; the constructor takes them in the order name,
 * index, brand, image, which differs from the field order.
 */
package com.netease.meixue.detail;

public class NamedImageItem {
    public String name;
    public String brand;
    public String image;
    public int index;

    public NamedImageItem(String name, int index, String brand, String image) {
        this.name = name;
        this.index = index;
        this.brand = brand;
        this.image = image;
    }
}
