package com.netease.meixue.event.content;

import com.netease.meixue.data.model.content.AnswerContent;

/**
 * A tap on an answer card's author avatar or name, with the card's position.
 */
public class AnswerAuthorClickEvent {
    public final AnswerContent answer;
    public final int position;

    public AnswerAuthorClickEvent(AnswerContent answer, int position) {
        this.answer = answer;
        this.position = position;
    }
}
