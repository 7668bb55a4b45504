/*
 * Shows where a set of comments comes from: each bind passes commentsSource and bus to
 * CommentsSourceHolder.bindSource inside holder_comments_source. Both fields start null and are
 * filled in by CommentsSourceModel's setters.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.CommentsSource;
import com.netease.meixue.utils.RxBus;

public class BaseCommentsSourceModel extends EpoxyModelWithHolder<CommentsSourceHolder> {
    RxBus bus;
    CommentsSource commentsSource;

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_comments_source;
    }

    @Override
    public void bind(CommentsSourceHolder epoxyHolder) {
        bindHolder(epoxyHolder);
    }

    protected CommentsSourceHolder createNewHolder() {
        return new CommentsSourceHolder();
    }

    public void bindHolder(CommentsSourceHolder holder) {
        holder.bindSource(this.commentsSource, this.bus);
    }
}
