/*
 * Question card that adds only an answer count to ResourceContent.
 */
package com.netease.meixue.data.model.content;

public class QuestionContent extends ResourceContent {

    public int answerCount;
}
