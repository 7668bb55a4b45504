/*
 * Turns type and count into the text of a comment section header and hands it to
 * CommentSectionHolder.setSectionHeaderText. Strings are read through AndroidApplication.me, so
 * that application object has to be set before any bind.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;

public class BaseCommentSectionModel extends EpoxyModelWithHolder<CommentSectionHolder> {
    /**
     * Only types 0 and 2 use count; zero or negative picks the plain label without a number.
     */
    int count;
    int type;

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_comment_section;
    }

    @Override
    public void bind(CommentSectionHolder epoxyHolder) {
        bindHolder(epoxyHolder);
    }

    protected CommentSectionHolder createNewHolder() {
        return new CommentSectionHolder();
    }

    public void bindHolder(CommentSectionHolder holder) {
        // This default stays for any type outside 0 to 3, so type 5 shows the same label as type 0
        // with no count.
        String text = AndroidApplication.me.getString(R.string.new_comment);
        switch (this.type) {
            case 0:
                // Example: count 12 formats new_comment_template with 12; count 0 or -1 falls back
                // to new_comment.
                text = this.count <= 0 ? AndroidApplication.me.getString(R.string.new_comment) : AndroidApplication.me.getString(R.string.new_comment_template, new Object[]{Integer.valueOf(this.count)});
                break;
            case 1:
                text = AndroidApplication.me.getString(R.string.hot_comment);
                break;
            case 2:
                text = this.count <= 0 ? AndroidApplication.me.getString(R.string.comment) : AndroidApplication.me.getString(R.string.comment_template, new Object[]{Integer.valueOf(this.count)});
                break;
            case 3:
                text = AndroidApplication.me.getString(R.string.current_comment);
                break;
        }
        holder.setSectionHeaderText(text);
    }
}
