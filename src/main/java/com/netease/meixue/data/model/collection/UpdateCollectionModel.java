package com.netease.meixue.data.model.collection;

import java.util.List;

public class UpdateCollectionModel {

    public String auth;

    public String cursor;

    public List<Collection> resources;

    public UpdateCollectionModel() {
    }

    public UpdateCollectionModel(String auth, String cursor, List<Collection> resources) {
        this.auth = auth;
        this.cursor = cursor;
        this.resources = resources;
    }
}
