/*
 * Assigns the pull-to-refresh frame, the recycler and the state view of an AllQuestionsFragment
 * from the inflated layout, failing if any is missing or of the wrong type. unbind nulls them
 * again.
 */
package com.netease.meixue.view.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class AllQuestionsFragment_ViewBinding<T extends AllQuestionsFragment> implements Unbinder {
    protected T target;

    public AllQuestionsFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mPtrFrameLayout = finder.findRequiredViewAsType(source, R.id.all_questions_ptr, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.all_questions_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mStateView = finder.findRequiredViewAsType(source, R.id.all_questions_state, "field 'mStateView'", StateView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPtrFrameLayout = null;
        target.mRecyclerView = null;
        target.mStateView = null;

        // After this, the binding holds no reference to the fragment.
        this.target = null;
    }
}
