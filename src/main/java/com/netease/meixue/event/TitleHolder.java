/*
 * Holds a title set at construction and a public position starting at 0.
 */
package com.netease.meixue.event;

public class TitleHolder {
    public int position;
    public String title;

    public TitleHolder(String title) {
        this.title = title;
    }
}
