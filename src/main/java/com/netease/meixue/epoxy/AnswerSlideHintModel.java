package com.netease.meixue.epoxy;

import com.netease.meixue.R;

/**
 * Epoxy model for the answer slide hint; it uses the vh_answer_slide_hint layout.
 */
public class AnswerSlideHintModel extends com.airbnb.epoxy.EpoxyModelWithHolder {
    int slideProgress;

    @Override
    public void bind(com.airbnb.epoxy.EpoxyHolder holder) {
        // Both bind overloads cast to AnswerSlideHintHolder and pass slideProgress on every bind.
        bindHolder((AnswerSlideHintHolder) holder);
    }

    @Override
    public void bind(Object object) {
        bindHolder((AnswerSlideHintHolder) object);
    }

    protected AnswerSlideHintHolder createNewHolder() {
        return new AnswerSlideHintHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_answer_slide_hint;
    }

    public void bindHolder(AnswerSlideHintHolder holder) {
        holder.showHint(slideProgress);
    }
}
