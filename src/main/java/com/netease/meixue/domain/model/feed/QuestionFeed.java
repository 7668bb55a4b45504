package com.netease.meixue.domain.model.feed;

/**
 * Adds only an answer count to the base Feed fields.
 */
public class QuestionFeed extends Feed {

    public int answerCount;

}
