/*
 * Turns a QuestionContent into the shared image-card binding, using its title and a subtitle built
 * from the answer count.
 */
package com.netease.meixue.epoxy.content;

import com.netease.meixue.R;
import com.netease.meixue.data.model.content.QuestionContent;
import com.netease.meixue.utils.RxBus;

public class QuestionContentHolder extends BaseImageContentHolder<QuestionContent> {

    public void bindQuestion(QuestionContent question, int position, RxBus rxBus) {
        // A null question skips binding, so the views keep whatever they last showed.
        if (question != null) {
            String subTitle = "";
            // The subtitle stays empty for a count of zero or below; for example, answerCount 3
            // fills the count string with 3 as its format argument.
            if (question.answerCount >= 1) {
                subTitle = context.getString(R.string.content_flow_answer_count, question.answerCount);
            }
            bind(question, position, rxBus, question.title, subTitle);
        }
    }
}
