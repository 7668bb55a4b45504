package com.netease.meixue.event;

import com.netease.meixue.data.model.tag.KnowledgeDetails;

/**
 * A tap (action 1) or long press (action 2) on an answer row: the answer id, its question id and the
 * row position. Knowledge pages post the answer itself.
 */
public class AnswerClickEvent {
    public String answerId;
    public String questionId;
    public int position;
    public int action = 1;
    public KnowledgeDetails.KnowledgeAnswer answer;

    public AnswerClickEvent(String answerId, String questionId, int position) {
        this.answerId = answerId;
        this.questionId = questionId;
        this.position = position;
    }

    public AnswerClickEvent(KnowledgeDetails.KnowledgeAnswer answer) {
        this.answer = answer;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
