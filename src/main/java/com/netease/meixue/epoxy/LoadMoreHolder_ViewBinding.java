/*
 * Fills a LoadMoreHolder's title TextView and progress view from source by id. On unbind it nulls
 * both fields and its own target, and a second unbind throws IllegalStateException.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class LoadMoreHolder_ViewBinding<T extends LoadMoreHolder> implements Unbinder {
    protected T target;

    public LoadMoreHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mTitle = finder.findRequiredViewAsType(source, R.id.vh_load_more_title, "field 'mTitle'", TextView.class);
        // The progress view is kept as a plain View, so its type is not checked.
        target.loadMoreProgress = finder.findRequiredView(source, R.id.vh_load_more_progress, "field 'loadMoreProgress'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitle = null;
        target.loadMoreProgress = null;

        this.target = null;
    }
}
