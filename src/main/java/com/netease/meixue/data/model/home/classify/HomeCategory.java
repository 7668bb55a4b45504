/*
 * Tag groups held as plain fields: each TagCollection has a picture flag and a list of Tags, whose
 * type and subType are boxed Integers and may be null.
 */
package com.netease.meixue.data.model.home.classify;

import java.util.ArrayList;
import java.util.List;

public class HomeCategory {
    public List<TagCollection> tagGroups;

    public static class TagCollection {
        public boolean hasPicture;
        public String id;
        public String name;
        public List<Tag> tags = new ArrayList<Tag>();
    }

    public static class Tag {
        public String icon;
        public String id;
        public boolean isHot;
        public String name;
        public Integer subType;
        public Integer type;
    }
}
