/*
 * Mutable holder for one answer, its hot and ordinary comments, and the end id and has-next flag
 * used to page further comments.
 */
package com.netease.meixue.model;

import com.netease.meixue.data.model.Answer;
import com.netease.meixue.data.model.Comment;

import java.util.LinkedList;
import java.util.List;

public class AnswerAppData {

    public Answer answer;
    public List<Comment> hotComments = new LinkedList<>();
    public List<Comment> comments = new LinkedList<>();
    public String commentsEndId;
    public boolean commentsHasNext;

    //暂存当前的评论Model
    public Comment curComment = null;

    /**
     * Clears everything except curComment, which keeps its value across a reset.
     */
    public void reset() {
        answer = null;
        hotComments.clear();
        comments.clear();
        commentsEndId = null;
        commentsHasNext = false;
    }

}
