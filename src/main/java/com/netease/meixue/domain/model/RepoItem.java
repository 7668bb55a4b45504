/*
 * Repo list item in public fields with a nested Author. The counts are Integer and vip is a
 * Boolean, so values never set stay null instead of zero or false.
 */
package com.netease.meixue.domain.model;

public class RepoItem {

    public String id;
    public String title;
    public String type;
    public String imageUrl;
    public Integer productCount;
    public Integer readCount;
    public Author author;

    public static class Author {
        public String id;
        public String nickname;
        public String avatarUrl;
        public String age;
        public String skinType;
        public Boolean vip;
    }
}
