/*
 * Wraps a Question as a list item; position starts at 0 until setPosition assigns it, and the
 * inherited type keeps its default.
 */
package com.netease.meixue.event;

import com.netease.meixue.data.model.Question;

public class QuestionEntry extends ListItemBase {
    public Question question;
    public int position;

    public QuestionEntry(Question question) {
        this.question = question;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
