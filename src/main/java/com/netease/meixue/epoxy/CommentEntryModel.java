/*
 * A list-row model for the comment entry that passes an avatar URL, hint text and bus to its
 * holder on bind; it declares no setters, equals or bind listeners of its own.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.R;
import com.netease.meixue.utils.RxBus;

public class CommentEntryModel extends com.airbnb.epoxy.EpoxyModelWithHolder<CommentEntryHolder> {

    String avatarUrl;
    String hint;
    RxBus bus;

    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_comment_entry;
    }

    @Override
    protected CommentEntryHolder createNewHolder() {
        return createHolder();
    }

    protected CommentEntryHolder createHolder() {
        return new CommentEntryHolder();
    }

    @Override
    public void bind(CommentEntryHolder holder) {
        holder.bindComment(avatarUrl, hint, bus);
    }
}
