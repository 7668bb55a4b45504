/*
 * Feed entry for an answer: its question id, text and image list.
 */
package com.netease.meixue.domain.model.feed;

import com.netease.meixue.data.model.feed.Feed;

import java.util.List;

public class AnswerFeed extends Feed {

    public String questionId;

    public String text;

    public List<String> images;
}
