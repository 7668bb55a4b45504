/*
 * Looks up the system-message fragment's list and state view in the given source, assigns them to
 * its fields, and nulls them again on unbind. Unbinding is allowed exactly once, because the
 * target reference is dropped as the last step and a second call throws.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

public class ReceivedSystemMessageFragment_ViewBinding<T extends ReceivedSystemMessageFragment> implements Unbinder {
    protected T target;

    public ReceivedSystemMessageFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Each lookup is required and typed, so a layout lacking the id, or holding another view
        // class under it, fails here instead of leaving a null field.
        target.mLrcvSystemnotice = finder.findRequiredViewAsType(source, R.id.lrcv_systemnotice, "field 'mLrcvSystemnotice'", LoadMoreRecyclerView.class);
        target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target was set to null by a previous unbind, so this second call is rejected.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mLrcvSystemnotice = null;
        target.mStateView = null;
        this.target = null;
    }
}
