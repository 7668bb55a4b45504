/*
 * List item holding one category name; the inherited type is left unchanged.
 */
package com.netease.meixue.event;

public class CategoryItem extends ListItemBase {
    public String name;

    public CategoryItem(String name) {
        this.name = name;
    }
}
