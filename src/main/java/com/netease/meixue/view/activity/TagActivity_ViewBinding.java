/*
 * Binds TagActivity's state view and container frame to their fields when constructed; each lookup
 * fails if its id is missing from the source. unbind() nulls both fields and drops the target, so
 * calling it twice throws IllegalStateException.
 */
package com.netease.meixue.view.activity;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.state.StateView;

public class TagActivity_ViewBinding<T extends TagActivity> implements Unbinder {
    protected T target;

    public TagActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.stateView = finder.findRequiredViewAsType(source, R.id.state, "field 'stateView'", StateView.class);
        target.rootView = finder.findRequiredViewAsType(source, R.id.container, "field 'rootView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.stateView = null;
        target.rootView = null;

        this.target = null;
    }
}
