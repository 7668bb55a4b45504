package com.netease.meixue.event;

import com.netease.meixue.data.model.IdNamePair;

/**
 * A tap on a question's category label: the category (id and name, both null without one).
 */
public class CategorySelectEvent {
    private final IdNamePair category = new IdNamePair();

    public CategorySelectEvent(String id, String name) {
        category.id = id;
        category.name = name;
    }

    public IdNamePair getCategory() {
        return category;
    }
}
