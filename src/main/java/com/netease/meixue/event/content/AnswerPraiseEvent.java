package com.netease.meixue.event.content;

import com.netease.meixue.data.model.content.AnswerContent;

/**
 * A tap on an answer card's praise button: the answer, the requested praise state and the card's
 * position.
 */
public class AnswerPraiseEvent {
    public final AnswerContent answer;
    public final boolean praised;
    public final int position;

    public AnswerPraiseEvent(AnswerContent answer, boolean praised, int position) {
        this.answer = answer;
        this.praised = praised;
        this.position = position;
    }
}
