/*
 * Wires an InterestedViewHolder's title TextView and CustomTagFlowLayout fields to views found by
 * id in source, and clears them again on unbind.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.flowlayout.CustomTagFlowLayout;

public class InterestedViewHolder_ViewBinding<T extends InterestedViewHolder> implements Unbinder {
    protected T target;

    public InterestedViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type; the quoted string names the field in that error.
        target.mTvTitleSkintype = finder.findRequiredViewAsType(source, R.id.tv_title_interested, "field 'mTvTitleSkintype'", TextView.class);
        target.mFlInterested = finder.findRequiredViewAsType(source, R.id.fl_interested, "field 'mFlInterested'", CustomTagFlowLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitleSkintype = null;
        target.mFlInterested = null;

        this.target = null;
    }
}
