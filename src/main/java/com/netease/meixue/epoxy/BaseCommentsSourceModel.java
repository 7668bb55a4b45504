package com.netease.meixue.epoxy;

import com.airbnb.epoxy.m;
import com.airbnb.epoxy.p;
import com.netease.meixue.R;
import com.netease.meixue.data.model.CommentsSource;
import com.netease.meixue.utils.RxBus;

/**
 * Source row built from holder_comments_source. Bind passes commentsSource first, then bus.
 */
public class BaseCommentsSourceModel extends p {
    RxBus bus;
    CommentsSource commentsSource;

    @Override
    protected int d() {
        return R.layout.holder_comments_source;
    }

    /**
     * Both bind entry points cast to CommentsSourceHolder, so any other holder type throws
     * ClassCastException.
     */
    @Override
    public void a(m epoxyHolder) {
        bindHolder((CommentsSourceHolder) epoxyHolder);
    }

    @Override
    public void a(Object object) {
        bindHolder((CommentsSourceHolder) object);
    }

    @Override
    protected m l() {
        return createHolder();
    }

    protected CommentsSourceHolder createHolder() {
        return new CommentsSourceHolder();
    }

    public void bindHolder(CommentsSourceHolder holder) {
        holder.bindSource(this.commentsSource, this.bus);
    }
}
