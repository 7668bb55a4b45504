/*
 * Looks up the section title TextView in a source view through a Finder, stores it in the target
 * holder's title field, and clears that field again on unbind.
 */
package com.netease.meixue.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class CheckMoreHolder_ViewBinding<T extends CheckMoreHolder> implements Unbinder {

    protected T target;

    public CheckMoreHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.title = finder.findRequiredViewAsType(source, R.id.tv_section_name, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;

        this.target = null;
    }
}
