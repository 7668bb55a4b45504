/*
 * Assigns the holder's two TextView fields by looking up their ids in source through the Finder,
 * and sets them back to null on unbind.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

/**
 * @see CommentsSourceHolder_ViewBinder
 */
public class CommentsSourceHolder_ViewBinding<T extends CommentsSourceHolder> implements
        Unbinder {
    protected T target;

    public CommentsSourceHolder_ViewBinding(T target, Finder finder,
            Object source) {
        this.target = target;

        // The quoted field name is the description ButterKnife uses in its error when the required
        // view is not found.
        target.mTag = finder.findRequiredViewAsType(source, R.id.tv_comments_source_tag, "field 'mTag'",
                TextView.class);
        target.mContent = finder.findRequiredViewAsType(source, R.id.tv_comments_source_content,
                "field 'mContent'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind works once; the first call nulls target, so a second call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mTag = null;
        target.mContent = null;

        this.target = null;
    }
}
