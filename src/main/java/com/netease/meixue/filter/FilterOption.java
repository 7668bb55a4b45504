/*
 * Holds a title and an enabled flag behind getters and setters; the fields are package-private, so
 * classes in this package can also read and write them directly. A new instance has a null title
 * and enabled false.
 */
package com.netease.meixue.filter;

public class FilterOption {
    String title;
    boolean enabled;

    public FilterOption() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
