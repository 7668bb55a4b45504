/*
 * Feed entry for a question that adds the number of answers it has.
 */
package com.netease.meixue.domain.model.feed;

import com.netease.meixue.data.model.feed.Feed;

public class QuestionFeed extends Feed {

    public int answerCount;

}
