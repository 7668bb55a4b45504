/*
 * Holds one answer with its hot and newest comments and a flag for whether more comments follow;
 * both lists start empty rather than null.
 */
package com.netease.meixue.model;

import com.netease.meixue.data.model.Answer;
import com.netease.meixue.data.model.Comment;

import java.util.LinkedList;
import java.util.List;

public class AnswerData {
    public Answer mAnswer;
    public List<Comment> mHotComments = new LinkedList<>();
    public List<Comment> mNewComments = new LinkedList<>();
    public boolean mHasNext;
}
