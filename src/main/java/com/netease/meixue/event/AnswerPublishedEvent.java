package com.netease.meixue.event;

/**
 * Posted after an answer was published: its id, its question's id, and whether it is a new
 * answer (not an edit), in which case pages showing the question load it again.
 */
public class AnswerPublishedEvent {
    private final String answerId;
    private final String questionId;
    private final boolean reload;

    public AnswerPublishedEvent(String answerId, String questionId, boolean reload) {
        this.answerId = answerId;
        this.questionId = questionId;
        this.reload = reload;
    }

    public String getAnswerId() {
        return answerId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public boolean shouldReload() {
        return reload;
    }
}
