/*
 * Feed entry for a question that adds only its answer count.
 */
package com.netease.meixue.data.model.feed;

public class QuestionFeed extends Feed {
    public int answerCount;
}
