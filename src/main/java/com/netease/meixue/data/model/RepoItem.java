/*
 * Lightweight repo entry with public fields; readCount and productCount are boxed Integers, so
 * they can be null. The nested Tag class shadows the package's Tag, so tags here holds
 * RepoItem.Tag.
 */
package com.netease.meixue.data.model;

import java.util.List;

public class RepoItem {

    public String id;
    public SimpleAuthor author;
    public String title;
    public String type;
    public String imageUrl;
    public Integer readCount;
    public Integer productCount;
    public String pvid;
    public String abtest;
    public List<Tag> tags;
    public int essenceStatus;
    public int coverImageSource;

    public static class Tag {
        public String id;
        public String name;
        public String icon;
    }

}
