package com.netease.meixue.data.model.product;

/**
 * The page of the product cover gallery that shows first.
 */
public class CoverPageIndex {

    public int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
