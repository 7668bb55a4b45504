/*
 * Pairs a Question with a selected flag; the no-argument constructor leaves them null and false
 * for the caller to fill in.
 */
package com.netease.meixue.event;

import com.netease.meixue.data.model.Question;

public class QuestionFlag {
    public Question question;
    public boolean selected;

    public QuestionFlag(Question question, boolean selected) {
        this.question = question;
        this.selected = selected;
    }

    public QuestionFlag() {

    }
}
