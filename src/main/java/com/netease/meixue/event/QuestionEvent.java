package com.netease.meixue.event;

/**
 * A tap on a question in a feed: the question id, where it was shown and its title.
 */
public class QuestionEvent {
    private final String questionId;
    private final String source;
    private final String title;

    public QuestionEvent(String questionId, String source, String title) {
        this.questionId = questionId;
        this.source = source;
        this.title = title;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }
}
