/*
 * Looks up R.id.rv_content when constructed and assigns it to the fragment's recyclerView. The
 * view is required, so the lookup fails if the layout lacks it. unbind clears the field.
 */
package com.netease.meixue.view.fragment.collection;

import butterknife.Unbinder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public class CollectionDetailsFragment_ViewBinding<T extends CollectionDetailsFragment> implements Unbinder {
    protected T target;

    public CollectionDetailsFragment_ViewBinding(T target, butterknife.internal.Finder finder, Object source) {
        this.target = target;

        target.recyclerView = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'recyclerView'", LoadMoreRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is dropped after the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;

        this.target = null;
    }
}
