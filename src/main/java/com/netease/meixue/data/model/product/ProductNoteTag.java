/*
 * Plain tag record with an int id, a name, a count and a skin-type flag.
 */
package com.netease.meixue.data.model.product;

public class ProductNoteTag {

    public int count;

    public String name;

    public int id;

    /**
     * 是否为肤质标签
     */
    public boolean skinType;
}
