/*
 * Epoxy model base for an answer's text row: it inflates vh_answer_detail_text into a new
 * AnswerDetailTextHolder and, on bind, passes content, html and currentPage to the holder, while
 * rxBus is not part of that call.
 */
package com.netease.meixue.epoxy.questions;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;
import com.netease.meixue.utils.RxBus;

public class AnswerDetailTextBaseModel extends EpoxyModelWithHolder<AnswerDetailTextHolder> {

    RxBus rxBus;

    String content;

    String html;

    Object currentPage;

    @Override
    protected AnswerDetailTextHolder createNewHolder() {
        return new AnswerDetailTextHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_answer_detail_text;
    }

    @Override
    public void bind(AnswerDetailTextHolder holder) {
        holder.bind(content, html, currentPage);
    }
}
