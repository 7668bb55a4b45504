/*
 * Answer model adding a question title, a question id and body text to ResourceContent.
 */
package com.netease.meixue.data.model.content;

public class AnswerContent extends ResourceContent {

    public String title;
    public String questionId;
    public String content;

}
