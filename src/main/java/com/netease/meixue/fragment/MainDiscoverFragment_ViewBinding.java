/*
 * ButterKnife binding for MainDiscoverFragment. The constructor finds the toolbar, pull-to-refresh
 * frame, recycler view and state view, assigns them to the fragment, and routes clicks on the
 * search and category buttons to toolbarClicks. unbind nulls those fields and detaches both
 * listeners, and may run only once.
 */
package com.netease.meixue.fragment;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.InsensitiveRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MainDiscoverFragment_ViewBinding<T extends MainDiscoverFragment> implements Unbinder {
    protected T target;

    /**
     * The button views are kept here so unbind can remove their listeners, since the fragment has
     * no fields for them.
     */
    private View toolbarSearchView;

    private View toolbarCategoryView;

    public MainDiscoverFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // Every lookup is required, so a layout lacking any of these ids fails here instead of
        // later.
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ViewGroup.class);
        target.ptrFrameLayout = finder.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", InsensitiveRecyclerView.class);
        target.stateView = finder.findRequiredViewAsType(source, R.id.state, "field 'stateView'", StateView.class);
        view = finder.findRequiredView(source, R.id.discover_toolbar_search, "method 'toolbarClicks'");
        toolbarSearchView = view;
        // DebouncingOnClickListener drops clicks that come too soon after one it has already
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toolbarClicks(v);
            }
        });
        view = finder.findRequiredView(source, R.id.discover_toolbar_category, "method 'toolbarClicks'");
        toolbarCategoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toolbarClicks(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.ptrFrameLayout = null;
        target.recyclerView = null;
        target.stateView = null;

        // Listeners are removed before the references are dropped, so the buttons no longer call
        // into the fragment.
        toolbarSearchView.setOnClickListener(null);
        toolbarSearchView = null;
        toolbarCategoryView.setOnClickListener(null);
        toolbarCategoryView = null;

        this.target = null;
    }
}
