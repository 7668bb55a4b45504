/*
 * Holds a question, its loaded answers in order, and whether more answers can be fetched.
 */
package com.netease.meixue.model;

import com.netease.meixue.data.model.Answer;
import com.netease.meixue.data.model.Question;

import java.util.LinkedList;
import java.util.List;

public class QuestionDetailsPageData {
    public Question question;
    public List<Answer> answers = new LinkedList<>();
    public boolean hasNext;
}
