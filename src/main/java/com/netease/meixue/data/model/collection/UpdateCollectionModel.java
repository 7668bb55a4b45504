package com.netease.meixue.data.model.collection;

import java.util.List;

/**
 * Body of an edited collection sent back whole: its name, its description and its items in
 * their new order, each with its own description.
 */
public class UpdateCollectionModel {

    public String name;

    public String desc;

    public List<Collection> res;

    public UpdateCollectionModel() {
    }

    public UpdateCollectionModel(String name, String desc, List<Collection> res) {
        this.name = name;
        this.desc = desc;
        this.res = res;
    }
}
