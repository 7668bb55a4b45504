/*
 * Assigns ptrFrameLayout and rvContent of a BasePaginationFragment from the layout, failing if
 * either is missing or of the wrong type. unbind nulls both and throws if called a second time.
 */
package com.netease.meixue.view.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class BasePaginationFragment_ViewBinding<T extends BasePaginationFragment> implements Unbinder {
    protected T target;

    public BasePaginationFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.ptrFrameLayout = finder.findRequiredViewAsType(source, R.id.ptr_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        target.rvContent = finder.findRequiredViewAsType(source, R.id.recycler_content, "field 'rvContent'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ptrFrameLayout = null;
        target.rvContent = null;

        // Releasing target here is what makes a later unbind throw.
        this.target = null;
    }
}
