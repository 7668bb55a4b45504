package com.netease.meixue.event;

/**
 * A tap on a question title: the question id, and optionally its answer id and title.
 */
public class QuestionClickEvent {
    public final String questionId;
    public final String answerId;
    public final String title;

    public QuestionClickEvent(String questionId, String answerId, String title) {
        this.questionId = questionId;
        this.answerId = answerId;
        this.title = title;
    }
}
