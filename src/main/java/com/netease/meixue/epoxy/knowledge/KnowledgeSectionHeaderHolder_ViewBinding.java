/*
 * Connects a KnowledgeSectionHeaderHolder to its layout through ButterKnife. The constructor
 * requires the tv_title view to be present and stores it on the holder, and unbind reverses that a
 * single time.
 */
package com.netease.meixue.epoxy.knowledge;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

/**
 * Binds the tv_title view into the holder's tvHeader field, and unbind clears that field again.
 */
public class KnowledgeSectionHeaderHolder_ViewBinding<T extends KnowledgeSectionHeaderHolder> implements Unbinder {
    protected T target;

    public KnowledgeSectionHeaderHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.tvHeader = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvHeader'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvHeader = null;

        this.target = null;
    }
}
