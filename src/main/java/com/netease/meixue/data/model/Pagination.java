/*
 * Generic page of results; the two-argument constructor sets list and hasNext and leaves total at
 * 0.
 */
package com.netease.meixue.data.model;

import java.util.List;

public class Pagination<T> {

    public Pagination() {
    }

    public Pagination(List<T> list, boolean hasNext) {
        this.list = list;
        this.hasNext = hasNext;
    }

    public int total;

    public boolean hasNext;
    
    public List<T> list;

}
