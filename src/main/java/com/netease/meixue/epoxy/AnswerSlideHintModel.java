package com.netease.meixue.epoxy;

import com.netease.meixue.R;

/**
 * Epoxy model for the answer slide hint; it uses the vh_answer_slide_hint layout.
 */
public class AnswerSlideHintModel extends com.airbnb.epoxy.p {
    int slideProgress;

    @Override
    public void a(com.airbnb.epoxy.m holder) {
        // Both bind overloads cast to AnswerSlideHintHolder and pass slideProgress on every bind.
        bindHolder((AnswerSlideHintHolder) holder);
    }

    @Override
    public void a(Object object) {
        bindHolder((AnswerSlideHintHolder) object);
    }

    @Override
    protected com.airbnb.epoxy.m l() {
        return createHolder();
    }

    protected AnswerSlideHintHolder createHolder() {
        return new AnswerSlideHintHolder();
    }

    @Override
    protected int d() {
        return R.layout.vh_answer_slide_hint;
    }

    public void bindHolder(AnswerSlideHintHolder holder) {
        holder.showHint(slideProgress);
    }
}
