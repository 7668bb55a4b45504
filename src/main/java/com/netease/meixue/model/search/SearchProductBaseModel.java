package com.netease.meixue.model.search;

/**
 * One row of the product search results: its kind (type) and the data it shows.
 */
public class SearchProductBaseModel<T> {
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
