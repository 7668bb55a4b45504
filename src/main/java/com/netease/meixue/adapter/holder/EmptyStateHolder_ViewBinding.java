/*
 * Finds the required empty-state widget by id in the source view, stores it in the holder, and
 * nulls it again on unbind.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.state.DefaultEmptyState;

public class EmptyStateHolder_ViewBinding<T extends EmptyStateHolder> implements Unbinder {

    protected T target;

    public EmptyStateHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mDefaultEmptyState = finder.findRequiredViewAsType(source, R.id.empty_state, "field 'mDefaultEmptyState'", DefaultEmptyState.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, since target is cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mDefaultEmptyState = null;

        this.target = null;
    }
}
