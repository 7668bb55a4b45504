package com.netease.meixue.model.product;

/**
 * One row of a product's data pages: its kind (type) and the data it shows.
 */
public class ProductPagerBaseModel<T> {
    private int type;
    private T data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
