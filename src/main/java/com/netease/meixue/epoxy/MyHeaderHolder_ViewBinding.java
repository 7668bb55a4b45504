/*
 * Fills a MyHeaderHolder's title TextView and action button from source by id. On unbind it nulls
 * both fields and its target; a second unbind throws IllegalStateException.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class MyHeaderHolder_ViewBinding<T extends MyHeaderHolder> implements Unbinder {
    protected T target;

    public MyHeaderHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mTitle = finder.findRequiredViewAsType(source, R.id.vh_my_header_title, "field 'mTitle'", TextView.class);
        // The button is looked up as a plain View, so any view type is accepted.
        target.mActionBtn = finder.findRequiredView(source, R.id.vh_my_header_btn, "field 'mActionBtn'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitle = null;
        target.mActionBtn = null;

        this.target = null;
    }
}
