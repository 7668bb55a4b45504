/*
 * Epoxy model base for question cards: it holds one QuestionContent, reports it as the generic
 * resource content, and hands it to the holder's question binder.
 */
package com.netease.meixue.epoxy.content;

import com.netease.meixue.data.model.content.QuestionContent;
import com.netease.meixue.data.model.content.ResourceContent;

public abstract class BaseQuestionContentModel extends BaseImageContentModel<QuestionContentHolder> {

    QuestionContent question;

    @Override
    public ResourceContent getResourceContent() {
        return getQuestion();
    }

    @Override
    public void bind(QuestionContentHolder holder) {
        // A null question still reaches the holder, which then binds nothing.
        holder.bindQuestion(question, position, rxBus);
    }

    public QuestionContent getQuestion() {
        return question;
    }
}
