/*
 * Named tab holding a list of Tag. The accessors hand out and take the list reference itself, so a
 * change made through either side shows up in the tab.
 */
package com.netease.meixue.data.model.discover;

import com.netease.meixue.data.model.Tag;
import java.util.List;

public class CategoryTab {

    public String name;

    public List<Tag> tags;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }
}
