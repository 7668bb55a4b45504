/*
 * Binds SearchRepoFragment's result list and state view by id, and releases them on unbind.
 */
package com.netease.meixue.search.resultpage;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

public class SearchRepoFragment_ViewBinding<T extends SearchRepoFragment> implements Unbinder {
    protected T target;

    public SearchRepoFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // A view that is missing from the layout, or has another type, fails here with the quoted
        // field name in the error.
        target.mRcvSearchRepoResult = finder.findRequiredViewAsType(source, R.id.rcv_search_repo_result, "field 'mRcvSearchRepoResult'", LoadMoreRecyclerView.class);
        target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mRcvSearchRepoResult = null;
        target.mStateView = null;

        // Clearing target makes any further unbind throw instead of clearing the fields twice.
        this.target = null;
    }
}
