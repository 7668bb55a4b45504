/*
 * Pairs a name with a selected flag; both fields are public and reassignable.
 */
package com.netease.meixue.event;

public class FlaggedName {
    public String name;
    public boolean selected;

    public FlaggedName(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }
}
