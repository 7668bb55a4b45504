/*
 * Epoxy model that shows one hint, given as a string resource id, in the vh_answer_slide_hint
 * layout through an AnswerSlideHintHolder.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.R;

public class AnswerSlideHintModel extends com.airbnb.epoxy.EpoxyModelWithHolder<AnswerSlideHintHolder> {
    /**
     * String resource id passed to the holder's showHint; nothing in this class assigns it.
     */
    int hintTextRes;

    @Override
    public void bind(AnswerSlideHintHolder holder) {
        // Passes hintTextRes on every bind.
        bindHolder(holder);
    }

    /**
     * Each call returns a fresh holder.
     */
    protected AnswerSlideHintHolder createNewHolder() {
        return new AnswerSlideHintHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_answer_slide_hint;
    }

    public void bindHolder(AnswerSlideHintHolder holder) {
        holder.showHint(hintTextRes);
    }
}
