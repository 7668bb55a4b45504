/*
 * The item that comments belong to: id, int resType, title and author.
 */
package com.netease.meixue.data.entity;

public class CommentsSourceEntity {

    public String id;

    public int resType;

    public String title;

    public UserEntity author;
}
