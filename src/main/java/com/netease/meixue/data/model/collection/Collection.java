/*
 * One collection item: its ids, its description, the Product it shows and an expand flag that
 * starts false.
 */
package com.netease.meixue.data.model.collection;

import com.netease.meixue.data.model.Product;

public class Collection {

    public String id;

    public String collectsId;

    public String desc;

    public Product feed;

    public boolean expand;
}
