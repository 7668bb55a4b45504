/*
 * Holds one answer image's url, pixel size and auto-load flag, and binds them with the bus into an
 * AnswerDetailImageHolder inflated from vh_answer_detail_image.
 */
package com.netease.meixue.epoxy.questions;

import com.netease.meixue.R;
import com.netease.meixue.utils.RxBus;

public class AnswerDetailImageModel extends com.airbnb.epoxy.EpoxyModelWithHolder<AnswerDetailImageHolder> {

    /**
     * Package-private fields with no setter in this class; bind reads whatever values they hold at
     * bind time.
     */
    RxBus rxBus;
    String url;
    int width;
    int height;
    boolean autoLoad;

    @Override
    protected AnswerDetailImageHolder createNewHolder() {
        return new AnswerDetailImageHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_answer_detail_image;
    }

    @Override
    public void bind(AnswerDetailImageHolder holder) {
        // Url, size and the autoLoad flag go to the holder unchanged.
        holder.bind(rxBus, url, width, height, autoLoad);
    }
}
