/*
 * Identifies what a list of comments belongs to: its id, resource type, title and author.
 */
package com.netease.meixue.data.model;

public class CommentsSource {

    public String id;

    public int resType;

    public String title;

    public User author;
}
