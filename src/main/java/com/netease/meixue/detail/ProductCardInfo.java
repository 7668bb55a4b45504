/*
 * Groups the name, count, brand, image and url for one product card; every field is public and
 * mutable, and the constructor assigns each from the parameter of the same name.
 */
package com.netease.meixue.detail;

public class ProductCardInfo {

    public String name;
    public int count;
    public String brand;
    public String image;
    public String url;

    public ProductCardInfo(String name, int count, String brand, String image, String url) {
        this.name = name;
        this.count = count;
        this.brand = brand;
        this.image = image;
        this.url = url;
    }
}
