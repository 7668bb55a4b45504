/*
 * Pairs a Brand, set by the constructor, with a public text field that starts as null until a
 * caller assigns it.
 */
package com.netease.meixue.brand2;

import com.netease.meixue.data.model.Brand;

public class BrandHolder {
    public String text;
    public Brand brand;

    public BrandHolder(Brand brand) {
        this.brand = brand;
    }

}
