package com.netease.meixue.epoxy.questions;

import com.netease.meixue.R;
import com.netease.meixue.utils.RxBus;

/**
 * Single image in the answer detail, inflated from vh_answer_detail_image.
 */
public class AnswerDetailImageModel extends com.airbnb.epoxy.p<AnswerDetailImageHolder> {

    RxBus rxBus;
    String imageUrl;
    int imageWidth;
    int imageHeight;
    boolean isLarge;

    @Override
    protected AnswerDetailImageHolder l() {
        return createNewHolder();
    }

    protected AnswerDetailImageHolder createNewHolder() {
        return new AnswerDetailImageHolder();
    }

    @Override
    protected int d() {
        return R.layout.vh_answer_detail_image;
    }

    @Override
    public void a(AnswerDetailImageHolder holder) {
        // Url, size and the isLarge flag go to the holder unchanged.
        holder.bind(rxBus, imageUrl, imageWidth, imageHeight, isLarge);
    }
}
