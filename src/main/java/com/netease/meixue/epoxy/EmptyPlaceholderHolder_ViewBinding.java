/*
 * Sets the holder's mState to the DefaultEmptyState found by id in source, and clears it again on
 * unbind. A missing or wrongly typed view makes the lookup throw, and a second unbind throws
 * IllegalStateException.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.state.DefaultEmptyState;

public class EmptyPlaceholderHolder_ViewBinding<T extends EmptyPlaceholderHolder> implements Unbinder {
    protected T target;

    public EmptyPlaceholderHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mState = finder.findRequiredViewAsType(source, R.id.empty_state, "field 'mState'", DefaultEmptyState.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mState = null;

        this.target = null;
    }
}
