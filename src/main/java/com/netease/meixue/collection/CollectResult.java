/*
 * Carries the outcome of a collection operation: a success flag and message set at construction,
 * plus collections, products, status and error fields left at their defaults (null, null, 0, null)
 * until a caller assigns them.
 */
package com.netease.meixue.collection;

import com.netease.meixue.data.model.collection.CollectProduct;
import com.netease.meixue.data.model.collection.Collections;

import java.util.List;

public class CollectResult {
    public Collections collections;
    public List<CollectProduct> products;
    public boolean success;
    public String message;
    public int status;

    public Throwable error;

    public CollectResult(boolean success, String msg) {
        this.success = success;
        this.message = msg;
    }
}
