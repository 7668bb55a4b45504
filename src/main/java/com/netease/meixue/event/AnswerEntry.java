/*
 * Wraps an Answer as a list item; the constructor does not set position, so it stays 0 until
 * setPosition, and the inherited type is unchanged.
 */
package com.netease.meixue.event;

import com.netease.meixue.data.model.Answer;

public class AnswerEntry extends ListItemBase {

    public Answer answer;
    public int position;

    public AnswerEntry(Answer answer) {
        this.answer = answer;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
