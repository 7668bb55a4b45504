/*
 * Looks up the draft cover and count views in the source, stores them on the holder, and clears
 * both on unbind.
 */
package com.netease.meixue.epoxy.content;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class DraftContentHolder_ViewBinding<T extends DraftContentHolder>
        implements Unbinder {
    protected T target;

    public DraftContentHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Both lookups are required, so a layout lacking either id fails at bind time.
        target.cover =
                finder.findRequiredViewAsType(source, R.id.draft_cover, "field 'cover'", BeautyImageView.class);
        target.count = finder.findRequiredViewAsType(source, R.id.draft_count, "field 'count'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null after the first.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}

        target.cover = null;
        target.count = null;

        this.target = null;
    }
}
