/*
 * Holds one Answer in a public, reassignable field set by the constructor.
 */
package com.netease.meixue.event;

import com.netease.meixue.data.model.Answer;

public class AnswerRef {
    public Answer answer;

    public AnswerRef(Answer answer) {
        this.answer = answer;
    }
}
