/*
 * Feed entry holding an answer's text, images and question id.
 */
package com.netease.meixue.data.model.feed;

import java.util.List;

public class AnswerFeed extends Feed {
    public String questionId;
    public String text;
    public List<String> images;
}
