/*
 * Binds SearchNoteFragment's result list and state view from an inflated layout and clears them
 * again. Each binding works for one bind/unbind cycle, because unbind drops its target.
 */
package com.netease.meixue.search.resultpage;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

public class SearchNoteFragment_ViewBinding<T extends SearchNoteFragment> implements Unbinder {
    protected T target;

    public SearchNoteFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Both lookups run in the constructor, so the fields are set as soon as the binding
        // exists.
        target.mRcvSearchNoteResult = finder.findRequiredViewAsType(source, R.id.rcv_search_note_result, "field 'mRcvSearchNoteResult'", LoadMoreRecyclerView.class);
        target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws instead of clearing the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mRcvSearchNoteResult = null;
        target.mStateView = null;

        this.target = null;
    }
}
