/*
 * List item around an Answer; position starts at 0 and is set only through setPosition, while the
 * inherited type keeps its default.
 */
package com.netease.meixue.event;

import com.netease.meixue.data.model.Answer;

public class AnswerItem extends ListItemBase {

    public Answer answer;
    public int position;

    public AnswerItem(Answer answer) {
        this.answer = answer;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
