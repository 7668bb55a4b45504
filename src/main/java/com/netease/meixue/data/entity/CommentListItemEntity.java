/*
 * Holds one comment list entry: text, author, reply target, creation time, like count and liked
 * flag.
 */
package com.netease.meixue.data.entity;

public class CommentListItemEntity {
    public String id;
    public String content;
    public UserEntity author;
    public UserEntity target;
    public long createTime;
    public int likeCount;
    public boolean praised;
}
