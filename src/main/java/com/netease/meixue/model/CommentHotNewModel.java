/*
 * Holds two separately paged comment lists, hot and new, each with its own has-more flag.
 */
package com.netease.meixue.model;

import com.netease.meixue.data.model.Comment;

import java.util.LinkedList;
import java.util.List;

public class CommentHotNewModel {

    public boolean hotHasNext;
    public boolean newHasNext;
    public List<Comment> hotComments = new LinkedList<>();
    public List<Comment> newComments = new LinkedList<>();

}
