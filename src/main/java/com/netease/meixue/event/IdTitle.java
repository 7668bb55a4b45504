/*
 * Holds a final int id and a final title, with a getter for the title.
 */
package com.netease.meixue.event;

public class IdTitle {
    private final int id;
    private final String title;

    public IdTitle(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
