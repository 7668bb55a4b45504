/*
 * Binds SearchProductFragment's state view, result list and tag bar by id, and clears them on
 * unbind.
 */
package com.netease.meixue.search.resultpage;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;
import com.netease.meixue.widget.TagSelector;

public class SearchProductFragment_ViewBinding<T extends SearchProductFragment> implements Unbinder {
    protected T target;

    /**
     * All three lookups run in the constructor. The quoted field name goes into the error raised
     * when a required view is missing or has another type.
     */
    public SearchProductFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.rcv_search_product_result, "field 'recyclerView'", LoadMoreRecyclerView.class);
        target.tagSelector = finder.findRequiredViewAsType(source, R.id.tag_selector, "field 'tagSelector'", TagSelector.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mStateView = null;
        target.recyclerView = null;
        target.tagSelector = null;

        this.target = null;
    }
}
