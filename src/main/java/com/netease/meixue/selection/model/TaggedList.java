/*
 * Pairs a title with a list of tags; both references are final, but the list passed in is kept as
 * given, not copied.
 */
package com.netease.meixue.selection.model;

import java.util.List;

public class TaggedList {
    public final String title;
    public final List<String> tags;

    public TaggedList(String title, List<String> tags) {
        this.title = title;
        this.tags = tags;
    }
}
