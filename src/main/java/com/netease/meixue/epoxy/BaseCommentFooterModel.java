package com.netease.meixue.epoxy;

import com.airbnb.epoxy.m;
import com.airbnb.epoxy.p;
import com.netease.meixue.R;
import com.netease.meixue.utils.RxBus;

/**
 * Footer row built from holder_comment_footer; its only state is the bus handed to the holder on
 * bind.
 */
public class BaseCommentFooterModel extends p {
    RxBus bus;

    @Override
    protected int d() {
        return R.layout.holder_comment_footer;
    }

    /**
     * Both bind entry points cast to CommentFooterHolder, so any other holder type throws
     * ClassCastException.
     */
    @Override
    public void a(m epoxyHolder) {
        bindFooter((CommentFooterHolder) epoxyHolder);
    }

    @Override
    public void a(Object object) {
        bindFooter((CommentFooterHolder) object);
    }

    @Override
    protected m l() {
        return createHolder();
    }

    protected CommentFooterHolder createHolder() {
        return new CommentFooterHolder();
    }

    public void bindFooter(CommentFooterHolder holder) {
        holder.bindListener(this.bus);
    }
}
