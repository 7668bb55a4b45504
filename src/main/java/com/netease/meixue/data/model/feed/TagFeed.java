/*
 * Feed entry for a tag that carries only its name, with accessors.
 */
package com.netease.meixue.data.model.feed;

public class TagFeed extends Feed {

    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
