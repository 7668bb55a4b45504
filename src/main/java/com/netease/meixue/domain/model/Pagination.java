/*
 * Generic page holding a list, a has-next flag and a total; the two-argument constructor leaves
 * total at zero.
 */
package com.netease.meixue.domain.model;

import java.util.List;

public class Pagination<T> {
    public List<T> list;
    public boolean hasNext;
    public int total;

    public Pagination() {
    }

    public Pagination(List<T> list, boolean hasNext) {
        this.list = list;
        this.hasNext = hasNext;
    }
}
